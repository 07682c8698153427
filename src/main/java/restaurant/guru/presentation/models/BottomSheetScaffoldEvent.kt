/*
 * Commands to collapse or expand a bottom sheet scaffold.
 */
package restaurant.guru.presentation.models

enum class BottomSheetScaffoldEvent{
    Collapse,
    Expand
}
