/*
 * Immutable data holder for one place shown in a wish list: display strings, flags, ratings, a
 * status and agencies keyed by string, with no logic of its own.
 */
package restaurant.guru.domain.entity.favorite

import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RestaurantStatus

/**
 * As a data class, equality compares every field, and copy() can change one flag while keeping the
 * rest.
 */
data class WishModel(
    val placeId: Long,
    val isRatingVisible: Boolean,
    val agencies: Map<String, Agency>,
    val isPromo: Boolean,
    val placeName: String,
    val priceScore: Int,
    val averagePrice: String,
    val types: String,
    val rating: String,
    val cuisines: String,
    val cuisinesList: List<String>,
    val metro: String,
    val metroUrl: String,
    val distance: String,
    val isInWishList: Boolean,
    val imageUrl: String,
    val isHaveEvent: Boolean,
    val isNew: Boolean,
    val reviewsRating: Float,
    val isFavorite: Boolean,
    val slug: String,
    val placeStatus: RestaurantStatus,
    val reviewsCount: Int
)
