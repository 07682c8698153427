/*
 * Supplies a ring icon whose getter builds the vector on the first read, stores it in a private
 * nullable field and returns that same instance on later reads. A private composable shows the
 * icon through Image.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val HomeSetRing: ImageVector
    get() {
        if (_HomeSetRing != null) {
            return _HomeSetRing!!
        }
        _HomeSetRing = Builder(name = "HomeSetRing", defaultWidth = 79.0.dp, defaultHeight =
                79.0.dp, viewportWidth = 79.0f, viewportHeight = 79.0f).apply {
            // The path has no fill and is stroked 2 units wide with a two-color gradient running
            // vertically along x 39.4551 from y -0.23 to 76.37.
            path(fill = null, stroke =
                    Brush.linearGradient(0.0f to Color(0xFF8C0233), 1.0f to Color(0xFFFA982C),
                    start = Offset(39.4551f, -0.233642f), end = Offset(39.4551f, 76.366f)),
                    strokeLineWidth = 2.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f, pathFillType = NonZero) {
                // Three arcs of radius 38 around (39.4551, 39.366) run from the right point to the
                // bottom, then to the left, then back to the right. Adding the 1-unit half-stroke,
                // the ring spans x 0.4551 to 78.4551 and y 0.366 to 78.366, which fits inside the
                // 79-unit viewport.
                moveTo(77.4551f, 39.366f)
                arcTo(38.0f, 38.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 39.4551f,
                        77.366f)
                arcTo(38.0f, 38.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 1.4551f,
                        39.366f)
                arcTo(38.0f, 38.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 77.4551f,
                        39.366f)
                close()
            }
        }.build()
        return _HomeSetRing!!
    }

private var _HomeSetRing: ImageVector? = null

@Composable
private fun VectorPreview() {
    Image(HomeSetRing, null)
}
