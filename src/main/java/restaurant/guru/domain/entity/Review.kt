/*
 * Holds one review for display: author, text, score, reactions, photos, answers and nested
 * reviews, plus flags for expansion and comment visibility.
 */
package restaurant.guru.domain.entity

import androidx.compose.ui.graphics.Color
import java.io.Serializable

/**
 * Defaults cover optional data; id, userId, avatar, review, isUser, score, color, answers and
 * additions must always be supplied.
 */
data class Review(
    val id: Long,
    val userId: Long,
    val author: String = "",
    val avatar: String?,
    val review: String,
    val isUser: Boolean,
    val postedDate: String? = null,
    val score: Float,
    val like: Int = 0,
    val dislike: Int = 0,
    val isLiked: Boolean = false,
    val isDisLiked: Boolean = false,
    val reviews: List<Review> = emptyList(),
    val parentId: Long = 0,
    val replyId: Long = 0,
    val isActions: Boolean = false,
    val isModerated: Boolean = false,
    val isShowFull: Boolean = false,
    val isShowComments: Boolean = false,
    val photos: List<Photo> = emptyList(),
    val childsCnt: Int = 0,
    val color: Color,
    val answers: List<ReviewAnswer>,
    val additions: List<Pair<String, String>>
) : Serializable
