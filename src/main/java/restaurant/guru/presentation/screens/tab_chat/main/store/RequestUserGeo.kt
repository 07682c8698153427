/*
 * Asks the UI layer for a permission by posting a RequestPermission wrapped in a CustomEffect; the
 * chat store state is not changed.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.requestUserGeo() {
    // A new RequestPermission is created on each call.
    postSideEffect(CompositeEffect.CustomEffect(RequestPermission()))
}
