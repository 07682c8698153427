/*
 * Marks whether a chat message came from the user or the AI.
 */
package restaurant.guru.domain.entity.chat

enum class ChatMessageSenderType {
    User, AI
}
