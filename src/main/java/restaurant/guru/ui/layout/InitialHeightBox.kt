/*
 * Lays out its children stacked at the top-left corner and keeps the box from shrinking. The
 * tallest child height seen in any measure pass is remembered and reused as the box height,
 * clamped to the incoming constraints. The composable only passes the content and modifier to a
 * Layout that uses this remembered policy.
 */
package restaurant.guru.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
fun InitialHeightBox(
  modifier: Modifier,
  content: @Composable () -> Unit
) {
  Layout(
    content = content,
    modifier = modifier,
    measurePolicy = initialHeightBoxMeasurePolicy()
  )
}

@Composable
private fun initialHeightBoxMeasurePolicy(): MeasurePolicy {
  // This survives recomposition, so the maximum height lasts for the life of this call site; it
  // starts at 0 and only grows.
  val prevMeasure = remember { mutableIntStateOf(0) }

  return remember {
    object : MeasurePolicy {
      override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
      ): MeasureResult {
        val placeables = measurables.map { measurable ->
          measurable.measure(constraints)
        }

        val currentMeasure = placeables.maxOfOrNull { it.height } ?: 0

        if (currentMeasure > prevMeasure.intValue) {
          prevMeasure.intValue = currentMeasure
        }

        // A fixed height overrides the remembered maximum. Otherwise, with a remembered 300 and
        // constraints 0..250 the height is 250, and a later child of 120 still gives 250.
        val actualHeight = if (constraints.hasBoundedHeight && constraints.hasFixedHeight) {
          constraints.maxHeight
        } else {
          prevMeasure.intValue.coerceIn(constraints.minHeight, constraints.maxHeight)
        }

        return layout(constraints.maxWidth, actualHeight) {
          placeables.forEach { placeable ->
            placeable.placeRelative(0, 0)
          }
        }
      }
    }
  }
}
