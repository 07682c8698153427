/*
 * Shows a bottom sheet for the dish filters: a header with the found-place count, reset and close,
 * a scrollable filter list with search and sorting, and a footer that applies the filters. User
 * actions go to the shared intent, and sub-filter calls pass the "dishes" key. One list state is
 * shared by the filter list and the scroll-to-top button.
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
import restaurant.guru.presentation.screens.filters.all.compose.DishesFilterWidget
import restaurant.guru.presentation.screens.filters.all.compose.SearchFilters
import restaurant.guru.presentation.screens.filters.all.models.MealsFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow

@Composable
fun DishesFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: MealsFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit
) {
    // Needed because animateScrollToItem is a suspend function; the scope is cancelled when this
    // composable leaves composition.
    val cs = rememberCoroutineScope()
    // Created here rather than inside the widget so the scroll-to-top button can read and drive
    // the same scroll position.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = { intent.onResetSubFilters("dishes") },
            onClose = onClose
        )
        // fill = false lets the container shrink to its content but never exceed the space left,
        // so the footer stays on screen.
        ContainerWithShadow(
            modifier = Modifier
                .weight(1f, false)
                .fillMaxWidth()
        ) {
            DishesFilterWidget(
                lazyListState = listState,
                filters = widgetInfo.filters,
                onFilterChange = {
                    intent.onSubFilterChanged("dishes", it)
                },
                searchFilters = SearchFilters(
                    text = widgetInfo.searchFiled,
                    sortByName = widgetInfo.isSortByName,
                    onSearchChange = intent::onMealsSearchChange,
                    onSearchImeAction = {},
                    onSortByNameClick = { intent.onMealsSortChange(true) },
                    onSortByPopularityClick = { intent.onMealsSortChange(false) }
                )
            )
            // Visible only while the list is scrolled away from its first item.
            ButtonScrollToTop(
                visible = listState.canScrollBackward,
                onClick = {
                    cs.launch { listState.animateScrollToItem(0) }
                }
            )
        }
        // The filter is applied before the sheet closes, so closing never drops the pending
        // change.
        FooterFilterBottomSheetWidgetNew(buttonLogicalState = buttonState, title = titleState) {
            intent.changeFilter()
            onClose()
        }
    }
}
