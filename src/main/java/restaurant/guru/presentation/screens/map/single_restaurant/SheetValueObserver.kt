/*
 * Tells the store whenever the modal sheet heads toward Hidden, whatever caused it.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow

internal suspend fun SingleRestaurantMapScreen.observeSheetValue(sheetState: ModalBottomSheetState) {
    // targetValue switches as soon as a hide begins, before the animation ends, so the store is
    // told early.
    snapshotFlow { sheetState.targetValue }.collect { value ->
        if (value == ModalBottomSheetValue.Hidden) {
            store.onCloseBottomSheet()
        }
    }
}
