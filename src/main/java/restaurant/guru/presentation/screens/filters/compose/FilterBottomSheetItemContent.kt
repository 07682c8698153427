/*
 * Shows one filter bottom-sheet entry in a lazy list, picked by index from the list given at
 * construction. Tapping it passes that same item and the stored sheet state to
 * intent.showBottomSheet.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

class FilterBottomSheetItemContent(
    private val items: List<PlacesBottomSheetState>,
    private val intent: PlacesIntent,
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall within items, or the list lookup throws before anything is drawn.
        val item = items[index]

        FilterBottomSheetItem(
            item,
            {
                intent.showBottomSheet(
                    item,
                    modalBottomSheetState
                )
            }
        )
    }
}
