/*
 * Builds the time filter bottom sheet with the same header, body and footer layout as the other
 * filter sheets, all driven by FiltersBottomSheetsIntent. Unlike the key-based sheets, reset
 * passes the fixed key "time". The time widget reports its changes straight to the intent, which
 * is cast to that widget's listener type.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidget
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetListener
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState

@Composable
internal fun TimeFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    timeFilterWidgetInfo: TimeFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = { intent.onResetTimeFilter("time") },
            onClose = onClose
        )

        // The intent passed in must also implement TimeFilterWidgetListener; otherwise this cast
        // throws ClassCastException when the sheet composes.
        TimeFilterWidget(
            timeFilterWidgetInfo,
            intent as TimeFilterWidgetListener
        )

        FooterFilterBottomSheetWidgetNew(
            buttonLogicalState = buttonState,
            title = titleState,
            onFindClick = {
                intent.changeFilter()
                onClose()
            }
        )
    }
}
