/*
 * Labels that mark the role of the navigator held by each NavigatorType entry.
 */
package restaurant.guru.presentation.navigation

enum class NavigatorTag {
    CURRENT,
    ROOT,
    TABS,
    BOTTOM_SHEET,
    TAB_ITSELF,
}
