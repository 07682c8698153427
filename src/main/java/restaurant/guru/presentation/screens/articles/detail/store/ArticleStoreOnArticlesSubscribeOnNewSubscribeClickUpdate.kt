/*
 * Replaces the article's item list after a subscribe-on-new click has been handled.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesSubscribeOnNewSubscribeClickUpdate(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>,
    items: List<ArticleInfo>
) {
    // The whole list is swapped rather than merged, so passing an empty list clears every item,
    // and the other state fields are copied unchanged.
    syntax.reduce {
        state.copy(items = items)
    }
}
