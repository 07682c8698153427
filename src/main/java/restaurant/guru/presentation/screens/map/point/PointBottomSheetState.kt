/*
 * Lists the point screen's bottom sheet cases (none, settings or help) as a serializable sealed
 * set.
 */
package restaurant.guru.presentation.screens.map.point

import java.io.Serializable

sealed class PointBottomSheetState: Serializable{

    data object None: PointBottomSheetState()

    data object MapSettingsBottomSheetState: PointBottomSheetState()

    data object MapHelpBottomSheetState: PointBottomSheetState()
}
