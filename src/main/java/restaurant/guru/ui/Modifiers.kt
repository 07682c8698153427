package restaurant.guru.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.theme.darkGrey

/**
 * A click with no ripple or other press indication.
 */
fun Modifier.noRippleClickable(enable: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, enabled = enable, onClick = onClick)

fun Modifier.noRippleClickable(body: () -> Unit): Modifier = noRippleClickable(onClick = body)

/**
 * A shadow under the bottom edge, fading from 15% darkGrey to transparent over 7dp (the strip
 * ContainerWithShadow draws); bottomShadowMiddle is the same over 4dp.
 */
fun Modifier.bottomShadow(): Modifier = bottomShadow(7.dp)

fun Modifier.bottomShadowMiddle(): Modifier = bottomShadow(4.dp)

private fun Modifier.bottomShadow(height: Dp): Modifier = drawBehind {
    val heightPx = height.toPx()
    drawRect(
        brush = Brush.verticalGradient(
            listOf(darkGrey.copy(0.15f), darkGrey.copy(0.0f)),
            startY = size.height,
            endY = size.height + heightPx
        ),
        topLeft = Offset(0f, size.height),
        size = Size(size.width, heightPx)
    )
}
