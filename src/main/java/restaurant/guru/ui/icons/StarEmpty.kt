/*
 * Builds a 34 by 33 dp star icon once, caching it in the private field _StarEmpty so every later
 * read of StarEmpty returns the same instance. Its geometry is the same ten-vertex polygon as
 * StarFull; only the fill colour and the builder name differ.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
private var _StarEmpty: ImageVector? = null
/**
 * Пустая звезда рейтинга, строится один раз и кэшируется
 */
val StarEmpty: ImageVector
    get() {
        if (_StarEmpty != null) {
            return _StarEmpty!!
        }
        _StarEmpty = ImageVector.Builder(
            name = "Starempty",
            defaultWidth = 34.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 34F,
            viewportHeight = 33F
        ).apply {
            path(
                fill = SolidColor(Color(0xFFD4D2D2)),
                stroke = null,
                strokeLineWidth = 1.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0F,
                pathFillType = PathFillType.NonZero
            ) {
                // The vertices mirror around x = 17. For example, 22.2254 and 11.7746 are both
                // 5.2254 from it, and 33.6435 and 0.35651 are both 16.6435 away, so editing one
                // side means editing its twin.
                moveTo(17.0F, 0.875F)
                lineTo(22.2254F, 11.1828F)
                lineTo(33.6435F, 12.9672F)
                lineTo(25.4549F, 21.1222F)
                lineTo(27.2862F, 32.5328F)
                lineTo(17.0F, 27.265F)
                lineTo(6.71376F, 32.5328F)
                lineTo(8.54511F, 21.1222F)
                lineTo(0.35651F, 12.9672F)
                lineTo(11.7746F, 11.1828F)
                // This returns to the start point, so close() only adds a zero-length segment.
                lineTo(17.0F, 0.875F)
                close()
            }
        }.build()
        return _StarEmpty!!
    }

@Preview(name = "StarEmpty")
@Composable
private fun VectorPreview() {
    Image(imageVector = StarEmpty, contentDescription = null)
}
