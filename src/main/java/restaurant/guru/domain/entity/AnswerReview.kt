/*
 * Holds one review reply as immutable values, and parentId is its only nullable field.
 */
package restaurant.guru.domain.entity

data class AnswerReview(
    val id: Long,
    val authorId: Long,
    val objectId: Long,
    val avatarUrl: String,
    val author: String,
    val postedData: String,
    val review: String,
    val likesCount: Int,
    val disLikeCount: Int,
    val replyId: Long,
    val parentId: Long?
)
