/*
 * Shared event with no payload; as a plain class, no two instances compare equal.
 */
package restaurant.guru.presentation.screens.tabs.shared

import restaurant.guru.utils.SharedEvent

class PopTab: SharedEvent
