/*
 * Click handler that asks the place screen's store to open the delete dialog for one comment's id.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.models.review.CommentUiInfo

class CommentDeleteClick (
    private val screen: PlaceScreen,
    private val comment: CommentUiInfo
): () -> Unit {
    override fun invoke() {
        screen.store.showDeleteReviewDialog(comment.commentId)
    }
}
