package restaurant.guru.domain.entity

import restaurant.guru.data.model.reviews.AnswerResponse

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
