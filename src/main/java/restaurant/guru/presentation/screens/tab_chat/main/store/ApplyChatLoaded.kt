/*
 * Turns an opened chat into screen state in a single reduce step, marking the resource as loaded
 * and mapping domain messages, histories and prompt strings to UI models.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.chat.ChatContent
import restaurant.guru.domain.entity.chat.ChatMessage
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.models.HintMessageUi
import restaurant.guru.presentation.screens.tab_chat.main.models.toUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.applyChatLoaded(hints: List<String>, messages: List<ChatMessage>, content: ChatContent) {
    reduce {
        // Only these four fields are replaced, and every other ChatStoreState field keeps its
        // previous value through copy. Messages become an immutable list, while histories and
        // hints stay plain lists.
        state.copy(
            resource = Resource.Loaded(Unit),
            chatItemUis = messages.map { it.toUi() }.toImmutableList(),
            histories = content.histories.map { history -> history.toUi() },
            hints = hints.map { HintMessageUi(it) }
        )
    }
}
