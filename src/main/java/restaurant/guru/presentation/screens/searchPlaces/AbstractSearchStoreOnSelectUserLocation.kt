/*
 * Reducer for choosing the user's current location. It only sets isRequestPermissionVisible to
 * true; nothing here clears the flag or reads a location.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onSelectUserLocation() =
    reduce {
        state.copy(
            searchPlaceWidgetsInfo = state.searchPlaceWidgetsInfo.copy(
                isRequestPermissionVisible = true
            )
        )
    }
