/*
 * Orbit intent handler that opens the full article list. It changes no home state and only emits a
 * Navigate side effect carrying ArticleAllScreen with the Home parent tab.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.all.ArticleAllScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

internal suspend fun SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>.onShowAllArticlesClick() {
    postSideEffect(
        CompositeEffect.Navigate(
            ArticleAllScreen(parentTab = ParentSearchTab.Home)
        )
    )
}
