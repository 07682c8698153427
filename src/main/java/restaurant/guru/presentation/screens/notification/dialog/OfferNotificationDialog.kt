/*
 * Shows a notification offer as a white rounded card inside BaseAppDialog, with an icon and a
 * one-line title, a description and one button. The button reports the user's choice through
 * onSetNotificationClick, and closing the dialog is left to BaseAppDialog via onDismiss. While
 * composing, it also clears the dim behind the dialog window.
 */
package restaurant.guru.presentation.screens.notification.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.DialogWindowProvider

import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.dialog.BaseAppDialog
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.LightsWhite
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun OfferNotificationDialog(
    onSetNotificationClick: () -> Unit,
    onDismiss: () -> Unit
) {
    BaseAppDialog(onClose = onDismiss) {
        // Remove the dimming behind the dialog window
        val view = LocalView.current
        // The cast relies on this content being hosted in a dialog window, whose root view's
        // parent implements DialogWindowProvider.
        val dialogWindow = (view.parent as DialogWindowProvider).window
        // This runs on every recomposition and sets the same value each time; 0f leaves the screen
        // behind the card fully visible.
        dialogWindow.setDimAmount(0f)

        val padding = MaterialTheme.dimens
        // Modifier order matters here. The first 16dp padding is an outer margin. The shadow with
        // clip = true cuts the white background to the 16dp rounded corners. The last padding
        // (20dp vertical, 40dp horizontal) spaces the content inside the white area.
        Column(
            modifier = Modifier
                .padding(horizontal = padding.dp16)
                .shadow(
                    elevation = padding.dp6,
                    shape = RoundedCornerShape(padding.dp16),
                    clip = true
                )
                .background(LightsWhite)
                .padding(vertical = padding.dp20, horizontal = padding.dp40)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // A null contentDescription marks the icon as decorative. Color.Unspecified keeps
                // the drawable's own colors.
                Icon(
                    painter = painterResource(id = R.drawable.ic_notification),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.padding(top = padding.dp10)
                )
                SpacerWidth(padding.dp10)
                // weight(1f) gives the title all the width the icon does not use, so a long title
                // is cut to one line with an ellipsis.
                Text(
                    text = stringResource(id = R.string.notification_geo_title),
                    style = typography.titleAkrobatH2,
                    color = DarkGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
            }
            SpacerHeight(padding.dp16)
            Text(
                text = stringResource(id = R.string.notification_offer_dialog_description),
                style = typography.robotoNormal15sp,
                color = DarkGrey,
                textAlign = TextAlign.Center
            )
            SpacerHeight(padding.dp16)
            // Only the callback runs here; this composable does not close the dialog after the
            // click.
            SecondaryButtonNormal(text = stringResource(id = R.string.notification_dialog_set_notification_button_title)) {
                onSetNotificationClick.invoke()
            }
        }
    }
}
