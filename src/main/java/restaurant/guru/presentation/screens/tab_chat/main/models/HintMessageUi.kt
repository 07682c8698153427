package restaurant.guru.presentation.screens.tab_chat.main.models

/**
 * One suggested prompt shown above the chat input; tapping it sends its title.
 */
data class HintMessageUi(
    val title: String,
)
