/*
 * Gson-mapped rating data for a wish list entry; every field is nullable and defaults to null when
 * the JSON omits it.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

data class WishListRatingApiModel(
    @SerializedName("compiled") val compiled: String? = null,
    @SerializedName("compiled_rank_default") val compiledRankDefault: String? = null,
    @SerializedName("compiled_ranks") val compiledRanks: WishListCompiledRanksApiModel? = null,
)
