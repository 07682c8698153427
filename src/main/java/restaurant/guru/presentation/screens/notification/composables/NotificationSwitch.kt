/*
 * Draws a rounded row with the geo notification title on the left and a switch on the right,
 * vertically centred. The switch shows the passed State and reports taps only through
 * onGeoChangeClick.
 */
package restaurant.guru.presentation.screens.notification.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import restaurant.guru.R
import restaurant.guru.ui.GuruSwitch
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun NotificationSwitch(
    isNotificationOn: State<Boolean>,
    onGeoChangeClick: () -> Unit
) {
    // The first padding sits outside the background, leaving a side margin; the second sits inside
    // it, spacing the content from the rounded edge.
    Row(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .background(color208, RoundedCornerShape(MaterialTheme.dimens.dp16))
            .padding(MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.notification_geo_button_title),
            color = darkGrey,
            style = typography.bodyLnormalRoboto
        )
        // The switch's new checked value is dropped, so it only moves if the caller updates
        // isNotificationOn after the callback runs.
        GuruSwitch(checked = isNotificationOn.value, onCheckedChange = { onGeoChangeClick.invoke() })
    }
}
