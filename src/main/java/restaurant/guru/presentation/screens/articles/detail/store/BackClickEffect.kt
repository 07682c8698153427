/*
 * Handles the back click by posting NavigateUp. State is untouched, and whoever collects the side
 * effects does the navigation.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postBackClick() {
  postSideEffect(CompositeEffect.NavigateUp)
}
