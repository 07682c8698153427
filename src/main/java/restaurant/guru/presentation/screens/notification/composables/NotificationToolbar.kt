/*
 * Draws the notification screen's toolbar as one row holding a back arrow, a single-line title and
 * a switch pushed to the right edge. The switch shows isChecked, and toggling it only calls
 * onNotificationApplyChange without passing the new value. The caller must therefore flip its own
 * state for the switch to move.
 */
package restaurant.guru.presentation.screens.notification.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.R
import restaurant.guru.ui.GuruSwitch
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun NotificationToolbar(
    title: String,
    isChecked: Boolean,
    onLeftButtonClick: () -> Unit,
    onNotificationApplyChange: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208)
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp12
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Clipping to a circle before clickable keeps the press ripple circular, and tint
        // Unspecified keeps the drawable's own colours.
        Icon(
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onLeftButtonClick.invoke() },
            painter = painterResource(R.drawable.ic_arrow_left_20),
            contentDescription = null,
            tint = Color.Unspecified
        )

        SpacerWidth(MaterialTheme.dimens.dp14)

        // Because maxLines is 1 with Ellipsis, a long title is cut short with an ellipsis instead
        // of wrapping and growing the row.
        Text(
            text = title,
            color = Color.DarkGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyXlmediumAkrobat
        )

        // The weighted spacer takes all leftover width, so the switch stays at the right edge
        // however short the title is.
        Spacer(modifier = Modifier.weight(1f))

        GuruSwitch(
            checked = isChecked,
            onCheckedChange = { onNotificationApplyChange() }
        )
    }
}
