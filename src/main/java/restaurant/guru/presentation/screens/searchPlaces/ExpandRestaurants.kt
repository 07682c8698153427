/*
 * Reveals every restaurant in one state reduction by copying allRestaurants into the displayed
 * restaurants list of the restaurant widget info.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandRestaurants() = reduce {
    // The show-more flag is set to false so the control is hidden once the full list is shown.
    state.copy(
        searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo.copy(
            restaurants = state.searchRestaurantWidgetsInfo.allRestaurants,
            showMoreRestaurantsVisible = false
        )
    )
}
