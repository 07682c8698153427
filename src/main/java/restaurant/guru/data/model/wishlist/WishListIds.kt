/*
 * Maps the "wishlist" JSON array through Gson to a list of WishListId wrappers.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListIds(
    @SerializedName("wishlist")
    val list: List<WishListId>
)
