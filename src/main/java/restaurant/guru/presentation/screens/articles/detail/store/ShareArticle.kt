package restaurant.guru.presentation.screens.articles.detail.store

import android.content.Intent

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

/**
 * The caller builds the intent, and it is forwarded unchanged with isChooser set to true. The
 * state is not modified.
 */
internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.shareArticle(intent: Intent) {
    postSideEffect(
        CompositeEffect.IntentEffect(
            intent = intent,
            isChooser = true
        )
    )
}
