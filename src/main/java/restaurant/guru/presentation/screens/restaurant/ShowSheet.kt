/*
 * Suspends until the given modal bottom sheet is shown.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.material.ModalBottomSheetState

suspend fun showSheet(sheetState: ModalBottomSheetState) = sheetState.show()
