/*
 * Suspends while the given modal bottom sheet animates open.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.material.ModalBottomSheetState

private suspend fun showSheet(
    sheetState: ModalBottomSheetState
) {
    sheetState.show()
}
