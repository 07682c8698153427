/*
 * Gson wrapper that holds one nullable rank, read from the JSON key rank.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantTopRankApiModel(
    @SerializedName("rank")
    val rank: RestaurantRankApiModel?
) : Serializable
