/*
 * Posts a navigation side effect that opens the place screen for a restaurant id; ArticleState
 * itself is left unchanged.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

/**
 * The parent tab is always ParentSearchTab.Unknown, whichever restaurant id is passed.
 */
internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.navigateToRestaurant(longId: Long) =
    postSideEffect(
        CompositeEffect.Navigate(
            PlaceScreen(
                longId,
                ParentSearchTab.Unknown
            )
        )
    )
