/*
 * Posts the NavigateUp side effect for the screen to act on. It takes no arguments and never
 * changes ArticleMapState.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.articleMapNavigateUp() {
    postSideEffect(CompositeEffect.NavigateUp)
}
