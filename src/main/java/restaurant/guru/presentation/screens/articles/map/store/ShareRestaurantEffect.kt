/*
 * Builds a share intent from the restaurant link and posts it as an IntentEffect with the flag set
 * to true; the map state is not touched.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.utils.branch.createShareIntent

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.shareRestaurantEffect(link: String) {
    postSideEffect(CompositeEffect.IntentEffect(createShareIntent(link), true))
}
