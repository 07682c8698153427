/*
 * Marks the send-review request as in progress by switching the screen's resource to
 * Resource.Loading.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesAddReviewSendReviewClickLoading(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>
) {
    // reduce swaps in a copy of the current state, so items and every other field keep their
    // values and only resource changes.
    syntax.reduce {
        state.copy(resource = Resource.Loading)
    }
}
