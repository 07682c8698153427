/*
 * Turns the store into a function value, so each group click goes unchanged to onGroupClick.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.domain.entity.RestaurantGroupData

internal class PlaceGroupClickHandler(private val store: PlaceStore) : (RestaurantGroupData) -> Unit {
    override fun invoke(group: RestaurantGroupData) = store.onGroupClick(group)
}
