/*
 * Shared event that carries the bottom tab which became current.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.utils.SharedEvent

data class OnCurrentTabChanged(val tab: BottomTab) : SharedEvent
