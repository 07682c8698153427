/*
 * Posts a toast reporting that permissions were not granted, leaving ArticleState untouched.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.showPermissionsNotGrantedToast() {
    // Each call posts a new effect, so repeated denials each show a toast.
    postSideEffect(CompositeEffect.ShowToast("Permissions not granted"))
}
