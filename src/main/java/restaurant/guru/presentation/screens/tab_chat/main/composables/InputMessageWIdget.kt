/*
 * Renders the chat message input as a full-width text field with a send icon at its end, and
 * passes text edits and icon taps to the given InputMessageWidgetIntent. The caller owns the text
 * state and the enable flag, and the widget derives the icon's tint and clickability from them on
 * every recomposition.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.Color203
import restaurant.guru.ui.theme.dimens

@Composable
fun InputMessageWidget(
    inputState: TextFieldState,
    intent: InputMessageWidgetIntent,
    isSendMessageEnable: State<Boolean>,
    onFocusChanged: (FocusState) -> Unit,
) {
    // Send icon tint and whether it is clickable
    val iconPair = if (isSendMessageEnable.value) {
        // When sending is enabled, the text only changes the tint: blank input such as "   " keeps
        // the default tint, yet taps still reach onTrailingIconClick.
        if (inputState.isNotBlank()) {
            Pair(Color203, true)
        } else {
            Pair(Color.Unspecified, true)
        }
    } else {
        // When sending is disabled, the icon is neither highlighted nor clickable, whatever the
        // text holds.
        Pair(Color.Unspecified, false)
    }

    // Focus changes reach the caller through the modifier, not through the intent.
    SecondaryAppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .onFocusChanged(onFocusChanged),
        state = inputState,
        onValueChange = intent::onInputChange,
        label = stringResource(R.string.chat_placeholder),
        contentPadding = PaddingValues(
            start = MaterialTheme.dimens.dp10,
            top = MaterialTheme.dimens.dp16,
            bottom = MaterialTheme.dimens.dp16
        ),
        trailingIcon = TextFieldInnerIcon.PainterIcon(
            painter = painterResource(R.drawable.ic_send_message),
            tint = iconPair.first,
            size = MaterialTheme.dimens.dp18,
            isClickEnable = iconPair.second,
            clickable = intent::onTrailingIconClick
        ),
    )
}
