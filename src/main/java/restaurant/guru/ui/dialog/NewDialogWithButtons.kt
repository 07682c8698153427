/*
 * Shows a centred white card with a message, a divider and two equal-width buttons, but only while
 * the caller's boolean state is true. The caller owns that state. Neither button hides the dialog;
 * each only runs its callback, so a handler must set the state to false to close it. onDismiss is
 * handed to BaseAppDialog as its close handler.
 */
package restaurant.guru.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.hawkesBlue

@Composable
fun NewDialogWithButtons(
    message: String,
    leftButtonTitle: String,
    rightButtonTitle: String,
    state: State<Boolean>,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Reading state.value here makes this composable recompose when the state changes, so flipping
    // it shows or removes the dialog. When it is false, nothing is emitted.
    if (state.value) {
        // onDismiss defaults to an empty lambda, so a close request routed to onClose does nothing
        // unless the caller supplies a handler.
        BaseAppDialog(
            isDim = false,
            onClose = onDismiss
        ) {
            // Modifier order matters here. The 64dp horizontal padding comes before the
            // background, so it insets the card from the screen edges. The 16dp and 20dp padding
            // comes after it, so it spaces the content inside the rounded card.
            Column(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp64)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(MaterialTheme.dimens.dp16))
                    .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp20)
            ){
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    textAlign = TextAlign.Center
                )

                SpacerHeight(MaterialTheme.dimens.dp12)

                HorizontalDivider(
                    thickness = MaterialTheme.dimens.dp1,
                    color = hawkesBlue
                )

                SpacerHeight(MaterialTheme.dimens.dp12)

                // IntrinsicSize.Min sets the row's height from the tallest child's minimum
                // intrinsic height, so the buttons share one height bound.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Both buttons have weight 1f, so the width left after the fixed 12dp spacer
                    // is split evenly. For example, a 200dp row gives each button 94dp. With the
                    // weights taking all the space, SpaceBetween leaves no gaps.
                    PrimaryButtonNormal(
                        modifier = Modifier.weight(1f),
                        text = leftButtonTitle,
                        onClick = onLeftButtonClick
                    )

                    SpacerWidth(MaterialTheme.dimens.dp12)

                    SecondaryButtonNormal(
                        modifier = Modifier.weight(1f),
                        text = rightButtonTitle,
                        onClick = onRightButtonClick
                    )
                }
            }
        }
    }
}
