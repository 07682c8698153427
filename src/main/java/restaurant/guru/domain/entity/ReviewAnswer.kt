package restaurant.guru.domain.entity

import restaurant.guru.data.model.reviews.AnswerResponse

/**
 * Tied to its review only by reviewIdHash; no field may be null.
 */
data class ReviewAnswer(
    val reviewIdHash: String,
    val answer: String,
    val answerDate: String,
    val postedDate: String
)

/**
 * Null API fields become empty strings, so missing and empty look alike.
 */
fun AnswerResponse.toDomain(): ReviewAnswer =
    ReviewAnswer(
        reviewIdHash = reviewIdHash ?: "",
        answer = answer ?: "",
        answerDate = answerDate ?: "",
        postedDate = postedDate ?: ""
    )
