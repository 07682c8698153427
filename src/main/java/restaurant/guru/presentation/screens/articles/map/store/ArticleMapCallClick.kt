/*
 * Posts a PhoneEffect holding the given number as a one-off side effect for the screen to consume.
 * ArticleMapState is left untouched, and the number is passed on unchanged.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.articleMapCallClick(
    number: String,
) {
    postSideEffect(CompositeEffect.PhoneEffect(number))
}
