/*
 * Holds one message's text, time and sender kind, plus buttons that default to none.
 */
package restaurant.guru.domain.entity.chat

data class ChatMessage(
    val message: String,
    val time: String,
    val senderType: ChatMessageSenderType,
    val buttons: List<ChatMessageAiButton> = emptyList(),
)
