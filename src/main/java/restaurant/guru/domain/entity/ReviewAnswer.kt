package restaurant.guru.domain.entity

/**
 * Tied to its review only by reviewIdHash; no field may be null.
 */
data class ReviewAnswer(
    val reviewIdHash: String,
    val answer: String,
    val answerDate: String,
    val postedDate: String
)
