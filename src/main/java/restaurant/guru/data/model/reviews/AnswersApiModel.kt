/*
 * Wraps the list of answers that Gson reads from the JSON key reviews.
 */
package restaurant.guru.data.model.reviews

import com.google.gson.annotations.SerializedName

data class AnswersApiModel(
    @SerializedName("reviews") val reviews: List<AnswerApiModel>
)
