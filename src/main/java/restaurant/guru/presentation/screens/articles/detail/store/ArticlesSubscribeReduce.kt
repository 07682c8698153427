/*
 * Replaces the items list in ArticleState with the given list inside an Orbit reduce, so an empty
 * list clears the shown items.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.reduceArticlesSubscribe(
  items: List<ArticleInfo>,
) = reduce {
  // copy leaves every other state field as it was.
  state.copy(items = items)
}
