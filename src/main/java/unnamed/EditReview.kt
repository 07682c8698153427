/*
 * Builds a 20 by 17 dp vector icon from three filled paths the first time EditReview is read,
 * stores it in a private nullable field, and returns that cached instance on later reads. The
 * viewport matches the default size, so path coordinates equal dp at the default size. All three
 * paths share the same opaque dark gray fill, the NonZero rule and no stroke.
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

public val EditReview: ImageVector
    get() {
        if (_editReview != null) {
            return _editReview!!
        }
        // Width and height differ, so the vector keeps a 20:17 aspect ratio. Drawn at 40 by 34 dp,
        // every coordinate is doubled.
        _editReview = Builder(name = "EditReview", defaultWidth = 20.0.dp, defaultHeight =
                17.0.dp, viewportWidth = 20.0f, viewportHeight = 17.0f).apply {
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // These are absolute cubic curves. In each curveTo the first two points are
                // control points and the last is where the pen ends, which becomes the start of
                // the next segment.
                moveTo(1.30213f, 16.1967f)
                curveTo(0.9621f, 16.1967f, 0.6821f, 15.9267f, 0.6821f, 15.5867f)
                curveTo(0.6821f, 15.5667f, 0.6821f, 15.5367f, 0.6821f, 15.5167f)
                lineTo(1.15213f, 11.2067f)
                curveTo(1.1721f, 11.0667f, 1.2321f, 10.9367f, 1.3321f, 10.8467f)
                lineTo(11.4021f, 0.776719f)
                curveTo(12.1721f, 0.0067f, 13.4221f, 0.0067f, 14.1821f, 0.7767f)
                lineTo(16.0921f, 2.68672f)
                curveTo(16.8621f, 3.4567f, 16.8621f, 4.7067f, 16.0921f, 5.4667f)
                lineTo(6.04213f, 15.5367f)
                curveTo(5.9421f, 15.6367f, 5.8121f, 15.6967f, 5.6821f, 15.7167f)
                lineTo(1.37213f, 16.1867f)
                // horizontalLineTo and verticalLineTo each change one axis. These two steps move
                // the pen from x 1.37213 to 1.30213 and then from y 16.1867 to 16.1967, which
                // lands exactly on the subpath's moveTo point before close.
                horizontalLineTo(1.30213f)
                verticalLineTo(16.1967f)
                close()
                // This second subpath lies inside the first. Under NonZero it shows as a hole only
                // if it winds opposite to the outer outline.
                moveTo(2.36213f, 11.5567f)
                lineTo(1.99213f, 14.8967f)
                lineTo(5.33213f, 14.5267f)
                lineTo(15.2421f, 4.60672f)
                curveTo(15.5321f, 4.3167f, 15.5321f, 3.8467f, 15.2421f, 3.5667f)
                lineTo(13.3221f, 1.64672f)
                curveTo(13.0321f, 1.3567f, 12.5621f, 1.3567f, 12.2821f, 1.6467f)
                lineTo(2.36213f, 11.5467f)
                verticalLineTo(11.5567f)
                close()
            }
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(14.2217f, 7.09711f)
                curveTo(14.0617f, 7.0971f, 13.9017f, 7.0371f, 13.7817f, 6.9171f)
                lineTo(9.96174f, 3.08711f)
                curveTo(9.7217f, 2.8471f, 9.7217f, 2.4571f, 9.9617f, 2.2171f)
                curveTo(10.2017f, 1.9771f, 10.5917f, 1.9771f, 10.8317f, 2.2171f)
                lineTo(14.6617f, 6.04711f)
                curveTo(14.9017f, 6.2871f, 14.9017f, 6.6771f, 14.6617f, 6.9171f)
                curveTo(14.5417f, 7.0371f, 14.3817f, 7.0971f, 14.2117f, 7.0971f)
                horizontalLineTo(14.2217f)
                close()
            }
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // This third path is a separate path, so its fill is not combined with the others
                // by winding. It spans x 8.682 to 18.532, and pairs of curves round off its ends.
                moveTo(18.532f, 16.197f)
                horizontalLineTo(8.68201f)
                curveTo(8.342f, 16.197f, 8.062f, 15.917f, 8.062f, 15.577f)
                curveTo(8.062f, 15.237f, 8.342f, 14.957f, 8.682f, 14.957f)
                horizontalLineTo(18.532f)
                curveTo(18.872f, 14.957f, 19.152f, 15.237f, 19.152f, 15.577f)
                curveTo(19.152f, 15.917f, 18.872f, 16.197f, 18.532f, 16.197f)
                close()
            }
        }
        .build()
        return _editReview!!
    }

private var _editReview: ImageVector? = null
