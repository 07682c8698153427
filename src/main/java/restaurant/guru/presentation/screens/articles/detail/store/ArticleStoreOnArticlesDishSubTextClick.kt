/*
 * Opens the web link attached to a dish's subtext when that subtext is clicked.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesDishSubTextClick(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>,
    mealInfo: ArticleInfo.DishInfo
) {
    // The URL is taken as-is from mealInfo.subTextUrl, the consumer of WebsiteEffect opens it, and
    // ArticleState stays as it was.
    syntax.postSideEffect(
        CompositeEffect.WebsiteEffect(
            url = mealInfo.subTextUrl
        )
    )
}
