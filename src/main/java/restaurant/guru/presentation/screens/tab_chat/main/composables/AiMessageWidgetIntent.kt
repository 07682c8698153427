/*
 * A single-method callback that is run when an AI message widget's button is clicked.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi

fun interface AiMessageWidgetIntent {
    fun onAiMessageWidgetButtonClick(button: AiMessageButtonUi)
}
