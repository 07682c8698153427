/*
 * One infinite transition drives three alpha animations, one for each dot. Each animation fades
 * between 0.2 and 1 and back, forever, for as long as the composable stays in composition.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens

/**
 * Three dots fading in turn while the assistant's answer is awaited.
 */
@Composable
fun WaitDotsAnim() {
    // A single transition holds all three dot animations, so they start together when the
    // composable enters composition.
    val transition = rememberInfiniteTransition(label = "waitDots")
    Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp4)) {
        // Each dot's tween has a delay of index times 200 ms: 0, 200 and 400 ms for dots 0, 1 and
        // 2. This staggers when they brighten. RepeatMode.Reverse fades each dot back down instead
        // of jumping to 0.2.
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600, delayMillis = index * 200),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "waitDot$index"
            )
            // An empty Row serves as a 6dp dot. Alpha is applied before background, so the dark
            // grey circle is drawn with the animated transparency.
            Row(
                modifier = Modifier
                    .size(MaterialTheme.dimens.dp6)
                    .alpha(alpha)
                    .background(darkGrey, CircleShape)
            ) {}
        }
    }
}
