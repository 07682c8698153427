/*
 * Handles a tap on an AI message's map button by posting a navigation side effect to the point
 * screen for the button's location. State is left unchanged.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState
import restaurant.guru.presentation.screens.tab_chat.map.ChatMapPointScreen

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.openAiWidgetMap(button: AiMessageButtonUi) {
    postSideEffect(CompositeEffect.Navigate(ChatMapPointScreen(button.location)))
}
