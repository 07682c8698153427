/*
 * Holds one promotion parsed by Gson, linked to a restaurant by restaurantId, with its image, link
 * and wishlist flag.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only off is declared nullable, so it is the one value allowed to be absent.
 */
data class PosterPromotionsApiModel(
    @SerializedName("restaurant_id") val restaurantId: Long,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String,
    @SerializedName("off") val off: String?,
    @SerializedName("description") val description: String,
    @SerializedName("in_wishlist") val inWishlist: Boolean,
) : Serializable
