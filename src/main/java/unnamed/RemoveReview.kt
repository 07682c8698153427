/*
 * Supplies a 14 by 16 dp dark gray vector icon, cached in a private field on first read and
 * returned as the same instance afterwards. Two NonZero paths share one fill color. The first is a
 * thin bar across the top with a trapezoid raised in its middle. The second is a box with rounded
 * bottom corners, pierced by three vertical slots.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val RemoveReview: ImageVector
    get() {
        if (_removeReview != null) {
            return _removeReview!!
        }
        // The viewport matches the default size, 14 wide and 16 tall, so one unit is one dp at the
        // default size and the icon is not square.
        _removeReview = Builder(name = "RemoveReview", defaultWidth = 14.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 14.0f, viewportHeight = 16.0f).apply {
            // The bar spans x 1.25 to 13.44 between y 1.057 and 2.098. The raised part narrows
            // from x 4.30 to 10.39 where it meets the bar to x 5.17 to 9.52 at its top edge, y
            // 0.223.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                moveTo(10.3928f, 1.05749f)
                lineTo(9.52093f, 0.223145f)
                horizontalLineTo(5.17107f)
                lineTo(4.29922f, 1.05749f)
                horizontalLineTo(1.25244f)
                verticalLineTo(2.09809f)
                horizontalLineTo(13.4396f)
                verticalLineTo(1.05749f)
                horizontalLineTo(10.3928f)
                close()
            }
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // The box outline runs along the rounded bottom first, then up the right side at x
                // 12.57, across the top at y 3.56 and down the left side at x 2.12, which is
                // counter-clockwise on screen.
                moveTo(2.12451f, 13.5545f)
                curveTo(2.1294f, 13.7785f, 2.1784f, 13.9995f, 2.2686f, 14.2046f)
                curveTo(2.3589f, 14.4098f, 2.4887f, 14.5951f, 2.6506f, 14.7501f)
                curveTo(2.8126f, 14.905f, 3.0034f, 15.0266f, 3.2124f, 15.1077f)
                curveTo(3.4213f, 15.1889f, 3.6441f, 15.2281f, 3.8682f, 15.2232f)
                horizontalLineTo(10.8242f)
                curveTo(11.0483f, 15.2281f, 11.2712f, 15.1889f, 11.4801f, 15.1077f)
                curveTo(11.689f, 15.0266f, 11.8799f, 14.905f, 12.0418f, 14.7501f)
                curveTo(12.2037f, 14.5951f, 12.3335f, 14.4098f, 12.4238f, 14.2046f)
                curveTo(12.5141f, 13.9995f, 12.5631f, 13.7785f, 12.5679f, 13.5545f)
                verticalLineTo(3.56104f)
                horizontalLineTo(2.12451f)
                verticalLineTo(13.5545f)
                close()
                // Each slot is 0.9375 units wide (10.7305 minus 9.79302) and runs from y 4.47 to
                // 14.46. Its contour goes clockwise, opposite to the box outline, so under NonZero
                // the winding numbers cancel and the slot stays unfilled.
                moveTo(9.79302f, 4.47038f)
                horizontalLineTo(10.7305f)
                verticalLineTo(14.4638f)
                horizontalLineTo(9.79302f)
                verticalLineTo(4.47038f)
                close()
                moveTo(6.87749f, 4.47038f)
                horizontalLineTo(7.81496f)
                verticalLineTo(14.4638f)
                horizontalLineTo(6.87749f)
                verticalLineTo(4.47038f)
                close()
                moveTo(3.93383f, 4.47038f)
                horizontalLineTo(4.8713f)
                verticalLineTo(14.4638f)
                horizontalLineTo(3.93383f)
                verticalLineTo(4.47038f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _removeReview!!
    }

private var _removeReview: ImageVector? = null
