/*
 * Opens an article from incoming intent data by posting a navigation effect that pushes an article
 * screen onto a tab's navigator.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.splash.shared.IntentData

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.openArticle(
    intentData: IntentData.OpenArticle,
    currentTab: String?,
) {
    // The current tab key is passed on as given, even when null, and the article screen gets
    // ParentSearchTab.Unknown as its parent tab.
    postSideEffect(
        CompositeEffect.NavigateFromTabNavigator(
            currentOpenTabKey = currentTab,
            screen = ArticleScreen(intentData.articleId, ParentSearchTab.Unknown)
        )
    )
}
