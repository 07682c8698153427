/*
 * Bottom navigation tabs, each paired with a string key.
 */
package restaurant.guru.presentation.base

enum class BottomTab(val key: String) {
    TAB_HOME("home"),
    TAB_SEARCH("search"),
    TAB_BEST("best"),
    TAB_PROFILE("profile"),
    TAB_CHAT("chat"),
}
