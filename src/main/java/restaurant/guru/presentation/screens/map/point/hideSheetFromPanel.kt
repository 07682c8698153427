/*
 * Suspends until the given modal bottom sheet has finished animating hidden.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideSheetFromPanel(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
