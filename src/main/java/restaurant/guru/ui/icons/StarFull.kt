/*
 * Builds a 34 by 33 dp filled star once, keeping it in the private field _StarFull so later reads
 * of StarFull return the cached instance. The outline copies StarEmpty point for point, so any
 * change to one shape must be made in the other to keep them aligned.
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
private var _StarFull: ImageVector? = null
/**
 * Заполненная звезда рейтинга, строится один раз и кэшируется
 */
val StarFull: ImageVector
    get() {
        if (_StarFull != null) {
            // A mutable top-level var cannot be smart-cast, hence the non-null assertion after the
            // check.
            return _StarFull!!
        }
        _StarFull = ImageVector.Builder(
            name = "Starfull",
            defaultWidth = 34.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 34F,
            viewportHeight = 33F
        ).apply {
            path(
                fill = SolidColor(Color(0xFFF6A23F)),
                stroke = null,
                strokeLineWidth = 1.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0F,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer tips sit at y 0.875, 12.9672 and 32.5328, and inner corners at 11.1828,
                // 21.1222 and 27.265. The path alternates between them clockwise on screen,
                // starting from the top point.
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
                lineTo(17.0F, 0.875F)
                close()
            }
        }.build()
        return _StarFull!!
    }

@Preview(name = "StarFull")
@Composable
private fun VectorPreview() {
    Image(imageVector = StarFull, contentDescription = null)
}
