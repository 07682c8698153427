/*
 * Pairs a message that may be null with a waiting text and the promts strings.
 */
package restaurant.guru.domain.entity.chat

data class ChatWaitingContent(
    val message: ChatMessage?,
    val waitingMessage: String,
    val promts: List<String>,
)
