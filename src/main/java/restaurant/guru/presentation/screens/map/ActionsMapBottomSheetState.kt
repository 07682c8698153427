/*
 * Lists which map action bottom sheet can be open: none, settings or help, as a closed set.
 */
package restaurant.guru.presentation.screens.map

import java.io.Serializable

sealed class ActionsMapBottomSheetState: Serializable{

    /**
     * The state when no sheet is shown.
     */
    data object None: ActionsMapBottomSheetState()

    data object MapSettingsBottomSheetState: ActionsMapBottomSheetState()

    data object MapHelpBottomSheetState: ActionsMapBottomSheetState()
}
