/*
 * Posts the given number as a WebsiteEffect without any formatting and leaves the map state
 * unchanged.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.whatsappEffect(number: String) {
    postSideEffect(CompositeEffect.WebsiteEffect(number))
}
