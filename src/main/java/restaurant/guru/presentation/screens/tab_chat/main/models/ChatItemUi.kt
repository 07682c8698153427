/*
 * Lists the chat row kinds: date header, user message and AI message.
 */
package restaurant.guru.presentation.screens.tab_chat.main.models

sealed class ChatItemUi {
    data class Date(
        val title: String,
    ) : ChatItemUi()

    data class UserMessage(
        val content: String,
        val time: String
    ) : ChatItemUi()

    /**
     * The defaults give empty text and time, no loading state and no buttons.
     */
    data class AIMessage(
        val content: String = "",
        val time: String = "",
        val isLoading: Boolean = false,
        val button: List<AiMessageButtonUi> = emptyList(),
    ) : ChatItemUi()
}
