/*
 * Draws a sign-in screen as one scrolling column. From top to bottom it shows a brand bar, an
 * optional bordered message, the social sign-in header, email and password fields each with its
 * own error text, a recovery link, sign-in and sign-up buttons, and a footer. The widget holds no
 * state of its own: every value arrives as a parameter and every tap or edit goes out through a
 * callback. The caller therefore owns validation, password visibility and navigation, and must
 * recompose the widget with updated field states after each onEmailChange or onPasswordChange.
 */
package restaurant.guru.presentation.screens.login.sign_in

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * A null message hides the notice box. passwordVisible switches both the eye icon and the masking.
 * showEmailError and showPasswordError only decide whether the fixed error strings appear, since
 * nothing here inspects the field contents.
 */
@Composable
internal fun SignInWidget(
    message: String?,
    passwordVisible: Boolean,
    showEmailError: Boolean,
    showPasswordError: Boolean,
    showGoogle: Boolean,
    showFacebook: Boolean,

    email: TextFieldState,
    password: TextFieldState,

    onEmailChange: (TextFieldValue) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onPasswordRecoveryClick: () -> Unit,
    onPasswordHideShowClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onSystemBackClick: () -> Unit,
) {
    // verticalScroll gives its children unbounded height, so no child can use fillMaxHeight or a
    // vertical weight. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightsWhite)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because enabled is always true, this handler takes every system back press while the
        // screen is shown. The default back behaviour is lost unless onSystemBackClick performs
        // it.
        BackHandler(
            enabled = true,
            onBack = { onSystemBackClick() },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(color208)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_rg),
                contentDescription = null
            )
            // weight(1f) gives the title all the row width left after the logo, so a long title
            // wraps instead of pushing the logo out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
                text = stringResource(R.string.title),
                style = typography.titleAkrobatH4,
                color = darkGrey,
            )
        }
        // When message is null, neither the spacer nor the box is drawn. Any non-null message,
        // even an empty one, draws the bordered box. The padding before border insets the outline
        // by 16dp, and the padding after it puts 10dp between the outline and the text.
        message?.also { text ->
            SpacerHeight(MaterialTheme.dimens.dp24)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .border(
                        width = 1.dp,
                        color = color206,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                text = text,
                style = typography.bodySnormalRoboto,
                color = color206,
            )
        }
        // Which social buttons appear depends on showGoogle and showFacebook. Their clicks are
        // forwarded unchanged.
        SignHeaderWidget(
            showGoogle = showGoogle,
            showFacebook = showFacebook,
            onGoogleClick = onGoogleClick,
            onFacebookClick = onFacebookClick,
        )
        // The field does not store what the user types. Each edit goes to onEmailChange, and the
        // new text only appears once the caller passes an updated email state back in.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = email,
            onValueChange = { tfv -> onEmailChange(tfv) },
            label = stringResource(R.string.login_field_email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            colors = TextFieldBorderColors(
                Color.Transparent,
                Color.Transparent,
                color206,
            ),
        )
        // The 4dp spacer sits inside the condition, so a hidden error leaves no gap between the
        // field and the next spacer.
        if (showEmailError){
            SpacerHeight(MaterialTheme.dimens.dp4)
            Text(
                text = stringResource(R.string.empty_email_error),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                style = typography.bodySnormalRoboto,
                color = color206,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
        // When passwordVisible is false, PasswordVisualTransformation masks each character and the
        // hide icon is shown. When it is true, the text is shown as typed with the show icon.
        // Tapping the icon only calls onPasswordHideShowClick, so nothing changes until the caller
        // flips passwordVisible.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = password,
            onValueChange = { tfv -> onPasswordChange(tfv) },
            label = stringResource(R.string.login_field_password),
            trailingIcon = TextFieldInnerIcon.PainterIcon(
                painter = painterResource(if (passwordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide),
                tint = grey,
                size = MaterialTheme.dimens.dp20,
                clickable = { onPasswordHideShowClick() }
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            colors = TextFieldBorderColors(
                Color.Transparent,
                Color.Transparent,
                color206,
            ),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
        )
        // This works like the email error: the text and its spacer appear only while the caller
        // sets showPasswordError.
        if (showPasswordError) {
            SpacerHeight(MaterialTheme.dimens.dp4)
            Text(
                text = stringResource(R.string.empty_password_error),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                style = typography.bodySnormalRoboto,
                color = color206,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
        // TopEnd alignment pushes the recovery link to the end edge, which is the right side in
        // left-to-right layouts.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Because clickable is applied to the Text itself, only the text's own bounds respond
            // to taps, not the full-width box.
            Text(
                modifier = Modifier
                    .clickable(onClick = { onPasswordRecoveryClick() }),
                text = stringResource(R.string.login_button_password_recovery),
                style = typography.bodyMnormalRoboto
                    .copy(textDecoration = TextDecoration.Underline),
                color = color204,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp25)
        // The sign-in callback receives no arguments. The caller must read the email and password
        // from the same state it passes in here.
        SecondaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.sig_in),
            onClick = { onSignInClick() },
        )
        SpacerHeight(MaterialTheme.dimens.dp25)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.login_sign_in_description),
            style = typography.bodySmediumRoboto,
            color = darkGrey,
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        // Sign-up is shown as the primary button, below the explanation text, while sign-in uses
        // the secondary style.
        PrimaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.login_button_sign_up),
            onClick = { onSignUpClick() },
        )
        SignFooterWidget()
        // imePadding makes this spacer as tall as the keyboard inset. That extends the scrollable
        // content so the lower fields and buttons can be scrolled above the on-screen keyboard.
        Spacer(modifier = Modifier.imePadding())
    }
}
