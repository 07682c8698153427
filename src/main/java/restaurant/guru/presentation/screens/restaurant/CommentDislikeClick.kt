/*
 * Click handler that forwards a dislike on one comment to the place screen's store, keyed by its
 * id.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.models.review.CommentUiInfo

class CommentDislikeClick (
    private val screen: PlaceScreen,
    private val comment: CommentUiInfo
): () -> Unit {
    override fun invoke() {
        screen.store.onDisLikeClick(comment.commentId)
    }
}
