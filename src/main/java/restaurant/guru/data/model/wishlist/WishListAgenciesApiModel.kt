/*
 * Gson model of ratings from several review sources, with one nullable WishListAgencyApiModel per
 * JSON key plus total_reviews. Every field defaults to null, so a key absent from the JSON leaves
 * its field null.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListAgenciesApiModel(
    @SerializedName("tripadvisor")
    val tripadvisor: WishListAgencyApiModel? = null,
    @SerializedName("google")
    val google: WishListAgencyApiModel? = null,
    @SerializedName("foursquare")
    val foursquare: WishListAgencyApiModel? = null,
    @SerializedName("rg")
    val rg: WishListAgencyApiModel? = null,
    @SerializedName("yandex")
    val yandex: WishListAgencyApiModel? = null,
    @SerializedName("facebook")
    val facebook: WishListAgencyApiModel? = null,
    @SerializedName("total_reviews")
    val totalReviews: Int? = null
)
