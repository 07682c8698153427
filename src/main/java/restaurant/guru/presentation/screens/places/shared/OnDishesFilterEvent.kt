/*
 * A SharedEvent carrying a string-to-string query map and the ParentSearchTab it belongs to.
 */
package restaurant.guru.presentation.screens.places.shared

import kotlinx.collections.immutable.ImmutableMap
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

/**
 * The query is a kotlinx ImmutableMap, so its entries can't be changed through this event once it
 * is built.
 */
data class OnDishesFilterEvent(
    val query: ImmutableMap<String, String>,
    val parentTab: ParentSearchTab
) : SharedEvent
