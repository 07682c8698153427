/*
 * Opens the given modal bottom sheet, suspending until its show animation ends.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.material.ModalBottomSheetState

private suspend fun showBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
