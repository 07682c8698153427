/*
 * Renders the places screen body as a lazy list: a header item holding the filter and sort bar,
 * then one PlaceWidget row per place. A scroll-to-top button is drawn after the list. Display data
 * is read from PlacesStoreState, and clicks are forwarded to PlacesIntent.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import restaurant.guru.presentation.screens.filters.compose.PlacesFilter
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.theme.dimens

@Composable
fun PlacesWidgetInfo(
    state: PlacesStoreState,
    intent: PlacesIntent,
    listState: LazyListState,
    imagePlaceholder: VectorPainter,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Collecting here recomposes this composable whenever the rating-visibility flow emits, and
    // the filter receives the State object rather than a snapshot value.
    val isRatingState = state.isRatingVisibleState.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        item(key = "sort_filter") {
            PlacesFilter(
                state.actionsBottomSheet,
                state.pager,
                state.title,
                state.filialTitle,
                state.sort,
                isRatingState,
                state.isMapVisible.value,
                intent,
                modalBottomSheetState,
                state.isImpreciseGeo,
            )
        }

        if (state.places.isEmpty()) {
            item {
            }
        } else {
            // Keys must be unique within this LazyColumn, so a repeated placeId, or one equal to
            // "sort_filter", makes Compose throw.
            items(state.places, { it.placeId }) { info ->
                val isSortSelected = state.isSortSelected.collectAsState()
                PlaceWidget(
                    data = info,
                    intent = intent,
                    placeholder = imagePlaceholder,
                    isSortSelected = isSortSelected,
                )
            }
        }
    }

    // The button is visible only while the list is scrolled away from its start. A click calls the
    // intent and does not scroll the list itself.
    ButtonScrollToTop(
        modifier = Modifier.padding(MaterialTheme.dimens.dp16),
        visible = listState.canScrollBackward,
        onClick = {
            intent.onScrollUpClick()
        }
    )
}
