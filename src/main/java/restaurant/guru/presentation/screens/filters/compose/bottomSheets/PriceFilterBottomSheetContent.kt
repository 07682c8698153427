/*
 * Builds the price filter bottom sheet as a top-aligned column of header, price picker and footer,
 * with every user action sent to the shared FiltersBottomSheetsIntent. Reset and price changes
 * both use widgetInfo.key so they reach this sheet's sub-filter. The footer's find button asks the
 * intent to apply the filter and then dismisses the sheet.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterWidget
import restaurant.guru.presentation.screens.filters.all.models.PriceFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState

@Composable
internal fun PriceFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: PriceFilterWidgetInfo,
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
            onFilterReset = { intent.onResetSubFilters(widgetInfo.key) },
            onClose = onClose
        )

        // The selection shown is read from widgetInfo, and each new choice is passed on under the
        // same key.
        PriceFilterWidget(
            selected = widgetInfo.selected
        ) {
            intent.onSubFilterPriceChanged(
                widgetInfo.key,
                it
            )
        }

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
