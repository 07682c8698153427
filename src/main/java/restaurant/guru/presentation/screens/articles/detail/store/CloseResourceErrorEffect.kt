/*
 * Closing the resource error posts the same NavigateUp effect as the back click, so dismissing the
 * error is handled like going back.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postCloseResourceError() {
  postSideEffect(CompositeEffect.NavigateUp)
}
