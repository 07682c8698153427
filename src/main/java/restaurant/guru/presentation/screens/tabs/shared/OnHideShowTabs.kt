/*
 * Shared event that carries one Boolean flag, isTabs, about showing or hiding tabs.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

data class OnHideShowTabs(val isTabs: Boolean) : SharedEvent
