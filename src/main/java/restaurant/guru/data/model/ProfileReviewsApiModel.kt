/*
 * Wraps the JSON object whose items array holds a profile's reviews.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileReviewsApiModel(
    @SerializedName("items") val items: List<ProfileReviewApiModel>
): Serializable
