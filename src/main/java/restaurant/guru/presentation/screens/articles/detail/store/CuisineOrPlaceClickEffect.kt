/*
 * A cuisine or place click posts Navigate to a fresh HomeRestaurantsScreen. This is the same
 * target as a tag click, and the clicked cuisine or place is not passed on.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postCuisineOrPlaceClick() {
  postSideEffect(CompositeEffect.Navigate(HomeRestaurantsScreen()))
}
