/*
 * Gathers a restaurant's rating data from JSON via Gson; compiledRankDefault and compiledRanks are
 * declared non-null, while the other reference fields may be absent.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantRatingApiModel(
    @SerializedName("g_city") val gCity: String?,
    @SerializedName("cid") val cid: Long,
    @SerializedName("compiled_rank_default") val compiledRankDefault: String,
    @SerializedName("compiled") val compiledRank: String?,
    @SerializedName("custom_ranks") val customRanks: Map<String, Map<String, RestaurantCustomRankApiModel>>?,
    @SerializedName("stars") val stars: Float?,
    @SerializedName("compiled_ranks") val compiledRanks: CompiledRanksResponse,
) : Serializable
