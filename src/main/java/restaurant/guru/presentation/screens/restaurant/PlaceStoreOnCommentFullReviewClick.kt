/*
 * Toggles whether a single review is shown in full or cut short, matching it by comment id.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.review.CommentUiInfo

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.onCommentFullReviewClick(data: CommentUiInfo) {
    reduce {
        state.copy(
            reviews = state.reviews.map { comment ->
                if (comment.commentId == data.commentId) data.copy(isShowFull = !data.isShowFull)
                else comment
            }
        )
    }
}
