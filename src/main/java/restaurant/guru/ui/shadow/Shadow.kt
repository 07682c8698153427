/*
 * Wraps content in a full-width box and draws a 7 dp darkGrey strip along its bottom edge, fading
 * from fully transparent at the top to 15% opacity at the bottom, so it reads as a shadow. Both
 * composables draw the same strip. The second uses BoxWithConstraints so the content lambda can
 * read the incoming size constraints.
 */
package restaurant.guru.ui.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import restaurant.guru.ui.theme.darkGrey

@Composable
fun ContainerWithShadow(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        content()

        // The strip is declared after content, so it is drawn on top of it. BottomCenter alignment
        // pins it to the box's bottom edge, where it overlaps the content rather than stacking
        // below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.dp)
                .background(Brush.verticalGradient(listOf(
                    darkGrey.copy(0.0f),
                    darkGrey.copy(0.15f),
                )))
        )
    }
}

@Composable
fun ConstraintsContainerWithShadow(
    modifier: Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        content()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(7.dp)
                .background(Brush.verticalGradient(listOf(
                    darkGrey.copy(0.0f),
                    darkGrey.copy(0.15f),
                )))
        )
    }
}
