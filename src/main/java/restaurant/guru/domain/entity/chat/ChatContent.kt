/*
 * Bundles a chat's past conversation entries, its messages and the promts strings.
 */
package restaurant.guru.domain.entity.chat

data class ChatContent(
    val histories: List<ChatHistoryItem>,
    val message: List<ChatMessage>,
    val promts: List<String>
)
