/*
 * Switches the tab navigator to the tab stored in backTabBySystem, then clears that value.
 */
package restaurant.guru.presentation.screens.tabs

import cafe.adriel.voyager.navigator.tab.TabNavigator

internal class BackTabSync(
  private val screen: TabsScreen,
  private val navigator: TabNavigator,
) {

  fun sync() {
    screen.backTabBySystem.value?.let {
      // first throws if no tab matches.
      val tab = screen.tabs.first { tab -> tab.bottomTab == it }
      navigator.current = tab
      // Clearing makes later sync calls no-ops until a new tab is set.
      screen.backTabBySystem.value = null
    }
  }
}
