/*
 * Shared event naming its bottom tab by a String rather than a BottomTab.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

data class PopUpRoot(val bottomTab: String) : SharedEvent
