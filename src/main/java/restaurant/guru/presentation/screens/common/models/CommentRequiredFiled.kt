/*
 * Defines what every comment model must expose: ids, observable reaction counts and flags, and
 * nested replies.
 */
package restaurant.guru.presentation.screens.common.models

import androidx.compose.runtime.MutableState

interface CommentRequiredFiled {
    val commentId: Long
    val objectId: Long

    val likeCount: MutableState<Int>
    val dislikeCount: MutableState<Int>
    val isLike: MutableState<Boolean>
    val isDislike: MutableState<Boolean>

    /**
     * Replies use this same interface, so comments can form a tree.
     */
    val child: List<CommentRequiredFiled>
}
