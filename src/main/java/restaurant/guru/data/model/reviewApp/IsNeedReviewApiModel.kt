/*
 * Gson model for the server flag saying whether to request an app review.
 */
package restaurant.guru.data.model.reviewApp

import com.google.gson.annotations.SerializedName

data class IsNeedReviewApiModel(
    @SerializedName("is_need_review")
    val isNeedReview: Boolean = false
)
