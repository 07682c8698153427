/*
 * Lays out a bottom sheet for the types filter as a header, a scrollable list of type options and
 * a footer button. Toggling an option or resetting sends the change to the intent under the
 * widget's key. The footer applies the filter and then closes the sheet. One remembered list state
 * is shared by the list and the scroll-to-top button.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import restaurant.guru.presentation.screens.filters.all.compose.TypesFilterWidget
import restaurant.guru.presentation.screens.filters.all.models.TypesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow

@Composable
internal fun TypesFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: TypesFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit
) {
    // The scope is tied to this composition, so a running scroll animation is cancelled when the
    // sheet leaves.
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = {
                intent.onResetSubFilters(widgetInfo.key)
            },
            onClose = onClose
        )
        // weight with fill = false lets the list shrink to its content but never grow past the
        // remaining height, so the header and footer stay on screen.
        ContainerWithShadow(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
        ) {
            TypesFilterWidget(
                lazyListState = lazyListState,
                filters = widgetInfo.filters,
                onFilterChange = { typeKey ->
                    intent.onSubFilterChanged(widgetInfo.key, typeKey)
                }
            )
            // The button shows only when the list has moved off its first position, since
            // canScrollBackward is false at the top.
            ButtonScrollToTop(
                visible = lazyListState.canScrollBackward,
                onClick = {
                    scope.launch {
                        // This is a suspend call, so it must run inside the launched coroutine.
                        lazyListState.animateScrollToItem(0)
                    }
                }
            )
        }
        // changeFilter runs before onClose, so the filter is applied before the sheet is
        // dismissed.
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
