/*
 * Draws one selectable row: a radio icon showing the checked state, a fixed gap, then the label.
 * Tapping anywhere across the full-width row calls the caller's select callback.
 */
package restaurant.guru.ui.radio

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Holds no selection state of its own, so the caller must change checked inside select or the icon
 * never switches.
 */
@Composable
fun RadioButton(name: String, checked: Boolean, select: () -> Unit) {
    // Top alignment keeps the icon level with the label's first line when a long name wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { select.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the label.
        Image(
            painter = painterResource(
                id =
                if (checked)
                    R.drawable.ic_radio_filter_checked
                else
                    R.drawable.ic_radio_unchecked
            ), contentDescription = null
        )
        SpacerWidth(width = MaterialTheme.dimens.dp10)
        Text(
            text = name,
            color = DarkGrey,
            style = typography.bodyMnormalRoboto
        )
    }
}
