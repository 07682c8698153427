/*
 * Copies the scaffold sheet's collapse flag into a MapBottomSheetState holder, so other code reads
 * Collapsed or Expanded as plain state.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState

internal suspend fun observeCollapsedState(
    scaffoldState: BottomSheetScaffoldState,
    bottomSheetState: MutableState<MapBottomSheetState>,
) {
    // snapshotFlow emits the current flag first, then only on change; collect never completes, so
    // this suspends until its coroutine is cancelled.
    snapshotFlow { scaffoldState.bottomSheetState.isCollapsed }.collect { collapsed ->
        bottomSheetState.value =
            if (collapsed) MapBottomSheetState.Collapsed else MapBottomSheetState.Expanded
    }
}
