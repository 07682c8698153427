package restaurant.guru.presentation.screens.tab_chat.main.store

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState

/**
 * Hidden messages are still sent to the chat interactor but are never added to the visible chat
 * list.
 */
internal suspend fun SimpleSyntax<ChatStoreState, CompositeEffect<*>>.sendChatMessage(
    hidden: Boolean,
    message: String,
    store: ChatStore
) {
    val messageList = state.chatItemUis.toMutableList()
    if (!hidden) {
        // The local send time is formatted as 24-hour "HH:mm", for example 14:05.
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val now = LocalDateTime.now()
        val formatted = now.format(formatter)

        messageList.add(ChatItemUi.UserMessage(message, formatted.toString()))

        reduce {
            state.copy(
                chatItemUis = messageList.toImmutableList()
            )
        }
    }
    // Input is disabled before the send and is re-enabled in this function only if the send fails,
    // which also shows the error.
    state.isSendMessageEnable.value = false
    val result = runCatching {
        // If there is no cached city, the city is looked up now. That lookup yields "" when there
        // is no location or it fails.
        store.chatInteractor.sendMessage(message, hidden, store.currentCity ?: store.getCityNameIfLocationEnable())
    }
    // runCatching catches the send error; the wait for an AI response starts only after a
    // successful send.
    if (result.isFailure) {
        state.isSendMessageEnable.value = true
        (result.exceptionOrNull() as? AppException)?.let { reduce { state.copy(resource = Resource.Error(it)) } }
    }
    result.onSuccess {
        store.startWaitingAiResponse()
    }
}
