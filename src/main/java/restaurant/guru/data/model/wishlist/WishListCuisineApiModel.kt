/*
 * Carries one cuisine entry from the wish-list JSON, read by Gson with keys mapped through
 * SerializedName.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * The Int ids and text fields are all nullable and stay null when the key is missing.
 */
data class WishListCuisineApiModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("collection_name")
    val collectionName: String? = null,
    @SerializedName("search_name")
    val searchName: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("country_id")
    val countryId: Int? = null
)
