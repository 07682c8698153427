/*
 * An Orbit intent body for an article preview click. It posts a Navigate side effect to
 * ArticleScreen, opened with Home as the parent tab.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.domain.entity.article.ArticleTypeWithId
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

internal class HomeStoreOnArticlePreviewClick(private val typeWithId: ArticleTypeWithId) :
    suspend (SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>) -> Unit by {
        /**
         * Only typeWithId.id is read here. State is left as is, and the side effect is the only
         * output.
         */
        it.postSideEffect(
            CompositeEffect.Navigate(
                screen = ArticleScreen(
                    articleId = typeWithId.id,
                    parentTab = ParentSearchTab.Home
                )
            )
        )
    }
