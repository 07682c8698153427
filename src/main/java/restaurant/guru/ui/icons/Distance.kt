/*
 * Builds an 11 by 11 dp icon from a single filled polygon and caches it. The getter creates the
 * ImageVector on first read, stores it in the private field and returns that instance on every
 * later read.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

val Distance: ImageVector
    get() {
        // A non-null field means the image already exists. The `!!` is needed because a mutable
        // top-level var cannot be smart-cast.
        if (_Distance != null) {
            return _Distance!!
        }
        _Distance = ImageVector.Builder(
            name = "Distance",
            defaultWidth = 11.0.dp,
            defaultHeight = 11.0.dp,
            viewportWidth = 11.0f,
            viewportHeight = 11.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF868789)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // This is an eight-vertex polygon, and its farthest vertex is (10.9824, 0.104248)
                // near the top-right corner. The last lineTo returns exactly to this start point
                // before close().
                moveTo(9.13242f, 1.02425f)
                lineTo(3.61242f, 3.77425f)
                lineTo(0.982422f, 5.07425f)
                lineTo(4.85742f, 6.22925f)
                lineTo(5.98242f, 10.1042f)
                lineTo(7.29242f, 7.48425f)
                lineTo(10.0624f, 1.94425f)
                lineTo(10.9824f, 0.104248f)
                lineTo(9.13242f, 1.02425f)
                close()
            }
        }.build()

        return _Distance!!
    }

/**
 * Null until the first read of the getter, which is the only code that assigns it.
 */
private var _Distance: ImageVector? = null

@Preview
@Composable
private fun VectorPreview() {
    // The null contentDescription makes the preview image decorative for accessibility.
    Image(imageVector = Distance, contentDescription = null)
}
