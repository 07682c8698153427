/*
 * Holds one review comment shaped for the UI, with its replies nested as a list of the same type.
 * The like and dislike counts and flags are Compose state holders, so changing them updates the
 * screen without rebuilding the object.
 */
package restaurant.guru.presentation.models.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import restaurant.guru.domain.entity.Photo
import restaurant.guru.domain.entity.ReviewAnswer
import restaurant.guru.presentation.screens.common.models.CommentRequiredFiled

/**
 * isBySnippet defaults to false. commentId, objectId, child and the four state fields fulfil the
 * CommentRequiredFiled contract.
 */
data class CommentUiInfo(
    val userId: Long,
    val author: String,
    val avatar: String?,
    val review: String,
    val postedDate: String?,
    val score: Float,
    val parentId: Long,
    val replyId: Long,
    val isUser: Boolean,
    val isActions: Boolean,
    val isModerated: Boolean,
    val isShowFull: Boolean,
    val isShowComments: Boolean,
    val photos: List<Photo>,
    val childsCnt: Int,
    val color: Color,
    val answers: List<ReviewAnswer>,
    val isBySnippet: Boolean = false,
    val additions: List<Pair<String, String>>,
    override val commentId: Long,
    override val objectId: Long,
    override val child: List<CommentUiInfo>,
    override val likeCount: MutableState<Int>,
    override val dislikeCount: MutableState<Int>,
    override val isLike: MutableState<Boolean>,
    override val isDislike: MutableState<Boolean>
): CommentRequiredFiled
