/*
 * Holds an answer to a review and maps a response with nullable fields into it.
 */
package restaurant.guru.domain.entity

import restaurant.guru.data.model.reviews.AnswerResponse
import java.io.Serializable

data class ReviewAnswer(
    val reviewIdHash: String,
    val answer: String,
    val answerDate: String,
    val postedDate: String
) : Serializable

/**
 * Each null response field becomes an empty string.
 */
fun AnswerResponse.toDomain(): ReviewAnswer =
    ReviewAnswer(
        reviewIdHash = reviewIdHash ?: "",
        answer = answer ?: "",
        answerDate = answerDate ?: "",
        postedDate = postedDate ?: ""
    )
