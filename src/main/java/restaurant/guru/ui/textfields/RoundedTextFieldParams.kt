package restaurant.guru.ui.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import restaurant.guru.ui.theme.grey

/**
 * Bundles every input of a rounded text field into one value. contentPadding, borderColors,
 * colors, cornerRadius, paddingValue, textStyle and rounded have no defaults, so each caller must
 * pass them, nullable ones included. maxLines defaults to 1 regardless of singleLine, so a
 * multi-line field must raise maxLines as well as keep singleLine false.
 */
internal data class RoundedTextFieldParams(
    val modifier: Modifier,
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val changedFocused: (Boolean) -> Unit = {},
    val isError: Boolean = false,
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val label: String? = null,
    val placeholderText: String? = null,
    val contentPadding: PaddingValues?,
    val placeholder: @Composable (() -> Unit)? = null,
    val supportingText: @Composable (() -> Unit)? = null,
    val trailingContent: @Composable (() -> Unit)? = null,
    val colors: TextFieldColors,
    val borderColors: TextFieldBorderColors?,
    val cornerRadius: Dp,
    val paddingValue: Dp,
    val textStyle: TextStyle,
    val rounded: Boolean,
    val borderColor: Color = grey,
    val leadingIcon: TextFieldInnerIcon = TextFieldInnerIcon.None,
    val trailingIcon: TextFieldInnerIcon = TextFieldInnerIcon.None,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val singleLine: Boolean = false,
    val interactionSource: MutableInteractionSource? = null,
    val minLines: Int = 1,
    val maxLines: Int = 1,
    val placeholderTextColor: Color = grey,
)
