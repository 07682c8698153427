/*
 * Wraps a single rank_type_id integer read from JSON by Gson.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantRankApiModel(
    @SerializedName("rank_type_id") val rankTypeId: Int,
) : Serializable
