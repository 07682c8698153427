/*
 * Reducer step for the distance bottom sheet. It copies the given temporary distance filter, swaps
 * in the chosen DistanceFilter as its selection, and stores the result in the sheet's widget
 * state. The filters and places lists stay untouched, so only the sheet's pending choice changes
 * until something else applies it.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.reduceDistanceRadius(
    tempDistanceFilter: PlacesFilters.Distance,
    filter: DistanceFilter,
) {
    reduce {
        state.copy(
            distanceBottomSheetWidgetInfo = state.distanceBottomSheetWidgetInfo.copy(
                tempDistanceFilter = tempDistanceFilter.copy(
                    selected = filter,
                ),
            ),
        )
    }
}
