/*
 * Describes a promotion tied to a place by placeId; isEnded is false when omitted.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantPromo(
    val placeId: Long,
    val id: Long,
    val title: String,
    val description: String,
    val image: String,
    val price: String?,
    val inWishlist: Boolean,
    val isEnded: Boolean = false
) : Serializable
