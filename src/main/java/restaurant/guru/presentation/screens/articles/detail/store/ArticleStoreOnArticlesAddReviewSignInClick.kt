/*
 * Routes the add-review sign-in click to the profile tab and does not touch ArticleState.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesAddReviewSignInClick(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>
) {
    // Unlike the CompositeEffect.Navigate used by other click handlers here, switching the bottom
    // tab moves the user to TAB_PROFILE instead of opening a screen.
    syntax.postSideEffect(
        CompositeEffect.SwitchBottomTab(BottomTab.TAB_PROFILE)
    )
}
