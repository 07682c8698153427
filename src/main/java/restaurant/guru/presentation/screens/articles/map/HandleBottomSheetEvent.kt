/*
 * Opens the bottom sheet for an Expand event and collapses it for every other event.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.material.BottomSheetScaffoldState
import restaurant.guru.presentation.models.BottomSheetScaffoldEvent

internal suspend fun handleBottomSheetEvent(
    event: BottomSheetScaffoldEvent,
    restaurantBottomSheetState: BottomSheetScaffoldState
) {
    if (event == BottomSheetScaffoldEvent.Expand) {
        restaurantBottomSheetState.bottomSheetState.expand()
    } else {
        // Any event besides Expand, including new kinds, falls through to collapse.
        restaurantBottomSheetState.bottomSheetState.collapse()
    }
}
