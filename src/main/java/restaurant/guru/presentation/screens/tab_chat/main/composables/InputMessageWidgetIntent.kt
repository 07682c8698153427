/*
 * Callbacks the message input raises, one for each edit's new value and one for each send-icon
 * tap.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.ui.text.input.TextFieldValue

interface InputMessageWidgetIntent {
    fun onInputChange(value: TextFieldValue)
    fun onTrailingIconClick()
}
