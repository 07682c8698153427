/*
 * Sets placeDialogState to a PlaceReviewDialog that carries the given comment id, in one state
 * reduction that keeps every other state field as it was.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.restaurant.PlaceDialogState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.articleCommentMoreClick(id: Long) {
    reduce {
        state.copy(placeDialogState = PlaceDialogState.PlaceReviewDialog(id))
    }
}
