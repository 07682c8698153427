/*
 * Suspends the caller while the modal bottom sheet animates to shown.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.material.ModalBottomSheetState

suspend fun ShowBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
