/*
 * Wraps one wish-list id from the "id" key; unlike the other wish-list models, its field is
 * non-null.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListId(
    @SerializedName("id")
    val id: Long
)
