/*
 * Draws a stateless checkbox row made of an icon chosen by checked, a MaterialTheme.dimens.dp10
 * gap and a label. The caller owns checked and must flip it in onCheckedChange.
 */
package restaurant.guru.ui.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import restaurant.guru.R
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun AppCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    label: String,
) {
    // The click handler sits on the whole Row, so tapping the label also toggles, with no ripple.
    // remember, keyed on onCheckedChange, keeps one lambda until the callback changes.
    Row(
        modifier
            .noRippleClickable(onClick = remember(onCheckedChange) { { onCheckedChange() } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (checked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
            contentDescription = null,
        )
        SpacerWidth(MaterialTheme.dimens.dp10)

        Text(text = label, color = darkGrey, style = typography.bodyMnormalRoboto)
    }
}
