/*
 * Flips one comment's isShowFull flag in the review list, matching entries by commentId.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.review.CommentUiInfo

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.toggleCommentFull(
    comment: CommentUiInfo,
) {
    reduce {
        state.copy(
            review = state.review.map {
                if (it.commentId == comment.commentId)
                    // Builds from the passed comment, not the list entry, so its fields replace
                    // the stored ones.
                    comment.copy(isShowFull = !comment.isShowFull)
                else it
            }
        )
    }
}
