/*
 * A SharedEvent carrying a place id, its wishlist flag and the ParentSearchTab it belongs to.
 */
package restaurant.guru.presentation.screens.places.shared

import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

data class OnUpdateRestaurantsEvent(
    val placeId: Long,
    val inWishlist: Boolean,
    val parentTab: ParentSearchTab
): SharedEvent
