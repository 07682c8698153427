/*
 * Moves the map to the selected distance option's location by copying it into mapData. The reducer
 * leaves the filters and all other state fields as they are.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.applyDistanceFilter(
    distance: PlacesFilters.Distance
) = reduce {
    state.copy(
        mapData = state.mapData.copy(location = distance.selected.location)
    )
}
