/*
 * Builds a text field from RoundedTextFieldParams by pairing a BasicTextField with Material's
 * DecorationBox, so it can carry its own border in place of the Material outline. One interaction
 * source is shared by both, and the focus it reports picks the border and text colours. Focus
 * changes are also passed to the changedFocused callback.
 */
package restaurant.guru.ui.textfields

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A Material text field drawn from parameters: with rounded set it gets a 1dp outline of
 * cornerRadius whose colour follows the state (borderColors by error, focus or neither, or
 * borderColor when borderColors is null). The text sits paddingValue in from every edge unless
 * contentPadding is given; trailingContent is drawn under the text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RoundedBorderedTextField(parameters: RoundedTextFieldParams) = with(parameters) {
    // When the caller gives no source, a remembered one keeps focus state across recompositions.
    // The field and the decoration must share it so both agree on focus.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()
    val shape = RoundedCornerShape(cornerRadius)
    // Error outranks focus; a null borderColors uses borderColor in every state.
    val outlineColor = when {
        borderColors == null -> borderColor
        isError -> borderColors.errorColor
        isFocused -> borderColors.focusedColor
        else -> borderColors.unfocusedColor
    }
    // Picks from colors in the order disabled, error, focused, then unfocused.
    val textColor = when {
        !enabled -> colors.disabledTextColor
        isError -> colors.errorTextColor
        isFocused -> colors.focusedTextColor
        else -> colors.unfocusedTextColor
    }
    // The colour is merged into textStyle so it overrides any colour the style holds. A
    // single-line field always gets maxLines 1, and the cursor takes the error colour while
    // isError holds. An explicit placeholder slot wins over placeholderText, and a null label
    // shows no label.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .then(if (rounded) Modifier.border(1.dp, outlineColor, shape) else Modifier)
            .onFocusChanged { changedFocused(it.isFocused) },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = source,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = {
                    Column {
                        // The Column places trailingContent beneath the typed text inside the
                        // decoration's padding, not beside it like the trailing icon.
                        innerTextField()
                        trailingContent?.invoke()
                    }
                },
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = source,
                isError = isError,
                label = label?.let { { Text(it) } },
                placeholder = placeholder
                    ?: placeholderText?.let { { Text(it, color = placeholderTextColor) } },
                leadingIcon = leadingIcon.content,
                trailingIcon = trailingIcon.content,
                supportingText = supportingText,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding ?: PaddingValues(paddingValue),
            )
        }
    )
}
