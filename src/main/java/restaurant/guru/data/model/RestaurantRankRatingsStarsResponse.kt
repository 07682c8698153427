package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable, so Java serialization of an object holding it throws.
 */
data class RestaurantRankRatingsStarsResponse(
    @SerializedName("original") val original: Int?,
    @SerializedName("stars") val stars: Float?,
)
