/*
 * Maps domain chat messages to chat rows by sender type, and turns waiting content into its stored
 * message or else a loading AI row.
 */
package restaurant.guru.presentation.screens.tab_chat.main.models

import restaurant.guru.domain.entity.chat.ChatMessage
import restaurant.guru.domain.entity.chat.ChatMessageSenderType
import restaurant.guru.domain.entity.chat.ChatWaitingContent

/**
 * Buttons are read only for AI messages, so a user message keeps none.
 */
fun ChatMessage.toUi(): ChatItemUi = if (senderType == ChatMessageSenderType.AI) {
    ChatItemUi.AIMessage(
        content = message,
        time = this.time,
        isLoading = false,
        button = buttons.map {
            // Each domain button maps one to one in the same order, with link becoming deeplink.
            AiMessageButtonUi(
                title = it.title,
                deeplink = it.link,
                chatMessageButtonType = it.buttonType,
                location = it.location,
            )
        }
    )
} else {
    ChatItemUi.UserMessage(
        content = message,
        time = time
    )
}

// Without a message yet, show the waiting text as a loading AI message.
fun ChatWaitingContent.toUiMessage(): ChatItemUi = message?.toUi() ?: ChatItemUi.AIMessage(
    content = waitingMessage,
    isLoading = true,
)
