/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideBottomSheet(modalSheetState: ModalBottomSheetState) = modalSheetState.hide()
