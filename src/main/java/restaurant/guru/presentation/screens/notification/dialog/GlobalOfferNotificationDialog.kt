/*
 * Shows a dialog that invites the user to turn on offer notifications, drawn as a single rounded
 * white card inside BaseAppDialog. The caller supplies two callbacks: the primary button calls
 * onSetNotificationClick, while both the base dialog's close action and the "not now" button call
 * onDismiss. The dialog holds no state of its own, so whether it stays on screen depends on how
 * the caller reacts to those callbacks.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.button.TransparentButton
import restaurant.guru.ui.dialog.BaseAppDialog
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Neither callback closes the dialog here, so the caller must stop composing it when either one
 * fires.
 */
@Composable
fun GlobalOfferNotificationDialog(onSetNotificationClick: () -> Unit, onDismiss: () -> Unit) {

    // Modifier order matters: the outer padding insets the card from the dialog edges, and shadow
    // with clip = true rounds and clips the corners before the white background is painted. The
    // inner padding then spaces the content within the card, so putting background before shadow
    // would paint square corners.
    BaseAppDialog(
        onClose = onDismiss,
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .shadow(
                        elevation = MaterialTheme.dimens.dp6,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp16),
                        clip = true
                    )
                    .background(lightsWhite)
                    .padding(horizontal = MaterialTheme.dimens.dp40, vertical = MaterialTheme.dimens.dp20)
                    .fillMaxWidth()
            ) {

                // Children align at their bottoms, so the icon's top padding adds to its height
                // instead of shifting it below the title.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A tint of Color.Unspecified keeps the drawable's own colors instead of the
                    // default content tint, and the null description marks the icon as decorative.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_notification),
                        contentDescription = null,
                        modifier = Modifier.padding(top = MaterialTheme.dimens.dp10),
                        tint = Color.Unspecified
                    )

                    SpacerWidth(MaterialTheme.dimens.dp10)

                    // Weight gives the title whatever width the icon and spacer leave, and
                    // maxLines = 1 ends a long title with an ellipsis rather than wrapping it.
                    Text(
                        text = stringResource(R.string.notification_geo_title),
                        modifier = Modifier.weight(1f),
                        color = darkGrey,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.titleAkrobatH2,
                    )
                }

                SpacerHeight(MaterialTheme.dimens.dp16)

                Text(
                    text = stringResource(R.string.notification_offer_dialog_description),
                    color = darkGrey,
                    textAlign = TextAlign.Center,
                    style = typography.robotoNormal15sp,
                )

                SpacerHeight(MaterialTheme.dimens.dp16)

                SecondaryButtonNormal(
                    text = stringResource(R.string.notification_dialog_set_notification_button_title),
                    onClick = onSetNotificationClick
                )

                // Reuses onDismiss, so "not now" acts exactly like closing the dialog.
                TransparentButton(
                    text = stringResource(R.string.not_now),
                    onClick = onDismiss
                )

                val context = LocalContext.current
                // The string is read as raw text and then parsed by fromHtml, so HTML markup
                // written in the resource becomes styled or linked text. Calling toString drops
                // any spans that getText returned.
                val text = context.resources.getText(R.string.notification_global_dialog_profile_text).toString()

                Text(modifier = Modifier.fillMaxWidth(), text = AnnotatedString.fromHtml(text),
                    color = grey_65,
                    textAlign = TextAlign.Center,
                    style = typography.robotoNormal14sp,
                )
            }
        }
    )
}
