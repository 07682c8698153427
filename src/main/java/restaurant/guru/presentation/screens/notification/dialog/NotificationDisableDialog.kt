/*
 * Shows a confirmation dialog that asks whether to turn off notifications, and only while the
 * given State holds true. The caller owns that State and decides what each button does. The dialog
 * never changes the State itself, so a callback has to clear it to close the dialog. Inside is a
 * title, a description and a row with the two choices.
 */
package restaurant.guru.presentation.screens.notification.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.R
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.dialog.BaseAppDialog
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * All three callbacks are passed straight to the dialog and buttons. None of them hides the
 * dialog, so the caller must set its state to false.
 */
@Composable
fun NotificationDisableDialog(
    state: State<Boolean>,
    onDontDisableClick: () -> Unit,
    onDisableClick: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Reading state.value during composition subscribes this composable to it. Flipping the value
    // to true recomposes and shows the dialog, and false renders nothing.
    if (!state.value) return

    // onDismiss defaults to an empty lambda, so without a caller handler a close request leaves
    // the state unchanged and the dialog stays up.
    BaseAppDialog(
        false,
        onClose = onDismiss
    ) {
        // Modifier order matters here. The first padding makes a 16dp margin outside the white
        // rounded card, and the padding after background insets the content by 16dp horizontally
        // and 20dp vertically inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp16)
                )
                .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.disable_notification_title),
                modifier = Modifier.fillMaxWidth(),
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = typography.titleAkrobatH2,
            )

            SpacerHeight(MaterialTheme.dimens.dp16)

            Text(
                text = stringResource(R.string.disable_notification_description),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = typography.robotoNormal15sp,
            )

            SpacerHeight(MaterialTheme.dimens.dp16)

            // IntrinsicSize.Max sizes the row from its children's widest intrinsic widths. The
            // centred row is therefore only as wide as the buttons need.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) gives both buttons an equal share as their upper limit,
                // while letting each stay narrower than that share. Keeping notifications gets the
                // primary style, and disabling gets the secondary one.
                PrimaryButtonNormal(
                    modifier = Modifier.weight(1f, fill = false),
                    text = stringResource(R.string.disable_notification_button_dont_disable),
                    values = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
                    onClick = onDontDisableClick
                )

                SpacerWidth(MaterialTheme.dimens.dp12)

                SecondaryButtonNormal(
                    modifier = Modifier.weight(1f, fill = false),
                    text = stringResource(R.string.disable_notification_button_disable),
                    values = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
                    onClick = onDisableClick
                )
            }
        }

    }
}
