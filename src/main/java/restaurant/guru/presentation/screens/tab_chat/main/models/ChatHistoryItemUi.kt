/*
 * Holds one chat history entry as the screen shows it.
 */
package restaurant.guru.presentation.screens.tab_chat.main.models

data class ChatHistoryItemUi(
    val title: String,
    val date: String,
    val hash: String,
)
