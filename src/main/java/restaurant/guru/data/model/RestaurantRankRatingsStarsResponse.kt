/*
 * Pairs an integer original value with a fractional stars value from JSON, both nullable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantRankRatingsStarsResponse(
    @SerializedName("original") val original: Int?,
    @SerializedName("stars") val stars: Float?,
) : Serializable
