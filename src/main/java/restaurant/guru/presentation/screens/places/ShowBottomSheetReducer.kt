/*
 * Within one state reduce, puts the sheet list given at construction into the actions bottom sheet
 * and sets the distance sheet's temporary filter from the active filters.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

/*
 * Reduces state with the provided bottom sheet.
 */
internal class ShowBottomSheetReducer(
    private val sheets: List<PlacesBottomSheetState>,
) {

    suspend operator fun invoke(syntax: SimpleSyntax<PlacesStoreState, CompositeEffect<*>>) =
        syntax.reduce {
            // The temporary distance filter becomes the first Distance entry in state.filters;
            // when there is none, the previous temporary value is kept rather than cleared. The
            // sheet list is copied into an immutable list.
            state.copy(
                distanceBottomSheetWidgetInfo = state.distanceBottomSheetWidgetInfo.copy(
                    tempDistanceFilter = state.filters
                        .filterIsInstance<PlacesFilters.Distance>()
                        .firstOrNull()
                        ?: state.distanceBottomSheetWidgetInfo.tempDistanceFilter,
                ),
                actionsBottomSheet = sheets.toImmutableList()
            )
        }
}
