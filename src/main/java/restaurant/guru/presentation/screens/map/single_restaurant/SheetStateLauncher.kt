/*
 * Moves the modal sheet to match the screen state: help and settings show it, None hides it.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState

internal fun SingleRestaurantMapScreen.launchSheetState(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // show and hide suspend while the sheet animates, so they run in a new coroutine on the given
    // scope and this call returns at once.
    scope.launch {
        when (state.bottomSheetState) {
            ActionsMapBottomSheetState.MapHelpBottomSheetState -> sheetState.show()
            ActionsMapBottomSheetState.MapSettingsBottomSheetState -> sheetState.show()
            ActionsMapBottomSheetState.None -> sheetState.hide()
        }
    }
}
