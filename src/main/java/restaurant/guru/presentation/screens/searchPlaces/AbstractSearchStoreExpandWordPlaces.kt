/*
 * Expands the word-places section of the search state in one Orbit reduce step, copying
 * allWordPlaces into the visible wordPlaces list.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandWordPlaces() {
    reduce {
        // The list swap and the cleared show-more flag happen in one state update rather than two
        // separate emissions.
        state.copy(
            searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo
                .copy(
                    wordPlaces = state.searchRestaurantWidgetsInfo.allWordPlaces,
                    showMoreWordPlacesVisible = false,
                )
        )
    }
}
