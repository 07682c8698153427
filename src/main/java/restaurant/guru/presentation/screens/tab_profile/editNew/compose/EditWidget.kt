/*
 * Builds the profile edit screen: a header with the avatar, a photo-picker button and the
 * registration date, then the form fields. Every value shown is read from the ProfileEditInfo
 * passed in, and every tap or edit is handed to ProfileEditIntent, so these composables keep no
 * form state beyond the scroll position. EditAccount is the entry point and places
 * ProfileEditFields inside its scrolling Column. Text inputs pass their callbacks by function
 * reference, while city and email are read-only rows whose taps go to separate intent handlers.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.tab_profile.editNew.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_profile.editNew.models.ProfileEditInfo
import restaurant.guru.ui.KeyboardState
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.keyboardAsState
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.theme.brilliant
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Lays out the header row and then the fields in one vertically scrolling Column, so the form can
 * scroll when it is taller than the screen.
 */
@Composable
fun EditAccount(
    info: ProfileEditInfo,
    intent: ProfileEditIntent
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.dimens.dp16,
                    top = MaterialTheme.dimens.dp20,
                    end = MaterialTheme.dimens.dp16,
                    bottom = MaterialTheme.dimens.dp10
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(bottom = MaterialTheme.dimens.dp10),
                contentAlignment = Alignment.TopStart
            ) {
                // isBlank treats both "" and whitespace-only URLs as having no photo, so those
                // show the coloured circle with info.nameChar instead of a remote image.
                if (info.photoUrl.isBlank()) {
                    // Background comes after padding, so only the 90dp circle is filled and the
                    // 6dp end/bottom padding stays transparent. It matches the image branch so the
                    // gallery icon lands in the same spot.
                    Box(
                        modifier = Modifier
                            .padding(end = MaterialTheme.dimens.dp6, bottom = MaterialTheme.dimens.dp6)
                            .background(brilliant, CircleShape)
                            .size(size = MaterialTheme.dimens.dp90),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = info.nameChar,
                            color = lightsWhite,
                            style = typography.titleAkrobatH1.copy(fontSize = 45.sp)
                        )
                    }
                } else {
                    // Arguments are positional: URL, modifier, content scale. Crop fills the whole
                    // 90dp square before clip cuts it to a circle, so non-square photos are not
                    // letterboxed.
                    RemoteImage(
                        info.photoUrl,
                        Modifier
                            .padding(end = MaterialTheme.dimens.dp6, bottom = MaterialTheme.dimens.dp6)
                            .size(size = MaterialTheme.dimens.dp90)
                            .clip(CircleShape),
                        ContentScale.Crop
                    )
                }
                // Aligned BottomEnd in the Box, whose avatar leaves a 6dp end/bottom gap, so the
                // icon overlaps the avatar's lower-right edge. Clip comes before clickable, so the
                // touch ripple is circular.
                Image(
                    painter = painterResource(R.drawable.ic_gallery),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { intent.onPickPhotoClick() }
                        .align(Alignment.BottomEnd)
                )
            }
            SpacerWidth(width = MaterialTheme.dimens.dp20)

            // The registration date from info.dateSignIn is substituted into a formatted string
            // resource.
            Text(
                text = stringResource(R.string.profile_edit_date_registration, info.dateSignIn),
                color = greyLight,
                style = typography.bodyMnormalRoboto
            )
        }

        ProfileEditFields(info, intent)
        // While the soft keyboard is open, an extra 80dp at the bottom gives the scroll room to
        // move the lower fields above the keyboard. This spacer is dropped when the keyboard
        // closes.
        if (keyboardAsState().value == KeyboardState.Opened) {
            SpacerHeight(height = MaterialTheme.dimens.dp80)
        }
    }
}

@Composable
private fun ProfileEditFields(info: ProfileEditInfo, intent: ProfileEditIntent) {

    // Only the name field is wrapped in SelectionContainer. The other fields are not.
    SelectionContainer {
        SecondaryAppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.dimens.dp50)
                .padding(horizontal = MaterialTheme.dimens.dp16),
            state = info.nameTextFieldValue,
            onValueChange = intent::onNameChange,
            label = stringResource(R.string.profile_edit_name)
        )
    }
    SpacerHeight(MaterialTheme.dimens.dp16)

    // A Text styled as a field, so the city cannot be typed here and a tap goes to
    // intent.onSearchCityClick. Modifier order matters: outer padding is the 16dp screen margin,
    // background and clip give the rounded shape, clickable sits inside so the ripple follows it,
    // and inner padding (16/12dp) insets the text. When the city is blank, the placeholder string
    // is shown in grey. Otherwise the city is shown in darkGrey.
    Text(
        text = info.city.ifBlank { stringResource(R.string.profile_edit_location) },
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .clickable { intent.onSearchCityClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        color = if (info.city.isBlank()) grey else darkGrey,
        style = typography.bodyLnormalRoboto
    )
    SpacerHeight(MaterialTheme.dimens.dp16)
    // Same read-only row pattern as city. A blank email shows the placeholder in grey, and a tap
    // goes to intent.onEmailClick rather than editing in place.
    Text(
        text = info.email.ifBlank { stringResource(R.string.profile_edit_email) },
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .clickable { intent.onEmailClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        color = if (info.email.isBlank()) grey else darkGrey,
        style = typography.bodyLnormalRoboto
    )
    Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))
    // Each change goes straight to intent::onWebSiteChanged, and the shown text is whatever
    // info.webSite holds on the next recomposition.
    SecondaryAppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.dimens.dp50)
            .padding(horizontal = MaterialTheme.dimens.dp16),
        state = info.webSite,
        onValueChange = intent::onWebSiteChanged,
        label = stringResource(R.string.profile_edit_web)
    )

    Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))

    // A multi-line field showing up to 5 lines, with sentence capitalization on the keyboard. The
    // focused and unfocused border colours equal the background colour (color208), so the border
    // only stands out in the error state (color206). Its height is not fixed at 50dp like the
    // others. The trailing counter shows the current length against 160; for example, 42 typed
    // characters display "42 / 160".
    SecondaryAppTextField(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp10))
            .fillMaxWidth(),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        colors = TextFieldBorderColors(
            focusedColor = color208,
            unfocusedColor = color208,
            errorColor = color206
        ),
        state = info.aboutMe,
        maxLines = 5,
        singleLine = false,
        onValueChange = intent::onAboutChanged,
        placeholder = { Text(text = stringResource(R.string.profile_edit_about), style = typography.bodySnormalRoboto) },
        trailingContent = {
            // Character counter for the "about" text
            Text(
                text = "${info.aboutMe.text.length} / 160",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MaterialTheme.dimens.dp10),
                color = color204,
                textAlign = TextAlign.End,
                style = typography.bodySnormalRoboto
            )
        },
        textStyle = typography.bodyLnormalRoboto
    )

    // A bottom gap after the about field, so the last input does not sit flush against the end of
    // the scroll content.
    SpacerHeight(MaterialTheme.dimens.dp16)
}
