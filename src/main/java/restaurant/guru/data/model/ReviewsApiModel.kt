/*
 * Carries a page of reviews together with the overall rating, the current user's own review,
 * counts, photos and paging data.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * photos is declared non-null, but Gson does not enforce that.
 */
data class ReviewsApiModel (
    @SerializedName("reviews") val reviews: List<ReviewApiModel>?,
    @SerializedName("rating") val rating: Float,
    @SerializedName("user_review") val userReview: ReviewApiModel?,
    @SerializedName("counts") val counts: ReviewsCountsApiModel?,
    @SerializedName("photos") val photos: List<PhotoApiModel>,
    @SerializedName("pager") val pager: PagerResponse?,
) : Serializable
