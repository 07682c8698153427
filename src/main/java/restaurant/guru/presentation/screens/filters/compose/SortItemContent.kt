/*
 * Renders one panel entry: the element at the given index is treated as a PlacesBottomSheetState
 * and handed to FilterItem, together with a click action that opens that state's bottom sheet.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

/**
 * Renders one filter item of the panel list.
 */
private class SortItemContent(
    private val items: List<Any?>,
    private val isShadow: Boolean,
    private val intent: PlacesIntent,
    private val modalBottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException unless every element of items is a PlacesBottomSheetState.
        val item = items[index] as PlacesBottomSheetState
        // The action is rebuilt only when one of these keys changes, so FilterItem keeps the same
        // callback across recompositions.
        val showBottomSheetAction = remember(
            intent,
            item,
            modalBottomSheetState,
        ) {
            SortItemShowBottomSheetAction(intent, item, modalBottomSheetState)
        }
        FilterItem(isShadow, item, showBottomSheetAction)
    }
}
