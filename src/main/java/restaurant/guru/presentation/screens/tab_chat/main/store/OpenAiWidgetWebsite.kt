/*
 * Handles a tap on an AI message's website button by posting a website side effect that uses the
 * button's deeplink as its URL. State is left unchanged.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.openAiWidgetWebsite(button: AiMessageButtonUi) {
    postSideEffect(CompositeEffect.WebsiteEffect(url = button.deeplink))
}
