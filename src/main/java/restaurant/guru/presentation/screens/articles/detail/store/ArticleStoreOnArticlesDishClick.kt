/*
 * Opens the home restaurants screen when a dish in the article is clicked, and the state is not
 * changed.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen

internal suspend fun ArticleStore.onArticlesDishClick(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>
) {
    // A fresh HomeRestaurantsScreen is built with no arguments, so the clicked dish is not passed
    // on and every dish leads to the same screen.
    syntax.postSideEffect(
        CompositeEffect.Navigate(
            HomeRestaurantsScreen()
        )
    )
}
