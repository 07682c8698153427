package restaurant.guru.ui.scrollBar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.theme.grey

/**
 * Draws a 3dp thumb at the end edge showing which part of the scrollState's content is in view;
 * nothing is drawn while the content fits.
 */
fun Modifier.verticalScrollbar(scrollState: ScrollState): Modifier = drawWithContent {
    drawContent()
    if (scrollState.maxValue in 1 until Int.MAX_VALUE) {
        val contentHeight = size.height + scrollState.maxValue
        val thumbHeight = size.height * size.height / contentHeight
        val thumbTop = (size.height - thumbHeight) * scrollState.value / scrollState.maxValue
        val width = 3.dp.toPx()
        drawRoundRect(
            color = grey,
            topLeft = Offset(size.width - width, thumbTop),
            size = Size(width, thumbHeight),
            cornerRadius = CornerRadius(width / 2)
        )
    }
}
