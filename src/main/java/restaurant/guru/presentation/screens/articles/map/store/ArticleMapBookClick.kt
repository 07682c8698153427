/*
 * Posts a WebsiteEffect holding the given url as a one-off side effect for the screen to consume.
 * ArticleMapState is left untouched, and the url is passed on unchecked.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.articleMapBookClick(
    url: String,
) {
    postSideEffect(CompositeEffect.WebsiteEffect(url))
}
