/*
 * Opens the review options dialog for the clicked comment.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.review.CommentUiInfo

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onCommentMoreClick(data: CommentUiInfo) {
    reduce {
        // Only the comment id is carried into the dialog state, and it replaces whatever dialog
        // state was set before.
        state.copy(placeDialogState = PlaceDialogState.PlaceReviewDialog(data.commentId))
    }
}
