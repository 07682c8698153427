/*
 * Bundles a user's profile, their reviews and optional review photos into one Serializable object.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileApiModel(
    @SerializedName("user") val user: UserProfileApiModel,
    @SerializedName("reviews") val reviews: ProfileReviewsApiModel,
    @SerializedName("photos") val reviewsPhotos: UserReviewPhotos?,
) : Serializable
