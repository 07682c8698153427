/*
 * Suspends until the modal bottom sheet has finished hiding, then returns.
 */
package restaurant.guru.presentation.screens.places

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ModalBottomSheetState.hideMapBottomSheet() {
    hide()
}
