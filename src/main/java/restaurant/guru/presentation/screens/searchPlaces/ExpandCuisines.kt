/*
 * Reveals every cuisine in one state reduction by copying allCuisines into the displayed cuisines
 * list of the restaurant widget info.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandCuisines() = reduce {
    // The show-more flag is set to false so the control is hidden once the full list is shown.
    state.copy(
        searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo.copy(
            cuisines = state.searchRestaurantWidgetsInfo.allCuisines,
            showMoreCuisinesVisible = false
        )
    )
}
