/*
 * Payload-free singleton shared event; as a data object it gets a readable toString.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

data object StartLocationService : SharedEvent
