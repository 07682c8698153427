/*
 * A singleton SharedEvent with no data, so every profile-update signal is this same object.
 */
package restaurant.guru.presentation.screens.tab_profile.shared

import restaurant.guru.utils.SharedEvent

object OnProfileUpdateEvent : SharedEvent
