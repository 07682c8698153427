/*
 * Draws a stateless full-screen form for changing the account email: a toolbar with a back arrow,
 * an explanatory line, an email field, a masked password field and a save button pinned to the
 * bottom. The email and password values come in from the caller as TextFieldState. Every user
 * action goes to ProfileEditEmailIntent rather than being handled here: back, each edit of either
 * field, and the save click call onBackClick, onEmailChange, onPasswordChange and onApplyChanges.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_profile.editEmail.state.ProfileEditEmailIntent
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.toolbar.Toolbar

import unnamed.arrowBack32

/**
 * Holds no state of its own, so typed text appears only after the caller passes back updated email
 * and password states in response to the change callbacks.
 */
@Composable
fun ProfileEditEmailWidget(
    email: TextFieldState,
    password: TextFieldState,
    intent: ProfileEditEmailIntent,
) {
    // navigationBarsPadding comes before background, so lightsWhite fills only the inset area and
    // not the strip behind the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(lightsWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(id = R.string.profile_edit_title_change_email),
            leftIcon = arrowBack32,
            onLeftClick = { intent.onBackClick() }
        )
        Text(
            text = stringResource(id = R.string.profile_edit_description_change_email),
            modifier = Modifier.padding(16.dp),
            color = darkGrey,
            style = typography.bodyMnormalRoboto.medium
        )

        // Unlike the password field below, this one receives the whole TextFieldState, not just
        // its value.
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            state = email,
            onValueChange = {
                intent.onEmailChange(it)
            },
            label = stringResource(id = R.string.profile_edit_email)
        )


        SpacerHeight(height = MaterialTheme.dimens.dp10)


        // Only password.value is passed, so nothing else held in the password state reaches this
        // field. The visual transformation masks just the displayed characters, and
        // onPasswordChange still gets the raw text. Focused and unfocused borders are Unspecified,
        // so only the error border gets an explicit colour.
        AppTextField(modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = 0.dp),
            value = password.value,
            onValueChange = {
                intent.onPasswordChange(it)
            },
            label = stringResource(R.string.login_field_password),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
            ),
            visualTransformation = PasswordVisualTransformation(),
            containerColor = color208,
            borderColors = TextFieldBorderColors(
                focusedColor = Color.Unspecified,
                unfocusedColor = Color.Unspecified,
                errorColor = color203,
            ))

        // Inside the fillMaxSize Column, weight(1f) takes all leftover height and pushes the save
        // button to the bottom edge.
        Spacer(Modifier.weight(1f))
        // The click calls onApplyChanges directly, and this widget does not check either field
        // first.
        SecondaryButtonNormal(
            text = stringResource(R.string.profile_edit_button_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = {
                intent.onApplyChanges()
            }
        )

    }


}
