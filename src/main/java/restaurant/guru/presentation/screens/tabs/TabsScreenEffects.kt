/*
 * Sealed set of one-off tab switch requests: to a given tab, to a given tab by back, or to home.
 */
package restaurant.guru.presentation.screens.tabs

import restaurant.guru.presentation.base.BottomTab

sealed interface TabsScreenEffects {

    data class SwitchOnTabByBack(val tab: BottomTab): TabsScreenEffects

    data class SwitchOnTab(val tab: BottomTab): TabsScreenEffects

    data object SwitchOnHomeTab: TabsScreenEffects
}
