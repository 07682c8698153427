/*
 * Renders a distance filter sheet as a top-aligned column: a header with the found-places count
 * and reset/close actions, a radius selector, and an apply button. Radius picks go out through
 * onDistanceRadiusChanged, while the shown selection comes from widgetInfo.tempDistanceFilter, so
 * the caller must pass back updated widgetInfo. The apply button commits that temporary filter
 * through changeFilter, then calls onClose.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import restaurant.guru.presentation.screens.filters.all.compose.DistanceFilterWidget
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.DistanceBottomSheetWidgetInfo
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.ui.button.ButtonLogicalState

@Composable
fun DistanceFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: DistanceBottomSheetWidgetInfo,
    changeFilter: (PlacesFilters.Distance) -> Unit,
    onDistanceRadiusChanged: (RadiusFilterSelector) -> Unit,
    onResetClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on onResetClick, so the header gets the same wrapper lambda across recompositions
        // until a new callback arrives.
        val onReset = remember(onResetClick) { { onResetClick() } }
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = onReset,
            onClose = onClose,
        )
        DistanceFilterWidget(
            selected = widgetInfo.tempDistanceFilter.selected,
            unit = widgetInfo.tempDistanceFilter.unit,
            onChangeRadius = onDistanceRadiusChanged,
        )
        // Keyed on widgetInfo too, so a new widgetInfo instance rebuilds the lambda and apply uses
        // the latest tempDistanceFilter.
        val onClickApply = remember(changeFilter, widgetInfo, onClose) {
            {
                // The filter is committed before the sheet closes.
                changeFilter(widgetInfo.tempDistanceFilter)
                onClose()
            }
        }
        FooterFilterBottomSheetWidgetNew(
            buttonLogicalState = buttonState,
            title = titleState,
            onFindClick = onClickApply,
        )
    }
}
