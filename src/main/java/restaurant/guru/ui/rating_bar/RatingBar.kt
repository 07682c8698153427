/*
 * Draws a row of star icons and turns a tap into a rating. The tap position is divided by one
 * star's width plus the gap, and RatingInterval.ratingAt rounds and clamps the result to a star
 * number. That number goes to the caller, and the row changes only when the caller passes a new
 * rating.
 */
package restaurant.guru.ui.rating_bar

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.icons.StarEmpty
import restaurant.guru.ui.icons.StarFull

/**
 * Number of stars drawn, and the upper bound passed to ratingAt.
 */
private const val STAR_COUNT = 5

/**
 * Five stars, the first rating of them filled, that report the rating a tap picks through
 * onRatingChange. The bar shows only the rating passed in. Unspecified colours keep the icons'
 * own (StarFull orange, StarEmpty grey).
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    size: Dp = 34.dp,
    spaceBetween: Dp = 0.dp,
    ratingInterval: RatingInterval = RatingInterval.Full,
    starColor: Color = Color.Unspecified,
    emptyColor: Color = Color.Unspecified,
    onRatingChange: (Float) -> Unit
) {
    // pointerInput restarts only when its keys change, so the detector reads the latest callback
    // through this state instead of the one captured when it started.
    val onChange = rememberUpdatedState(onRatingChange)
    Row(
        modifier = modifier.pointerInput(size, spaceBetween, ratingInterval) {
            // Both terms are in pixels like the tap offset. For example, 34dp stars with no gap
            // give a step of 34dp, so a tap at 80dp is 2.35 steps and yields rating 3.
            val step = size.toPx() + spaceBetween.toPx()
            detectTapGestures { offset ->
                onChange.value(ratingInterval.ratingAt(offset.x / step, STAR_COUNT))
            }
        },
        horizontalArrangement = Arrangement.spacedBy(spaceBetween)
    ) {
        // A star is filled when its zero-based index is below rating, so 2.5 fills three stars and
        // 0 fills none.
        repeat(STAR_COUNT) { index ->
            val filled = index < rating
            Icon(
                imageVector = if (filled) StarFull else StarEmpty,
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = if (filled) starColor else emptyColor
            )
        }
    }
}
