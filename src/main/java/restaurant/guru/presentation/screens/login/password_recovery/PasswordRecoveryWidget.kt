/*
 * Draws a password recovery screen from top to bottom: a top bar, a title and description, an
 * optional error box, an email field, a send button and the footer shared with the sign-in screen.
 * It keeps no state of its own. The caller passes in the email field state, the error text and
 * whether to show that error. Every user action goes back out through the three callbacks. The
 * back arrow, the close cross and the system back gesture all lead to onCloseClick, and the whole
 * column scrolls vertically so the lower content stays reachable on short screens or when the
 * keyboard is open.
 */
package restaurant.guru.presentation.screens.login.password_recovery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.login.sign_in.SignFooterWidget
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun PasswordRecoveryWidget(
    email: TextFieldState,
    error: String,
    showError: Boolean,
    onEmailChange: (TextFieldValue) -> Unit,
    onPasswordRecoveryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Sends the system back press to the same close callback as the two top-bar icons, so every
    // way out of this screen goes through onCloseClick.
    BackHandler { onCloseClick() }
    // Remembered across recompositions, so the scroll position holds when the email or error
    // inputs change.
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .fillMaxSize()
            .background(lightsWhite)
            .verticalScroll(scrollState),
        Arrangement.Top,
        Alignment.Start
    ) {
        // This is a fixed 58 dp bar, with the back image at the start and the cross icon at the
        // end.
        Row(
            Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(color208)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back_red),
                contentDescription = null,
                modifier = Modifier.clickable { onCloseClick() })
            // The weighted spacer takes all free width in the row, which pushes the cross icon to
            // the far end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.clickable { onCloseClick() },
                tint = grey_65
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp25)
        Text(
            text = stringResource(R.string.login_password_recovery_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = darkGrey,
            style = typography.titleAkrobatH2
        )
        SpacerHeight(MaterialTheme.dimens.dp25)
        Text(
            text = stringResource(R.string.login_password_recovery_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = darkGrey,
            style = typography.bodySmediumRoboto
        )
        SpacerHeight(MaterialTheme.dimens.dp25)
        // Both conditions must hold: a blank message hides the box even when showError is true,
        // and when the box is hidden its 10 dp spacer is left out too.
        if (error.isNotBlank() && showError) {
            // The padding before the border insets the outlined box 16 dp from the screen edges.
            // The padding after the border puts 10 dp between the outline and the text.
            Text(
                text = error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .border(
                        width = MaterialTheme.dimens.dp1,
                        color = color206,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                    )
                    .padding(MaterialTheme.dimens.dp10),
                color = color206,
                style = typography.bodySnormalRoboto
            )
            SpacerHeight(MaterialTheme.dimens.dp10)
        }
        // Each edit is forwarded unchanged to onEmailChange. The email keyboard type only changes
        // the on-screen keyboard, and no format check is made here.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            state = email,
            onValueChange = { onEmailChange(it) },
            label = stringResource(id = R.string.login_field_email),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            )
        )
        SpacerHeight(MaterialTheme.dimens.dp25)
        // The trailing lambda only calls onPasswordRecoveryClick, so any check of the email or the
        // error is left to the caller.
        SecondaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.login_button_send_password_recovery)
        ) {
            onPasswordRecoveryClick()
        }
        // The footer from the sign-in screen ends the scrolling column.
        SignFooterWidget()
    }
}
