/*
 * Immutable data holder pairing a restaurants pager with wish entries and a count.
 */
package restaurant.guru.domain.entity.favorite

import restaurant.guru.domain.entity.RestaurantsPager

data class WishListModel(
    val pager: RestaurantsPager,
    val models: List<WishModel>,
    val count: Int
)
