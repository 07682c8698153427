/*
 * Groups the border colors for unfocused, focused and error states.
 */
package restaurant.guru.ui.textfields

import androidx.compose.ui.graphics.Color

data class TextFieldBorderColors(
    val unfocusedColor: Color,
    val focusedColor: Color,
    val errorColor: Color,
)
