/*
 * Reveals every place in one state reduction by copying allPlaces into the displayed places list
 * of the place widget info.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandPlaces() = reduce {
    // The show-more flag is set to false so the control is hidden once the full list is shown.
    state.copy(
        searchPlaceWidgetsInfo = state.searchPlaceWidgetsInfo.copy(
            places = state.searchPlaceWidgetsInfo.allPlaces,
            showMorePlacesVisible = false
        )
    )
}
