/*
 * Draws a two-state toggle as a rounded track with a circular thumb on a Canvas, and slides the
 * thumb when `checked` changes. The switch keeps no checked state of its own. A tap only reports
 * the inverted value through `onCheckedChange`, so the thumb moves only after the caller passes
 * the new `checked` back. The animated fraction drives a remembered draw lambda, which places the
 * thumb with `calculateThumbOffset`.
 */
package restaurant.guru.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey

@Composable
fun GuruSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit,
    checkedTrackColor: Color = color203,
    uncheckedTrackColor: Color = grey,
    thumbColor: Color = Color.White,
) {
    // Animates between 0 and 1. The State object is handed to the draw lambda so its value is read
    // while drawing.
    val state = animateFloatAsState(
        targetValue = if (checked) 1f else 0f
    )

    val dp8 = MaterialTheme.dimens.dp8

    val interactionSource = remember { MutableInteractionSource() }

    // Setting `indication = null` means a tap shows no ripple or press highlight.
    val modifierLocal = modifier
        .size(width = MaterialTheme.dimens.dp40, height = MaterialTheme.dimens.dp20)
        .background(Color.Transparent)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onCheckedChange(!checked)
            }
        )

    // The remembered State object keeps the same identity, so animation frames reuse this lambda
    // and only `state.value` changes.
    val drawScope: DrawScope.() -> Unit = remember(
        checked,
        checkedTrackColor,
        uncheckedTrackColor,
        thumbColor,
        dp8,
        state
    ) {
        {
            // The track color flips as soon as `checked` changes, while the thumb is still moving.
            val trackColor = if (checked) checkedTrackColor else uncheckedTrackColor

            val trackPadding = 10.dp

            val trackWidth = size.width
            drawRoundRect(
                color = trackColor,
                size = size,
                cornerRadius = CornerRadius(
                    x = trackPadding.toPx(),
                    y = trackPadding.toPx()
                )
            )

            // At the default 40 dp width, the thumb center runs from 10 dp to 30 dp and sits at 20
            // dp when the fraction is 0.5.
            val thumbOffset = calculateThumbOffset(
                trackPadding.toPx(),
                trackWidth - trackPadding.toPx(),
                state.value
            )

            drawCircle(
                color = thumbColor,
                radius = dp8.toPx(),
                //  centerPosition of thumb
                center = Offset(
                    thumbOffset,
                    size.height / 2
                )
            )
        }
    }

    Box(
        modifier = modifierLocal,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = drawScope
        )
    }
}

private fun calculateThumbOffset(start: Float, stop: Float, fraction: Float): Float {
    // This is linear interpolation: a fraction of 0 gives `start` and a fraction of 1 gives
    // `stop`.
    return start + (stop - start) * fraction
}
