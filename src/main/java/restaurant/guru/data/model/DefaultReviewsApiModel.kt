/*
 * Pairs nullable reviews with non-null review agencies read from JSON, and is Serializable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultReviewsApiModel(
    @SerializedName("reviews") val reviews : ReviewsApiModel?,
    @SerializedName("agencies") val agencies: ReviewAgenciesResponse
): Serializable
