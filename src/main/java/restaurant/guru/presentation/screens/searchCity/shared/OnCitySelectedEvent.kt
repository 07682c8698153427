/*
 * Wraps a selected city Place in a SharedEvent implementation.
 */
package restaurant.guru.presentation.screens.searchCity.shared

import restaurant.guru.domain.entity.Place
import restaurant.guru.utils.SharedEvent

data class OnCitySelectedEvent(val city: Place) : SharedEvent
