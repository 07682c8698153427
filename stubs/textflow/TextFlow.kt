// Stand-in for eu.wewox.textflow (not served): text that flows around an obstacle composable. Lines that
// start beside the obstacle are set in the width left next to it; the rest of the text runs below it in
// the full width.
package eu.wewox.textflow

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints

/**
 * Only TopStart exists in this stub, while the library's TextFlowObstacleAlignment also offers
 * TopEnd; the obstacle here is always placed at the top left.
 */
enum class TextFlowObstacleAlignment { TopStart }

@Composable
fun TextFlow(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    obstacleAlignment: TextFlowObstacleAlignment = TextFlowObstacleAlignment.TopStart,
    obstacleContent: @Composable () -> Unit = {},
) {
    val textStyle = style.merge(TextStyle(color = color))
    val textMeasurer = rememberTextMeasurer()
    SubcomposeLayout(modifier) { constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val obstacle = subcompose(obstacleAlignment) { obstacleContent() }.map { it.measure(loose) }
        val obstacleWidth = obstacle.maxOfOrNull { it.width } ?: 0
        val obstacleHeight = obstacle.maxOfOrNull { it.height } ?: 0
        val sideWidth = (constraints.maxWidth - obstacleWidth).coerceAtLeast(0)

        val sideLayout = textMeasurer.measure(text, textStyle, constraints = Constraints(maxWidth = sideWidth))
        var sideLines = 0
        while (sideLines < sideLayout.lineCount && sideLayout.getLineTop(sideLines) < obstacleHeight) sideLines++
        val split = if (sideLines == 0) 0 else sideLayout.getLineEnd(sideLines - 1)

        val side = if (split == 0) emptyList() else subcompose("side") {
            BasicText(text.subSequence(0, split), style = textStyle)
        }.map { it.measure(Constraints(maxWidth = sideWidth)) }
        val below = if (split == text.length) emptyList() else subcompose("below") {
            BasicText(text.subSequence(split, text.length), style = textStyle)
        }.map { it.measure(loose) }
        val belowTop = maxOf(obstacleHeight, side.sumOf { it.height })
        val height = (belowTop + below.sumOf { it.height }).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            obstacle.forEach { it.placeRelative(0, 0) }
            side.forEach { it.placeRelative(obstacleWidth, 0) }
            below.forEach { it.placeRelative(0, belowTop) }
        }
    }
}
