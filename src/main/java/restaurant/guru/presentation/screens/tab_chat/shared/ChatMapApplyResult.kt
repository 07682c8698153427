/*
 * Wraps a Location so it can be passed along as a SharedEvent.
 */
package restaurant.guru.presentation.screens.tab_chat.shared

import restaurant.guru.location.domain.model.Location
import restaurant.guru.utils.SharedEvent

data class ChatMapApplyResult(val location: Location) : SharedEvent
