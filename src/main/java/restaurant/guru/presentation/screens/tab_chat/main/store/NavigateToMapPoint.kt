/*
 * Turns an AI message button into a navigation side effect that opens the map point screen,
 * without touching the chat store state.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState
import restaurant.guru.presentation.screens.tab_chat.map.ChatMapPointScreen

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.navigateToMapPoint(
    button: AiMessageButtonUi
) {
    // Only the button's location is passed on; a new screen object is built for each call and
    // delivered through Orbit's side effect channel.
    postSideEffect(CompositeEffect.Navigate(ChatMapPointScreen(button.location)))
}
