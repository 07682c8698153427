/*
 * Reacts to each change in the sheet's visibility, keeping the sheet and the screen's store in
 * step.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow

private suspend fun observeSheetVisibility(
    sheetState: ModalBottomSheetState,
    screen: PointScreen
) {
    snapshotFlow {
        sheetState.isVisible
    }.collect {
        if (it)
            sheetState.show()
        else {
            // Once hidden, the store is reset to None so no sheet content stays selected.
            screen.store.showBottomSheet(PointBottomSheetState.None)
            sheetState.hide()
        }
    }
}
