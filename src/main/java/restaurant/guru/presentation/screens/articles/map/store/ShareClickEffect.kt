/*
 * Store extension that wraps a link in a share intent and posts it as a side effect, leaving the
 * map state unchanged.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.utils.branch.createShareIntent

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.shareClickEffect(link: String) {
    postSideEffect(CompositeEffect.IntentEffect(createShareIntent(link), true))
}
