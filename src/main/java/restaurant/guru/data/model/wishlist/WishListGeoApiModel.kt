/*
 * Holds location data for a wish-list entry, read by Gson.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are Doubles, distance is an Int and distanceUser is a String, and all default to
 * null.
 */
data class WishListGeoApiModel(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("distance_user")
    val distanceUser: String? = null
)
