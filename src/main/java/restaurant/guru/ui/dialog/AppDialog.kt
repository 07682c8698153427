/*
 * Shows a modal message card with a centred description, a divider and one tappable label beneath
 * it. Pressing back, tapping outside the card or tapping the label all call onClose. The dialog
 * stays on screen for as long as the caller keeps composing AppDialog, so onClose has to remove it
 * from composition.
 */
package restaurant.guru.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

@Composable
fun AppDialog(
    description: String,
    button: String,
    onClose: () -> Unit
){
    // With usePlatformDefaultWidth set to false, the card takes the width of its content instead
    // of the platform dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
        )
    ){
        // The order of modifiers sets the layout. The first 40dp padding keeps the card away from
        // the screen edges. The shadow and background come after it, so they paint only the card
        // and not that margin. The last 16dp padding insets the text inside the card.
        val modifier = Modifier.wrapContentWidth()
            .wrapContentHeight()
            .padding(40.dp)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(
                    10.dp
                )
            )
            .background(
                lightsWhite,
                shape = RoundedCornerShape(
                    10.dp
                )
            )
            .padding(16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            Text(
                text = description,
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = typography.bodyMnormalRoboto
            )
            SpacerHeight(
                MaterialTheme.dimens.dp16
            )
            Divider(
                color = color208
            )
            SpacerHeight(
                MaterialTheme.dimens.dp16
            )
            // The label is plain Text made clickable, not a styled button. Tapping it runs the
            // same onClose as any other dismissal.
            Text(
                text = button,
                modifier = Modifier.clickable(
                    onClick = onClose
                ),
                color = color204,
                style = typography.bodyMnormalRoboto.medium
            )
        }
    }
}
