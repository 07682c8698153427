/*
 * A SharedEvent with a string-to-string query map tied to a ParentSearchTab, the same shape as
 * OnDishesFilterEvent.
 */
package restaurant.guru.presentation.screens.places.shared

import kotlinx.collections.immutable.ImmutableMap
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

data class OnHomeFilterEvent(
    val query: ImmutableMap<String, String>,
    val parentTab: ParentSearchTab
): SharedEvent
