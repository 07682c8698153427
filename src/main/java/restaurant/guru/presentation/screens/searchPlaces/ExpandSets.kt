/*
 * Reveals every set in one state reduction by copying allSets into the displayed sets list of the
 * restaurant widget info.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandSets() = reduce {
    // The show-more flag is set to false so the control is hidden once the full list is shown.
    state.copy(
        searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo.copy(
            sets = state.searchRestaurantWidgetsInfo.allSets,
            showMoreSetsVisible = false
        )
    )
}
