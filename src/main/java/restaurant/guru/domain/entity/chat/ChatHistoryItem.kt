/*
 * Describes one past conversation by title, date and hash, all kept as plain strings.
 */
package restaurant.guru.domain.entity.chat

data class ChatHistoryItem(
    val title: String,
    val date: String,
    val hash: String
)
