/*
 * Expands the types section of the search state in one Orbit reduce step, copying allTypes into
 * the visible types list.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandTypes() {
    reduce {
        // The show-more flag is cleared in the same update, so no emitted state shows the full
        // list with the flag still set.
        state.copy(
            searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo
                .copy(
                    types = state.searchRestaurantWidgetsInfo.allTypes,
                    showMoreTypesVisible = false,
                )
        )
    }
}
