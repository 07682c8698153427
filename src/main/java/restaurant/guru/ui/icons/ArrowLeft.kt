/*
 * Builds a left-pointing arrow as a Compose ImageVector on the first read of ArrowLeft and keeps
 * it in a file-private nullable field, so later reads return that same object. The preview
 * composable only draws it.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Draws the icon at its default 19 by 16 dp size. The null contentDescription marks it as
 * decorative for accessibility.
 */
@Composable
private fun VectorPreview() {
    Image(
        imageVector = ArrowLeft,
        contentDescription = null,
    )
}
val ArrowLeft: ImageVector
    get() {
        if (_ArrowLeft != null) {
            return _ArrowLeft!!
        }
        // Viewport units equal the default dp size, so one path unit is one dp. Drawn at 38 by 32
        // dp, each unit becomes 2 dp.
        _ArrowLeft = Builder(name = "Arrowleft", defaultWidth = 19.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 19.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF8C0233)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Arrowhead is a chevron. Its tip is rounded around x 0.81 at y 8, its arms end
                // near (8.98, 15.07) and (8.98, 0.93), and its inner corner is at (3.32, 8).
                moveTo(1.20305f, 7.29289f)
                curveTo(0.8125f, 7.6834f, 0.8125f, 8.3166f, 1.203f, 8.7071f)
                lineTo(7.56701f, 15.0711f)
                curveTo(7.9575f, 15.4616f, 8.5907f, 15.4616f, 8.9812f, 15.0711f)
                curveTo(9.3718f, 14.6805f, 9.3718f, 14.0474f, 8.9812f, 13.6569f)
                lineTo(3.32437f, 8.0f)
                lineTo(8.98122f, 2.34315f)
                curveTo(9.3718f, 1.9526f, 9.3718f, 1.3195f, 8.9812f, 0.9289f)
                curveTo(8.5907f, 0.5384f, 7.9575f, 0.5384f, 7.567f, 0.9289f)
                lineTo(1.20305f, 7.29289f)
                close()
                // Shaft starts with a rounded right end running from y 9 to y 7 and bulging out to
                // x 18.91. Two rectangles meeting at x 15.053 then span x 1.91 to 17.91 between y
                // 7 and y 9.
                moveTo(17.9102f, 9.0f)
                curveTo(18.4624f, 9.0f, 18.9102f, 8.5523f, 18.9102f, 8.0f)
                curveTo(18.9102f, 7.4477f, 18.4624f, 7.0f, 17.9102f, 7.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(1.91016f, 9.0f)
                horizontalLineTo(15.053f)
                verticalLineTo(7.0f)
                horizontalLineTo(1.91016f)
                verticalLineTo(9.0f)
                close()
                moveTo(15.053f, 9.0f)
                horizontalLineTo(17.9102f)
                verticalLineTo(7.0f)
                horizontalLineTo(15.053f)
                verticalLineTo(9.0f)
                close()
            }
        }
            .build()
        return _ArrowLeft!!
    }

private var _ArrowLeft: ImageVector? = null
