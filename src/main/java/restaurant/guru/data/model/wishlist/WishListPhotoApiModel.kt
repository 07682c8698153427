/*
 * Holds the single w400 photo string read by Gson; it is nullable and null by default.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListPhotoApiModel(
    @SerializedName("w400")
    val w400: String? = null
)
