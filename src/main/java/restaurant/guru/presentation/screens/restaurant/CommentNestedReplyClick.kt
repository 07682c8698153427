/*
 * Click handler that starts a reply inside a thread, sending the store both the comment's parentId
 * and its own id.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.models.review.CommentUiInfo

class CommentNestedReplyClick (
    private val screen: PlaceScreen,
    private val comment: CommentUiInfo
): () -> Unit {
    override fun invoke() {
        screen.store.onAddReview(
            parentId = comment.parentId,
            replyId = comment.commentId
        )
    }
}
