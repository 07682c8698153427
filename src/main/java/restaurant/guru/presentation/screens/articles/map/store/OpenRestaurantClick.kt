/*
 * Navigates from the article map to a place's screen by posting a navigation side effect that
 * carries the place id.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.openRestaurant(place: Long) {
    // No state is reduced; the place id is passed to the screen unchanged.
    postSideEffect(
        CompositeEffect.Navigate(PlaceScreen(place, ParentSearchTab.Unknown))
    )
}
