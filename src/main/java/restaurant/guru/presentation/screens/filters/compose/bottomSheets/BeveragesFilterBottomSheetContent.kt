/*
 * Builds the beverages filter bottom sheet as a column: a header with reset and close, a
 * scrollable beverages list with search and sort controls and a scroll-to-top button, and a footer
 * that applies the filter. User actions go out through FiltersBottomSheetsIntent, with sub-filter
 * reset and change keyed by "beverages". Search text and sort order come back in through
 * widgetInfo. The list scroll state is shared by the filter widget and the scroll-to-top button.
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
import restaurant.guru.presentation.screens.filters.all.compose.BeveragesFilterWidget
import restaurant.guru.presentation.screens.filters.all.compose.SearchFilters
import restaurant.guru.presentation.screens.filters.all.models.BeveragesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow

@Composable
fun BeveragesFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: BeveragesFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit,
) {
    // Needed because animateScrollToItem is a suspend function and cannot run directly in a click
    // handler.
    val scope = rememberCoroutineScope()
    // Created here rather than inside the widget so the scroll-to-top button can both read and
    // drive the same list position.
    val lazyListState = rememberLazyListState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = { intent.onResetSubFilters("beverages") },
            onClose = onClose
        )

        // weight(1f, fill = false) lets the list shrink to its content but caps it at the space
        // left, so the footer stays visible.
        ContainerWithShadow(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
        ) {
            val filters = widgetInfo.filters
            val searchFiled = widgetInfo.searchFiled
            val sortByName = widgetInfo.isSortByName

            // Reading this snapshot state recomposes the content when the list leaves or returns
            // to the top, so the button shows only after scrolling down.
            val canScrollBackward = lazyListState.canScrollBackward

            BeveragesFilterWidget(
                lazyListState = lazyListState,
                filters = filters,
                onFilterChange = { intent.onSubFilterChanged("beverages", it) },
                searchFilters = SearchFilters(
                    text = searchFiled,
                    sortByName = sortByName,
                    onSearchChange = intent::onDrinksSearchChange,
                    onSearchImeAction = { },
                    onSortByNameClick = { intent.onDrinksSortChange(true) },
                    onSortByPopularityClick = { intent.onDrinksSortChange(false) }
                )
            )

            ButtonScrollToTop(
                visible = canScrollBackward,
                onClick = { scope.launch { lazyListState.animateScrollToItem(0) } }
            )
        }

        // The find action applies the filter through changeFilter first, then closes the sheet.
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
