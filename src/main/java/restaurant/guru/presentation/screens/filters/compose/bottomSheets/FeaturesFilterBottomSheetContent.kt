/*
 * Builds the bottom sheet for the features filter as a column of header, scrollable feature list
 * with search and sort controls, and footer button. Every user action is forwarded to
 * FiltersBottomSheetsIntent, with sub-filter changes and resets keyed by the "features" string.
 * The list's scroll state is shared with a scroll-to-top button. The footer applies the filter and
 * then closes the sheet.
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
import restaurant.guru.presentation.screens.filters.all.compose.FeaturesFilterWidget
import restaurant.guru.presentation.screens.filters.all.compose.SearchFilters
import restaurant.guru.presentation.screens.filters.all.models.FeaturesFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheetsIntent
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow

@Composable
fun FeaturesFilterBottomSheetContent(
    modifier: Modifier,
    placeFound: MutableIntState,
    buttonState: State<ButtonLogicalState>,
    titleState: State<String>,
    widgetInfo: FeaturesFilterWidgetInfo,
    intent: FiltersBottomSheetsIntent,
    onClose: () -> Unit,
) {
    // The scope is tied to this composable, so a scroll animation launched by the scroll-to-top
    // button is cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // The list and the scroll-to-top button share this state. The button is visible only while
    // canScrollBackward is true, meaning the list is scrolled past its start, and its click
    // animates back to item 0.
    val lazyListState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reset clears only the "features" sub-filters, and placeFound is passed through unchanged
        // to the header.
        HeaderFilterBottomSheetWidget(
            placeFound = placeFound,
            onFilterReset = { intent.onResetSubFilters("features") },
            onClose = onClose,
        )
        // weight(1f, false) lets the list use at most the height left after header and footer
        // without forcing it to fill that space, so a short list keeps the sheet compact and the
        // footer stays on screen.
        ContainerWithShadow(
            modifier = Modifier
                .weight(1f, false)
                .fillMaxWidth(),
            content = {
                FeaturesFilterWidget(
                    lazyListState = lazyListState,
                    filters = widgetInfo.filters,
                    onFilterChange = { intent.onSubFilterChanged("features", it) },
                    searchFilters = SearchFilters(
                        text = widgetInfo.searchFiled,
                        sortByName = widgetInfo.isSortByName,
                        onSearchChange = intent::onFeaturesSearchChange,
                        onSearchImeAction = {},
                        onSortByNameClick = { intent.onFeaturesSortChange(true) },
                        onSortByPopularityClick = { intent.onFeaturesSortChange(false) }
                    )
                )
                ButtonScrollToTop(
                    visible = lazyListState.canScrollBackward,
                    onClick = {
                        scope.launch { lazyListState.animateScrollToItem(0) }
                    }
                )
            }
        )
        // The find click calls changeFilter first and then onClose, while the button's logical
        // state and label come from the passed State objects.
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
