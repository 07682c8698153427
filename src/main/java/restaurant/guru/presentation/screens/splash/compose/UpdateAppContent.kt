/*
 * The dialog's behavior is set by isCanLaterUpdate. When the flag is true, a close button is
 * shown, and back, an outside tap or the close button all call intent.later(). When it is false,
 * the only action left is update. Neither button removes the dialog itself; it stays on screen as
 * long as the caller keeps composing it.
 */
package restaurant.guru.presentation.screens.splash.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import restaurant.guru.R
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.pink45
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.white

/**
 * Update prompt over the splash. A forced update (isCanLaterUpdate false) has no close button and
 * cannot be dismissed.
 */
@Composable
fun UpdateAppContent(
    intent: UpdateAppIntent,
    isCanLaterUpdate: Boolean,
) {
    // onDismissRequest is guarded in addition to the two dismiss flags, so later() is never called
    // for a forced update. With usePlatformDefaultWidth set to false, the dialog can fill the
    // width, and the side margin comes only from the 30dp padding below.
    Dialog(
        onDismissRequest = { if (isCanLaterUpdate) intent.later() },
        properties = DialogProperties(
            dismissOnBackPress = isCanLaterUpdate,
            dismissOnClickOutside = isCanLaterUpdate,
            usePlatformDefaultWidth = false
        )
    ) {
        // The padding, background, padding order leaves a transparent 30dp margin outside the
        // white card and then a 15dp inset between the card's edge and its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp30)
                .background(white, shape = MaterialTheme.shapes.small)
                .padding(MaterialTheme.dimens.dp15),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp10)
        ) {
            Text(
                text = stringResource(R.string.update_app_title),
                style = typography.titleAkrobatH3,
                color = darkGrey,
            )
            Text(
                text = stringResource(R.string.update_app_description),
                style = typography.titleAkrobatH5,
                color = grey_65,
                textAlign = TextAlign.Center,
            )
            // The update button is shown in both modes and calls intent.update. The dialog stays
            // until the caller stops showing it.
            Button(
                shape = MaterialTheme.shapes.extraLarge,
                colors = ButtonDefaults.buttonColors(containerColor = pink45),
                onClick = intent::update
            ) {
                Text(text = stringResource(R.string.update_app_update), style = typography.titleAkrobatH4, color = white)
            }
            // The close button appears only when a later update is allowed. It calls the same
            // later() that the dismiss path calls.
            if (isCanLaterUpdate) {
                TextButton(onClick = intent::later) {
                    Text(text = stringResource(R.string.close), style = typography.titleAkrobatH5, color = grey_65)
                }
            }
        }
    }
}
