/*
 * Shared event that carries one visible flag, a separate type from OnHideShowTabs.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

data class OnHideShowTabsV2(val visible: Boolean) : SharedEvent
