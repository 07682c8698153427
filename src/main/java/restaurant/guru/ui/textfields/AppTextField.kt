/*
 * Defines two shared text-field composables and a preview. Each one turns its arguments into a
 * RoundedTextFieldParams and hands it to RoundedBorderedTextField. AppTextField takes a raw
 * TextFieldValue plus separate error flags. SecondaryAppTextField reads its text and error flag
 * from a TextFieldState and builds its own text colors. Both fix the corner radius at dimens.dp10
 * and the padding at dimens.dp6, so every field looks alike unless the caller passes colors,
 * modifiers or icons. DefaultPreview renders one primary field and two secondary variants side by
 * side.
 */
package restaurant.guru.ui.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.typography

/**
 * Primary field whose look is mostly driven by default arguments. The default colors expression
 * reads isError, value and containerColor, which Kotlin allows because they are declared earlier.
 * It is evaluated only when the caller omits colors. A caller who passes their own TextFieldColors
 * therefore loses the empty-text and error label rules below, and containerColor then has no
 * effect. borderColor and borderColors are both forwarded unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    focused: (Boolean) -> Unit = {},
    isError: Boolean = false,
    errorText: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    label: String? = null,
    supportingText: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    placeholder: @Composable (() -> Unit)? = null,
    textStyle: TextStyle? = null,
    leadingIcon: TextFieldInnerIcon = TextFieldInnerIcon.None,
    trailingIcon: TextFieldInnerIcon = TextFieldInnerIcon.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    minLines: Int = 1,
    maxLines: Int = 1,
    containerColor: Color = Color.Transparent,
    borderColor: Color = grey,
    borderColors: TextFieldBorderColors? = TextFieldBorderColors(
        unfocusedColor = grey_99,
        focusedColor = grey_99,
        errorColor = color206
    ),
    colors: TextFieldColors = ExposedDropdownMenuDefaults.textFieldColors(
        focusedTextColor = darkGrey,
        unfocusedTextColor = darkGrey,
        errorTextColor = color206,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        errorContainerColor = containerColor,
        focusedLabelColor = darkGrey,
        unfocusedLabelColor = if (isError) LocalContentColor.current
        else {
            // In the default colors, the unfocused label is darkGrey once any text is typed and
            // grey_99 while the text is empty. In error it takes the ambient LocalContentColor
            // instead. For example, value "" gives grey_99 and value "a" gives darkGrey. The
            // unfocused leading icon follows the same empty/non-empty rule.
            if (value.text.isNotEmpty()) darkGrey else grey_99
        },
        errorLabelColor = color206,
        unfocusedIndicatorColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        errorLeadingIconColor = color206,
        focusedLeadingIconColor = darkGrey,
        unfocusedLeadingIconColor = if (value.text.isNotEmpty()) darkGrey else grey_99,
        unfocusedPlaceholderColor = grey_99,
        errorPlaceholderColor = grey_99,
    )
) {
    // While in error state, the error text replaces the label
    var textFieldLabel = label
    // The swap needs both conditions. If isError is true but errorText is null, the normal label
    // stays. If errorText is set but isError is false, errorText is ignored.
    if (isError && errorText != null) textFieldLabel = errorText
    // A null textStyle falls back to typography.bodyLnormalRoboto. rounded is always true here,
    // whereas SecondaryAppTextField lets the caller choose it through outlined. No trailingContent
    // is forwarded from this function.
    RoundedBorderedTextField(
        parameters = RoundedTextFieldParams(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            changedFocused = focused,
            isError = isError,
            enabled = enabled,
            singleLine = singleLine,
            label = textFieldLabel,
            supportingText = supportingText,
            contentPadding = contentPadding,
            placeholder = placeholder,
            colors = colors,
            borderColors = borderColors,
            cornerRadius = MaterialTheme.dimens.dp10,
            paddingValue = MaterialTheme.dimens.dp6,
            textStyle = textStyle ?: typography.bodyLnormalRoboto,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            rounded = true,
            interactionSource = interactionSource,
            minLines = minLines,
            maxLines = maxLines,
            borderColor = borderColor
        )
    )
}

/**
 * Secondary field driven by a TextFieldState, from which it reads both the text and the error
 * flag. Here the colors parameter holds only the border colors. Text, label and container colors
 * are built inside the body, so callers cannot override them. The leading icon is given as a plain
 * Painter and wrapped below. It is not a TextFieldInnerIcon as in AppTextField.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecondaryAppTextField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    onValueChange: (TextFieldValue) -> Unit = {},
    focused: (Boolean) -> Unit = {},
    outlined: Boolean = true,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    label: String? = null,
    supportingText: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = typography.bodyLnormalRoboto,
    leadingIconPainter: Painter? = null,
    trailingIcon: TextFieldInnerIcon = TextFieldInnerIcon.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    minLines: Int = 1,
    maxLines: Int = 1,
    colors: TextFieldBorderColors = TextFieldBorderColors(
        unfocusedColor = grey_99,
        focusedColor = grey_99,
        errorColor = color206
    ),
) {
    // Read fresh from state on every recomposition, so the field follows whatever TextFieldState
    // the caller currently holds.
    val value = state.value
    // Drives both the isError flag passed on and the error branch of the label color.
    val errorChange = state.isError
    // Same label rule as AppTextField. In error the label takes LocalContentColor.current.
    // Otherwise it is darkGrey when state.isNotBlank() is true and grey_99 when it is false.
    val labelError = if (state.isError) LocalContentColor.current
    else {
        // The check here is state.isNotBlank(), unlike the text.isNotEmpty() check in
        // AppTextField's default colors.
        if (state.isNotBlank()) darkGrey else grey_99
    }
    // The container is color208 in the focused, unfocused and error states alike. All indicator
    // colors are transparent, so Material's underline never shows and any visible outline has to
    // come from borderColors.
    val colorsText = ExposedDropdownMenuDefaults.textFieldColors(
        focusedTextColor = darkGrey,
        unfocusedTextColor = darkGrey,
        errorTextColor = color206,
        focusedLabelColor = darkGrey,
        unfocusedLabelColor = labelError,
        errorLabelColor = color206,
        unfocusedIndicatorColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedContainerColor = color208,
        unfocusedContainerColor = color208,
        errorContainerColor = color208,
        errorLeadingIconColor = color206,
        focusedLeadingIconColor = darkGrey,
        unfocusedLeadingIconColor = if (state.isNotBlank()) darkGrey else grey_99,
        unfocusedPlaceholderColor = grey_99,
        errorPlaceholderColor = grey_99,
    )
    // Stays None when no painter is given, so no leading icon slot is filled.
    var leadingIconText: TextFieldInnerIcon = TextFieldInnerIcon.None
    // Only builds the wrapper when a painter exists.
    if (leadingIconPainter != null) {
        // Wraps the painter as a ComposableIcon so it fits the same TextFieldInnerIcon type that
        // AppTextField accepts directly.
        leadingIconText = TextFieldInnerIcon.ComposableIcon {
            // The Row centers the icon vertically within the slot.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Has dimens.dp16 padding on both sides and a fixed darkGrey tint, which overrides
                // any leading icon colors in colorsText. contentDescription is null, so the icon
                // carries no spoken label.
                Icon(
                    painter = leadingIconPainter,
                    contentDescription = null,
                    modifier = Modifier.padding(start = MaterialTheme.dimens.dp16, end = MaterialTheme.dimens.dp16),
                    tint = darkGrey
                )
            }
        }
    }
    // Differs from AppTextField in three ways. trailingContent is forwarded, rounded follows
    // outlined, and no borderColor argument is passed.
    RoundedBorderedTextField(
        RoundedTextFieldParams(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            changedFocused = focused,
            isError = errorChange,
            enabled = enabled,
            singleLine = singleLine,
            label = label,
            supportingText = supportingText,
            contentPadding = contentPadding,
            placeholder = placeholder,
            trailingContent = trailingContent,
            colors = colorsText,
            borderColors = colors,
            cornerRadius = MaterialTheme.dimens.dp10,
            paddingValue = MaterialTheme.dimens.dp6,
            textStyle = textStyle,
            leadingIcon = leadingIconText,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            rounded = outlined,
            interactionSource = interactionSource,
            minLines = minLines,
            maxLines = maxLines
        )
    )
}

/**
 * These annotations render the preview at several font scales and with dynamic color schemes, in
 * addition to the plain preview with system UI.
 */
@PreviewFontScale
@PreviewDynamicColors
@Preview(name = "PlainPreview", showBackground = true, showSystemUi = true)
@Composable
fun DefaultPreview() {
    // Stacks the sample fields top-start inside 16dp padding.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Primary field with empty text, so in the default colors the label and leading icon take
        // the grey_99 branch. Its modifier draws an extra dimens.dp1 darkGrey border with the same
        // dimens.dp10 radius that AppTextField uses for cornerRadius.
        AppTextField(
            modifier = Modifier
                .height(MaterialTheme.dimens.dp40)
                .border(
                    width = MaterialTheme.dimens.dp1,
                    color = darkGrey,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                ),
            value = TextFieldValue(""),
            onValueChange = {},
            isError = false,
            singleLine = true,
            placeholder = {
                Text(
                    text = "Default text",
                    style = LocalTextStyle.current.copy(
                        color = grey_99
                    )
                )
            },
            textStyle = typography.bodyLnormalRoboto,
            leadingIcon = TextFieldInnerIcon.VectorIcon(
                vector = search,
                tint = lightsGrey,
                modifier = Modifier.size(MaterialTheme.dimens.dp16)
            )
        )
        // Error variant. TextFieldState(isError = true) sends the label color down the
        // LocalContentColor branch and passes isError true to the field.
        SecondaryAppTextField(
            modifier = Modifier.height(MaterialTheme.dimens.dp50),
            state = TextFieldState(isError = true),
            onValueChange = {},
            singleLine = true,
            placeholder = {
                Text(
                    text = "Secondary text",
                    style = LocalTextStyle.current.copy(
                        color = grey_99
                    )
                )
            },
            textStyle = typography.bodyLnormalRoboto
        )
        // Non-outlined variant with rounded set to false. The modifier paints a color208
        // background with a dimens.dp10 rounded shape, matching the container color from
        // colorsText. trailingContent shows an HTML string resource parsed by
        // AnnotatedString.fromHtml, with link spans colored grey. Setting minLines and maxLines
        // both to 5 fixes the text area at five lines.
        SecondaryAppTextField(
            modifier = Modifier
                .background(color = color208, shape = RoundedCornerShape(MaterialTheme.dimens.dp10))
                .fillMaxWidth(),
            state = TextFieldState.INITIAL,
            onValueChange = {},
            outlined = false,
            singleLine = true,
            placeholder = {
                Text(
                    text = "Secondary text",
                    style = LocalTextStyle.current.copy(
                        color = grey_99
                    )
                )
            },
            trailingContent = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = AnnotatedString.fromHtml(
                        htmlString = stringResource(R.string.must_be_signed),
                        linkStyles = TextLinkStyles(style = SpanStyle(color = grey)),
                        linkInteractionListener = {
                        },
                    ),
                    style = typography.bodySnormalReadex,
                    color = darkGrey,
                )
            },
            textStyle = typography.bodyLnormalRoboto,
            minLines = 5,
            maxLines = 5
        )
    }
}
