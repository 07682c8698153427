/*
 * Writes the filter, scroll and map-button visibility flags of PlaceMapScreenSettings from the
 * bottom sheet state and its Boolean flag.
 */
package restaurant.guru.presentation.screens.places.compose

import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.PlaceMapScreenSettings

// Adjusts which map overlays are shown depending on the bottom sheet state on small screens.
private fun syncBottomSheetSettings(
    bottomSheetSettings: Pair<MapBottomSheetState, Boolean>,
    is320x480: Boolean,
    screenSettings: PlaceMapScreenSettings,
    is360x640: Boolean,
) {
    val filterVisibility = bottomSheetSettings.first != MapBottomSheetState.Expanded
    // Checked first, so when both size flags are true only this branch runs; when neither is true
    // no setting is changed.
    if (is320x480) {
        screenSettings.isFilterVisible.value = filterVisibility
        // Scrolling is on only when Expanded and the flag is true, e.g. Expanded with false gives
        // false.
        screenSettings.isContentScrollable.value = bottomSheetSettings.first == MapBottomSheetState.Expanded &&
                bottomSheetSettings.second
        screenSettings.isMapFunctionsButtonsVisible.value = bottomSheetSettings.first != MapBottomSheetState.Expanded
    } else if (is360x640) {
        // Visible when Collapsed, or when Expanded with the flag false; any other state hides the
        // filter.
        screenSettings.isFilterVisible.value = bottomSheetSettings.first == MapBottomSheetState.Collapsed ||
                (bottomSheetSettings.first == MapBottomSheetState.Expanded && !bottomSheetSettings.second)
        screenSettings.isMapFunctionsButtonsVisible.value = bottomSheetSettings.first == MapBottomSheetState.Collapsed
    }
}
