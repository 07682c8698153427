/*
 * Copies the location permission status into the search widget info of the Orbit state, inside one
 * reduce so both widget fields change in a single state update.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.location.data.model.LocationParametersEnables
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

/**
 * Only the permission flag of the parameters is read. The result is whatever reduce returns.
 */
internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.updateSearchWidgetInfoByLocationParameters(
    locationParametersEnables: LocationParametersEnables
) = reduce {
    // Both copy calls keep every other field of the state and of the widget info unchanged.
    state.copy(
        searchPlaceWidgetsInfo = state.searchPlaceWidgetsInfo.copy(
            isLocationPermissionGranted = locationParametersEnables.isLocationPermissionGranted,
            // Once permission is granted the request is hidden; otherwise the current visibility is kept.
            isRequestPermissionVisible = locationParametersEnables.isLocationPermissionGranted
                .takeIf { it }
                ?.let { false }
                ?: state.searchPlaceWidgetsInfo.isRequestPermissionVisible
        )
    )
}
