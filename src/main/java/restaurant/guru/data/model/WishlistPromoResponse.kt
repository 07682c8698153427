/*
 * Gson model for a response whose "wishlist" key holds promotion entries.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WishlistPromoResponse  (
    @SerializedName("wishlist") val wishlist: List<PosterPromotionsApiModel>
) : Serializable
