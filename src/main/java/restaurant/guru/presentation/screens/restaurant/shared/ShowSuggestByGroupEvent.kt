/*
 * SharedEvent that carries no data; as a plain class, two instances never compare equal.
 */
package restaurant.guru.presentation.screens.restaurant.shared

import restaurant.guru.utils.SharedEvent

class ShowSuggestByGroupEvent : SharedEvent
