package restaurant.guru.ui.rating_bar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The data class for the border shimmer setting
 *
 * @param colors the colors of the gradient
 * @param animationSpec The repeatable animation parameters of the gradient animation.
 * By default, a 3000 ms tween with [FastOutSlowInEasing] is used, then restarted with [RepeatMode.Restart]
 */

@Immutable
data class BorderShimmer(
    val colors: List<Color>,
    val animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(
            durationMillis = 3000,
            easing = FastOutSlowInEasing
        ),
        repeatMode = RepeatMode.Restart
    )
)
