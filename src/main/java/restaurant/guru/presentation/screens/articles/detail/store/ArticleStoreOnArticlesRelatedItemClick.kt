/*
 * Navigates from a related item to a new article screen for that item's id.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesRelatedItemClick(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>,
    id: String
) {
    // The new ArticleScreen receives this store's parentTab, so the related article opens under
    // the same parent tab as the current one, and id is forwarded unchanged.
    syntax.postSideEffect(
        CompositeEffect.Navigate(
            ArticleScreen(
                id,
                this.parentTab
            )
        )
    )
}
