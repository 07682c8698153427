/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
