/*
 * Asks the UI to open a web address, such as a menu link, by posting a one-off side effect; state
 * stays unchanged.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.openMenuUrl(url: String) {
    postSideEffect(
        CompositeEffect.WebsiteEffect(url)
    )
}
