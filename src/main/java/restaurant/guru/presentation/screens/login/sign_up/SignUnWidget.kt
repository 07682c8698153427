/*
 * Renders a stateless sign-up form in Jetpack Compose as a single scrolling column: a top bar, the
 * social sign-in header, name, email, password and repeat-password fields, a sign-up button, a
 * description and a sign-in button. Every value, visibility flag and button state comes in as a
 * parameter, and every user action goes back out through a callback. The caller owns all state and
 * must recompose with new values before anything on screen changes. Back navigation has two entry
 * points, the system back gesture and the cross icon, and both call onBackClick.
 */
package restaurant.guru.presentation.screens.login.sign_up

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.login.sign_in.SignFooterWidget
import restaurant.guru.presentation.screens.login.sign_in.SignHeaderWidget
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.Color206
import restaurant.guru.ui.theme.Color208
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.Grey
import restaurant.guru.ui.theme.Grey_65
import restaurant.guru.ui.theme.LightsWhite
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Field contents come from the four TextFieldState arguments, and edits are reported only through
 * the matching on…Change lambdas. The two visibility flags each drive both a field's trailing icon
 * and its masking. isEmailInvalid only adds an error line under the email field; it does not
 * change the field itself.
 */
@Composable
fun SignUnWidget(
    isPasswordVisible: Boolean,
    isRepeatPasswordVisible: Boolean,
    isGoogleEnabled: Boolean,
    isFacebookEnabled: Boolean,
    isEmailInvalid: Boolean,
    name: TextFieldState,
    email: TextFieldState,
    password: TextFieldState,
    repeatPassword: TextFieldState,
    signUpButtonState: ButtonLogicalState,
    onNameChange: (value: TextFieldValue) -> Unit,
    onEmailChange: (value: TextFieldValue) -> Unit,
    onPasswordChange: (value: TextFieldValue) -> Unit,
    onRepeatPasswordChange: (value: TextFieldValue) -> Unit,
    onPasswordHideShowClick: () -> Unit,
    onRepeatPasswordHideShowClick: () -> Unit,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Vertical scrolling lets the form stay reachable when it is taller than the screen, for
    // example while the keyboard is open. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LightsWhite)
            .verticalScroll(state = rememberScrollState())
    ) {
        // While this composable is in the composition, the system back press is consumed here and
        // sent to onBackClick. It therefore behaves the same as tapping the cross icon in the top
        // bar.
        BackHandler(onBack = { onBackClick() })

        // The top bar has a fixed 58dp height, with the logo, title and close icon centred
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(color = Color208)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_rg),
                contentDescription = null,
            )
            // weight(1f) gives the title all width the logo and icon leave free, which pushes the
            // cross icon to the right edge.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
                text = stringResource(id = R.string.title),
                style = typography.titleAkrobatH4,
                color = DarkGrey
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                tint = Grey_65,
                modifier = Modifier.clickable { onBackClick() }
            )
        }

        SignHeaderWidget(
            showGoogle = isGoogleEnabled,
            showFacebook = isFacebookEnabled,
            onGoogleClick = onGoogleClick,
            onFacebookClick = onFacebookClick,
        )

        // Unlike the email field below, the name field has a fixed 50dp height.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = name,
            onValueChange = onNameChange,
            label = stringResource(id = R.string.login_field_name)
        )

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // The email keyboard type only changes the on-screen keyboard layout; it does not validate
        // the input, which is signalled separately through isEmailInvalid.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = email,
            onValueChange = onEmailChange,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            ),
            label = stringResource(id = R.string.login_field_email),
        )

        // When the flag is true, a 2dp spacer and the error text are inserted between the email
        // field and the next spacer, so every element below shifts down. When it is false, nothing
        // is added.
        if (isEmailInvalid) {

            SpacerHeight(height = MaterialTheme.dimens.dp2)

            Text(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.error_message_email_invalid),
                style = typography.bodySnormalRoboto,
                color = Color206
            )
        }

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // isPasswordVisible selects both the icon and the transformation. For example, false gives
        // ic_password_hide with masked characters, and true gives ic_password_show with plain
        // text. Tapping the icon only calls onPasswordHideShowClick, so the field stays as it is
        // until the caller flips the flag.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = password,
            onValueChange = onPasswordChange,
            label = stringResource(id = R.string.login_field_password),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            trailingIcon = TextFieldInnerIcon.PainterIcon(
                painter = painterResource(
                    id = if (isPasswordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
                ),
                tint = Grey,
                size = MaterialTheme.dimens.dp20,
                clickable = onPasswordHideShowClick
            ),
            visualTransformation = if (isPasswordVisible) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
        )

        SpacerHeight(height = MaterialTheme.dimens.dp10)

        // The repeat field has its own flag and callback, so its masking toggles independently of
        // the first password field.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = repeatPassword,
            onValueChange = onRepeatPasswordChange,
            label = stringResource(id = R.string.login_field_repeat_password),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            trailingIcon = TextFieldInnerIcon.PainterIcon(
                painter = painterResource(
                    id = if (isRepeatPasswordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide
                ),
                tint = Grey,
                size = MaterialTheme.dimens.dp20,
                clickable = onRepeatPasswordHideShowClick
            ),
            visualTransformation = if (isRepeatPasswordVisible) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }
        )

        SpacerHeight(height = MaterialTheme.dimens.dp25)

        // signUpButtonState is passed through unchanged, so how the button looks and behaves in
        // each state is decided by the caller's value together with SecondaryButtonNormal.
        SecondaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = signUpButtonState,
            text = stringResource(id = R.string.login_button_sign_up),
            onClick = onSignUpClick
        )

        SpacerHeight(height = MaterialTheme.dimens.dp25)

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = typography.bodySmediumRoboto,
            text = stringResource(id = R.string.login_sign_up_description),
            color = DarkGrey
        )

        SpacerHeight(height = MaterialTheme.dimens.dp15)

        // No state argument is passed here, so this button always uses whatever default
        // PrimaryButtonNormal declares.
        PrimaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.sig_in),
            onClick = onSignInClick
        )

        // SignFooterWidget takes no arguments, so nothing in this form's state affects it.
        SignFooterWidget()

        // imePadding gives this trailing spacer a height equal to the keyboard inset. Inside the
        // scrolling column, this lets the user scroll the last controls up above an open keyboard.
        Spacer(
            modifier = Modifier.imePadding()
        )
    }
}
