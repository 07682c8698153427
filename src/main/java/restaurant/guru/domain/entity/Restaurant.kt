/*
 * Holds everything shown about one restaurant in a single immutable value: identity, pricing,
 * ratings, media, contact and agency data, tags, location, promotions, closure state and city.
 * Nullable fields may be absent, while lists, maps and strings without a question mark must always
 * be supplied, even if empty.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList

/**
 * Being a data class, equals, hashCode and copy cover every constructor field, so two instances
 * differing only in, say, inWishlist are unequal. Java serialization of an instance fails with
 * NotSerializableException if any referenced field value is not itself serializable.
 */
data class Restaurant(
    val id: Long,
    val name: String,
    val description: String?,
    val averagePrice: String?,
    val priceScore: Int?,
    val images: List<String>,
    val previewImage: String,
    val medias: List<RestaurantMedia>,
    val cuisine: String?,
    val cuisineList: List<String>,
    val reviewsRating: Float,
    val reviewsCount: Int,
    val ratingsWithReviewsCount: Int,
    val related: List<RestaurantInfo>,
    val features: List<RestaurantFeature>,
    val contact: RestaurantContact,
    val agencies: Map<String, Agency>,
    val tags: Map<String, List<RestaurantTag>>,
    val restaurantWords: List<RestaurantWord>,
    val cities: ImmutableList<String>,
    val placeStatus: RestaurantStatus,
    val address: String,
    val lat: Double,
    val lng: Double,
    val distanceFormatted: String?,
    val promo: List<RestaurantPromo>,
    val isPromo: Boolean,
    val restaurantRecommended: RestaurantRecommended?,
    val metro: String?,
    val metroIconUrl: String,
    val types: String?,
    val isNew: Boolean,
    val inWishlist: Boolean,
    val isReviewed: Boolean,
    val url: String?,
    val placeRanks: List<RestaurantCustomRank>,
    val slug: String?,
    val typeIcon: Int,
    val isClosed: Boolean,
    val isClosedTitle: String,
    val isClosedDescription: String,
    val groupData: RestaurantGroupData,
    val city: String,
    val cityId: String
) : Serializable
