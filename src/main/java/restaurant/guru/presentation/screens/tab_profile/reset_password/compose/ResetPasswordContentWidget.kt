/*
 * Draws the reset-password screen from a ResetPasswordState snapshot and holds no state of its
 * own. Typing, the show/hide toggles and the save button go to a ResetPasswordIntent.
 * ResetPasswordContentWidget stacks a title, the two password fields, a save button and the
 * sign-in footer in one scrolling column, and PasswordFields renders the fields. Field text,
 * placeholders, masking and eye icons all come from state, so an edit or toggle shows only after
 * the intent updates the state and the screen recomposes.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.presentation.screens.login.sign_in.SignFooterWidget
import restaurant.guru.presentation.screens.tab_profile.reset_password.models.ResetPasswordIntent
import restaurant.guru.presentation.screens.tab_profile.reset_password.state.ResetPasswordState
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun ResetPasswordContentWidget(
    intent: ResetPasswordIntent,
    state: ResetPasswordState,
    paddingValues: PaddingValues
) {
    // The padding(paddingValues) call comes before fillMaxSize and background, so the outer insets
    // stay outside the lightsWhite fill. With verticalScroll, the fields, button and footer stay
    // reachable when the screen height is short. Because navigationBarsPadding comes after the
    // scroll modifier, it pads the scrolled content, so the footer's end clears the navigation
    // bar.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(lightsWhite)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp24)
                .fillMaxWidth(),
            text = state.title,
            color = darkGrey,
            style = typography.titleAkrobatH2
        )
        // PasswordFields has no container of its own, so its fields, spacers and optional error
        // text go straight into this Column, between the title and the spacer above the button.
        PasswordFields(intent, state)
        SpacerHeight(MaterialTheme.dimens.dp24)
        // onSaveClick takes no arguments, so the button passes no field values and only signals
        // the intent.
        SecondaryButtonNormal(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimens.dp16),
            text = state.buttonTitle,
            onClick = intent::onSaveClick
        )
        // The footer is the last child, so it sits below the button and scrolls with the rest of
        // the content.
        SignFooterWidget()
    }
}

@Composable
private fun PasswordFields(intent: ResetPasswordIntent, state: ResetPasswordState) {
    // remember(intent) keeps one callback instance per intent object, and a new intent creates new
    // callbacks. KeyboardType.Password only picks the keyboard. Masking comes from
    // passwordVisualTransformation, and the trailing icon's resource comes from
    // passwordVisualIcon, so the icon tap changes what is shown only through the intent.
    AppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16),
        value = state.passwordField,
        onValueChange = remember(intent) { intent::onPasswordChange },
        label = state.passwordFieldPlaceHolder,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        visualTransformation = state.passwordVisualTransformation,
        trailingIcon = TextFieldInnerIcon.PainterIcon(
            painter = painterResource(state.passwordVisualIcon),
            clickable = remember(intent) { intent::onTogglePasswordClick },
            tint = grey
        ),
        containerColor = color208,
    )
    // Gap between the two fields. The second field has the same layout and callback pattern, but
    // with the repeat-password members.
    SpacerHeight(MaterialTheme.dimens.dp10)
    // Only this field reports a mismatch. When isError is set, the third border colour, color203,
    // marks the error, matching the message text below. The first field keeps the default border
    // colours.
    AppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16),
        value = state.repeatPasswordField,
        onValueChange = remember(intent) { intent::onRepeatPasswordChange },
        label = state.repeatPasswordFieldPlaceHolder,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        visualTransformation = state.repeatPasswordVisualTransformation,
        trailingIcon = TextFieldInnerIcon.PainterIcon(
            painter = painterResource(state.repeatPasswordVisualIcon),
            clickable = remember(intent) { intent::onToggleRepeatPasswordClick },
            tint = grey
        ),
        containerColor = color208,
        borderColors = TextFieldBorderColors(
            Color.Unspecified,
            Color.Unspecified,
            color203
        ),
        isError = state.isNoComparePasswords
    )
    // When isNoComparePasswords is true, a 4 dp spacer and the message are added, and the message
    // ends 20 dp from the right edge. When it is false, neither is composed, so the 24 dp spacer
    // and the button move up directly under the second field.
    if (state.isNoComparePasswords) {
        SpacerHeight(MaterialTheme.dimens.dp4)
        Text(
            modifier = Modifier
                .padding(end = MaterialTheme.dimens.dp20)
                .fillMaxWidth(),
            text = state.isNoComparePasswordsMessage,
            color = color203,
            textAlign = TextAlign.End,
            style = typography.bodyXsRegularRoboto
        )
    }
}
