/*
 * Answers the add-review pick-photo click with a single side effect and leaves ArticleState
 * unchanged.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.AddPhotoEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun ArticleStore.onArticlesAddReviewPickPhotoClick(
    syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>
) {
    // The photo effect is wrapped in CompositeEffect.CustomEffect because the store's side-effect
    // type is CompositeEffect.
    syntax.postSideEffect(
        CompositeEffect.CustomEffect(
            AddPhotoEffect.OnPermissionRequest
        )
    )
}
