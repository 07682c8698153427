/*
 * Draws a tappable hint bubble that shows one line of text. A tap passes the bubble's own
 * HintMessageUi to HintMessageIntent. The preview puts ten of these bubbles in a row that scrolls
 * sideways.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import restaurant.guru.presentation.screens.tab_chat.main.models.HintMessageUi
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.lightsWhite

@Composable
fun HintMessageWidget(data: HintMessageUi, intent: HintMessageIntent) {
    // The bubble is capped at 90% of the screen width. For example, a 360dp screen gives a cap of
    // 324dp. Short titles still get a narrower bubble, because widthIn only sets a maximum.
    val maxWidth = (LocalConfiguration.current.screenWidthDp * 0.9).dp

    // Three corners share one radius and the top-end corner uses a smaller one. The same shape is
    // passed to both background and border so that the fill and the outline line up.
    val shape = RoundedCornerShape(
        topStart = MaterialTheme.dimens.dp16,
        topEnd = MaterialTheme.dimens.dp4,
        bottomEnd = MaterialTheme.dimens.dp16,
        bottomStart = MaterialTheme.dimens.dp16
    )

    // Modifier order matters here. The width cap comes first, then the fill and the outline. The
    // tap handler comes next, and padding is added last, so the fill, the outline and the tap area
    // all wrap around the padded text.
    Box(
        modifier = Modifier
            .widthIn(max = maxWidth)
            .background(shape = shape, color = color203)
            .border(
                MaterialTheme.dimens.dp1,
                grey_99,
                shape
            )
            .noRippleClickable { intent.onHintMessageClick(data) }
            .padding(horizontal = MaterialTheme.dimens.dp8, vertical = MaterialTheme.dimens.dp10),
        contentAlignment = Alignment.Center
    ) {
        // With maxLines = 1, a long title stays on a single line and is cut off at the 90% width
        // cap.
        Text(
            text = data.title,
            style = getTypography().bodyMnormalRoboto,
            color = lightsWhite,
            maxLines = 1,
            minLines = 1
        )
    }
}

@Preview
@Composable
private fun HintMessageWidgetPreview() {
    // The preview titles have 1 to 10 words, so the bubble widths vary.
    val list = List(10) {
        HintMessageUi(title = LoremIpsum(it + 1).values.joinToString())
    }
    Box(
        modifier = Modifier
            .background(lightsWhite)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        // The horizontal scroll lets the row hold more bubbles than fit on the screen.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            list.forEach { ui ->
                HintMessageWidget(ui) {}
                // A fixed gap follows each bubble, including the last one.
                SpacerWidth(width = MaterialTheme.dimens.dp10)
            }
        }
    }
}
