/*
 * Names three map bottom sheet states: Expanded, Collapsed and Progress.
 */
package restaurant.guru.presentation.screens.places.models

enum class MapBottomSheetState {
    Expanded,
    Collapsed,
    Progress
}
