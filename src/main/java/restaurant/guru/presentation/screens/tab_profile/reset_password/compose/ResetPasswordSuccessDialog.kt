/*
 * Shows a full-width modal that confirms a password change. A ConstraintLayout stacks a check
 * icon, a title, a width-capped description and a button from top to bottom. A tap outside, a back
 * press and the button all call intent.onDismissDialog, so the caller decides how the dialog
 * closes and what happens next. The dialog keeps no state of its own and is visible only while the
 * caller keeps composing it.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout

import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_profile.reset_password.models.ResetPasswordIntent
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.pink45
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.white

@Composable
fun ResetPasswordSuccessDialog(
    intent: ResetPasswordIntent,
) {
    // With usePlatformDefaultWidth = false, the width comes from fillMaxWidth minus the dp30
    // padding rather than the platform's default dialog width. With dismissOnBackPress, a back
    // press goes to onDismissRequest.
    Dialog(
        onDismissRequest = { intent.onDismissDialog() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Read once here: the constraint blocks below are not composable
        val dimens = MaterialTheme.dimens

        // The background is drawn with the same small shape before the clip, so the white fill
        // already has rounded corners. The clip then trims any child that is drawn over those
        // corners.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.dp30)
                .background(white, shape = MaterialTheme.shapes.small)
                .clip(shape = MaterialTheme.shapes.small)
        ) {
            // There is one reference for each child. Each child links its start and end to the
            // parent, which centres it horizontally, and each top links to the bottom of the child
            // above it.
            val (imgSuccess, txtSuccess1, txtSuccess2, btnLogin) = createRefs()
            Image(painter = painterResource(id = R.drawable.ic_rounded_check),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(imgSuccess) {
                        linkTo(
                            start = parent.start,
                            end = parent.end
                        )
                        // The image is the top of the vertical chain and sits dp15 below the
                        // dialog's top edge.
                        top.linkTo(parent.top, margin = dimens.dp15)
                    }
            )

            Text(text = stringResource(id = R.string.password_updated),
                style = typography.titleAkrobatH3,
                color = darkGrey,
                modifier = Modifier
                    .constrainAs(txtSuccess1) {
                        linkTo(
                            start = parent.start,
                            end = parent.end
                        )
                        top.linkTo(imgSuccess.bottom, dimens.dp10)
                    }
            )

            Text(text = stringResource(id = R.string.password_updated_desc),
                style = typography.titleAkrobatH5,
                color = grey_65,
                modifier = Modifier
                    .constrainAs(txtSuccess2) {
                        linkTo(
                            start = parent.start,
                            end = parent.end
                        )
                        // The dp230 cap on width means a long description wraps into centred lines
                        // instead of spanning the whole card.
                        top.linkTo(txtSuccess1.bottom, dimens.dp8)
                    }
                    .widthIn(max = dimens.dp230),
                textAlign = TextAlign.Center)

            // The button calls the same onDismissDialog as a tap outside or a back press, so
            // pressing it only hands control back to the caller. Its minimum width is dp250.
            Button(modifier = Modifier
                .constrainAs(btnLogin) {
                    linkTo(
                        start = parent.start,
                        end = parent.end
                    )
                    top.linkTo(txtSuccess2.bottom, margin = dimens.dp30)
                    // Only the button links to the parent's bottom, which closes the chain. The
                    // wrapped height of the layout therefore ends dp30 below the button.
                    bottom.linkTo(parent.bottom, margin = dimens.dp30)
                }
                .widthIn(min = dimens.dp250),
                shape = MaterialTheme.shapes.extraLarge,
                colors = ButtonDefaults.buttonColors(containerColor = pink45),
                onClick = intent::onDismissDialog
            ) {
                Text(text = stringResource(R.string.login_to_app), style = typography.titleAkrobatH4, color = white)
            }
        }
    }
}
