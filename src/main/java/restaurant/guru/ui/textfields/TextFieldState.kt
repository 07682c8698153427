/*
 * Holds a text field's value with its error and visibility flags; the String constructor and
 * copy(text) both put the cursor after the last character.
 */
package restaurant.guru.ui.textfields

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class TextFieldState(
    val value: TextFieldValue = TextFieldValue(),
    val isError: Boolean = false,
    val showError: Boolean = true,
    val errorMessage: String = "",
    val isVisibleText: Boolean = false
) {
    constructor(
        text: String,
        isError: Boolean = false,
        showError: Boolean = true,
        errorMessage: String = "",
        isVisibleText: Boolean = false
    ) : this(
        TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        ), isError, showError, errorMessage, isVisibleText
    )

    /**
     * Read once from value at construction; data-class copies build new instances, so it follows
     * value.
     */
    val text: String = value.text

    fun isNotBlank(): Boolean {
        return text.isNotBlank()
    }

    fun copy(text: String = value.text): TextFieldState {
        // Keeps the flags and moves the cursor to the end, e.g. "abc" gives TextRange(3).
        return copy(value = value.copy(text = text, selection = TextRange(text.length)))
    }

    companion object {
        val INITIAL = TextFieldState()
    }
}
