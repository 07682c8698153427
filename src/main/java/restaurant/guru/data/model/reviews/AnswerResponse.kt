/*
 * Carries a review's answer text with its answer date, author and posted date, as Gson maps them
 * from the named JSON keys.
 */
package restaurant.guru.data.model.reviews

import com.google.gson.annotations.SerializedName

data class AnswerResponse(
    @SerializedName("review_id_hash") val reviewIdHash: String?,
    @SerializedName("answer") val answer: String?,
    @SerializedName("answer_date") val answerDate: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("posted_date") val postedDate: String?,
)
