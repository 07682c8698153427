/*
 * Gson-mapped wish list type holding an id, display and search names, a collection name and image
 * and icon strings, each nullable and null by default.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListTypeApiModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("search_name") val searchName: String? = null,
    @SerializedName("collection_name") val collectionName: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("icon") val icon: String? = null,
)
