@file:OptIn(InternalVoyagerApi::class)

package restaurant.guru.presentation.screens.tabs

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.tab.TabNavigator
import restaurant.guru.presentation.navigation.getNavigator

internal class TabSelectionSync(
  private val screen: TabsScreen,
  private val navigator: TabNavigator,
) {

  // Applies a tab selection requested for the next composition and reports the change to the store
  fun sync() {
    screen.selectedTabOnNextComposition.value?.let {
      // Reported before navigator.current changes, so oldKey is the tab still shown.
      screen.store.onTabChange(
        tab = navigator.current.key,
        navigatorKey = navigator.getNavigator().key
      )
      // Throws if no tab matches the requested bottom tab.
      val tab = screen.tabs.first { tab -> tab.bottomTab == it }
      navigator.current = tab
      screen.selectedTabOnNextComposition.value = null
    }
  }
}
