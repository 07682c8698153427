/*
 * Turns a tag click on an article into a Navigate side effect that opens a new
 * HomeRestaurantsScreen, without changing state.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postArticlesTagClick() {
  // The screen is built with no arguments, so which tag was clicked is not passed on.
  postSideEffect(CompositeEffect.Navigate(HomeRestaurantsScreen()))
}
