/*
 * Suspends until the given modal bottom sheet has finished hiding, as hideBottomSheet does.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideBottomSheetAgain(modalSheetState: ModalBottomSheetState) = modalSheetState.hide()
