/*
 * Posts the OpenLocationSettings side effect for the UI layer to handle; no reduce runs, so the
 * chat store state stays unchanged.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.openLocationSettings() {
    postSideEffect(CompositeEffect.OpenLocationSettings)
}
