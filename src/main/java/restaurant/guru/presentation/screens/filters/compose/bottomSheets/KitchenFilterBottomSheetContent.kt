/*
 * Builds the content of the cuisine filter bottom sheet: a header, a searchable and sortable
 * cuisine list with a scroll-to-top button, and a footer button. The list, search text and sort
 * choice come from widgetInfo, and each user action goes to intent under the "cuisines" key. The
 * list and the scroll button share one list state, so the button follows the list's scroll
 * position.
 */
package restaurant.guru.presentation.screens.filters.compose.bottomSheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import restaurant.guru.presentation.screens.filters.all.compose.KitchenFilterWidget
import restaurant.guru.presentation.screens.filters.all.compose.SearchFilters
import restaurant.guru.presentation.screens.filters.all.models.KitchenFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow

@Composable
fun KitchenFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: KitchenFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit,
    ) {
    // Scope tied to this composition, needed because animateScrollToItem is a suspend call and
    // onClick is not; launched scrolls are cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the list and the scroll button, so the button reads the list's actual position.
    val listState = rememberLazyListState()

    Column(
        modifier = modifier,
    ) {
        // Reset clears only the "cuisines" sub-filters.
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = { intent.onResetSubFilters("cuisines") },
            onClose = onClose,
        )
        // Weight with fill = false lets the list shrink to its content or take the remaining
        // height, so the footer stays on screen.
        ContainerWithShadow(
            modifier = Modifier
                .weight(
                    weight = 1f,
                    fill = false
                )
                .fillMaxWidth()
        ) {
            KitchenFilterWidget(
                lazyListState = listState,
                filters = widgetInfo.filters,
                onFilterChange = { intent.onSubFilterChanged("cuisines", it) },
                searchFilters = SearchFilters(
                    text = widgetInfo.searchFiled,
                    sortByName = widgetInfo.isSortByName,
                    onSearchChange = intent::onCuisinesSearchChange,
                    onSearchImeAction = {},
                    onSortByNameClick = { intent.onCuisinesSortChange(true) },
                    onSortByPopularityClick = { intent.onCuisinesSortChange(false) },
                ),
                )
            // Shown only when the list is scrolled away from its first item.
            ButtonScrollToTop(
                visible = listState.canScrollBackward,
                onClick = {
                    coroutineScope.launch {
                        listState.animateScrollToItem(0)
                    }
                }
                )
        }
        // The filter is applied through changeFilter before onClose dismisses the sheet.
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
