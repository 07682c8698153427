/*
 * Click handler that starts a reply to a comment, passing only its id as replyId to onAddReview.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.models.review.CommentUiInfo

class CommentReplyClick (
    private val screen: PlaceScreen,
    private val comment: CommentUiInfo
): () -> Unit {
    override fun invoke() {
        screen.store.onAddReview(
            replyId = comment.commentId
        )
    }
}
