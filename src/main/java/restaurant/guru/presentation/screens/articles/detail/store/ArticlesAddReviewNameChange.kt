/*
 * Publishes the given list as the state's items unchanged, so the caller supplies the complete
 * list with the edited name entry already in place; the rest of the state is kept.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.articlesAddReviewNameChange(
    items: List<ArticleInfo>,
) {
    reduce {
        state.copy(items = items)
    }
}
