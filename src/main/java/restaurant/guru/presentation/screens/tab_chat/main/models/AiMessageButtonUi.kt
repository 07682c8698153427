/*
 * Holds one button shown on an AI chat message.
 */
package restaurant.guru.presentation.screens.tab_chat.main.models

import restaurant.guru.domain.entity.chat.ChatMessageButtonType
import restaurant.guru.location.domain.model.Location

/**
 * ChatMessage.toUi builds one per domain button, filling deeplink from the button's link field.
 */
data class AiMessageButtonUi(
    val title: String,
    val deeplink: String,
    val chatMessageButtonType: ChatMessageButtonType,
    val location: Location,
)
