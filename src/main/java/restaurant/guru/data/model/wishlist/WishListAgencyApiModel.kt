/*
 * Gson model of one source's rating and review count, each null when absent.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListAgencyApiModel(
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("reviews")
    val reviews: Int? = null
)
