/*
 * Asks the UI to open the file picker by posting a side effect; no state changes.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.AddPhotoEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

/**
 * The photo effect is wrapped in CustomEffect because this container's side-effect type is
 * CompositeEffect.
 */
internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.requestFilePicker() = postSideEffect(
    sideEffect = CompositeEffect.CustomEffect(AddPhotoEffect.OpenFilePicker)
)
