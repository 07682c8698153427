/*
 * Shows a centred card asking the user to allow push notifications, with a title, a description,
 * an allow button and a plain-text decline option. The caller supplies two callbacks: the button
 * calls onAllowClick, while both the decline text and closing through BaseAppDialog's onClose call
 * onDisAllowClick.
 */
package restaurant.guru.presentation.screens.notification.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.dialog.BaseAppDialog
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Dismissing the dialog and tapping decline share one callback, so the caller cannot tell these
 * two actions apart.
 */
@Composable
fun NotificationSettingDialog(
    onAllowClick: () -> Unit, onDisAllowClick: () -> Unit
) = BaseAppDialog(
    onClose = onDisAllowClick
) {
    // Modifier order matters here: the first padding keeps the card 16dp from the dialog edges,
    // and the shadow clips to a rounded shape before the white background is drawn, which gives
    // the background rounded corners. The second padding then spaces the content inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .shadow(
                elevation = MaterialTheme.dimens.dp6,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp16),
                clip = true
            )
            .background(lightsWhite)
            .padding(horizontal = MaterialTheme.dimens.dp40, vertical = MaterialTheme.dimens.dp20)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.push_notification),
            color = darkGrey,
            style = typography.titleAkrobatH2
        )
        SpacerHeight(height = MaterialTheme.dimens.dp16)
        // Centred alignment keeps the description balanced when it wraps onto several lines.
        Text(
            text = stringResource(id = R.string.notification_setting_dialog_description),
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = typography.robotoNormal15sp
        )

        SpacerHeight(height = MaterialTheme.dimens.dp16)

        SecondaryButtonNormal(
            text = stringResource(id = R.string.allow),
            onClick = onAllowClick
        )

        SpacerHeight(height = MaterialTheme.dimens.dp16)

        // The padding comes after noRippleClickable, so the 8dp of vertical space above and below
        // the text also responds to taps.
        Text(
            text = stringResource(id = R.string.dis_allow),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp16))
                .noRippleClickable(onClick = { onDisAllowClick() })
                .padding(vertical = MaterialTheme.dimens.dp8),
            color = grey_65,
            textAlign = TextAlign.Center,
            style = typography.bodySmediumRoboto
        )
    }
}
