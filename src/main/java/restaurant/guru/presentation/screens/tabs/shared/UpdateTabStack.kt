/*
 * Shared event that carries a single String named prev and nothing else.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

data class UpdateTabStack(val prev: String) : SharedEvent
