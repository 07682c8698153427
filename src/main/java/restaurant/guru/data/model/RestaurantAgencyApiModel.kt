/*
 * Holds one review source's rating and review count, each possibly null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantAgencyApiModel(
    @SerializedName("rating") val rating: Float?,
    @SerializedName("reviews") val reviews: Int?
) : Serializable
