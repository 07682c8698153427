/*
 * Holds one reply shown under a place review, joining its display data with the comment contract's
 * ids and reaction state. Because the counts and flags are MutableState, Compose recomposes when
 * they are written, without copying the data class.
 */
package restaurant.guru.presentation.screens.common.models

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList

/**
 * Unless given, child is empty, so a reply has no nested replies of its own.
 */
data class PlaceCommentAnswerInfo(
    val parentId: Long?,
    val replyId: Long,
    val name: String,
    val photoUrl: String,
    val postedDate: String,
    val comment: AnnotatedString,
    val parentReviewPersonName: String,
    val isOwner: Boolean,
    val photos: ImmutableList<String>,

    override val commentId: Long,
    override val objectId: Long,
    override val likeCount: MutableState<Int>,
    override val dislikeCount: MutableState<Int>,
    override val isLike: MutableState<Boolean>,
    override val isDislike: MutableState<Boolean>,
    override val child: List<CommentRequiredFiled> = emptyList()
): CommentRequiredFiled
