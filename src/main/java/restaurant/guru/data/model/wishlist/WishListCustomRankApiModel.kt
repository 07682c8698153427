/*
 * Holds one rank entry from the wish-list JSON, read by Gson, with each snake_case key mapped to a
 * camelCase property.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are nullable with null defaults, so a partial payload still builds; rank and of
 * are separate nullable Ints.
 */
data class WishListCustomRankApiModel(
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("of")
    val of: Int? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("type_slug")
    val typeSlug: String? = null,
    @SerializedName("type_url")
    val typeUrl: String? = null,
    @SerializedName("rank_type")
    val rankType: String? = null,
    @SerializedName("rank_type_id")
    val rankTypeId: Int? = null,
    @SerializedName("typing_name")
    val typingName: String? = null,
    @SerializedName("nonvalid")
    val nonvalid: Boolean? = null
)
