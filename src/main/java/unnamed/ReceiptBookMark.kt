/*
 * Supplies a 30 by 30 dp vector icon that is built once on first read and then reused. The getter
 * checks the private cached field and builds the ImageVector with Compose's Builder only while
 * that field is still null. It then stores the result and returns it. The single white path draws
 * a tall tab with rounded top corners whose bottom edge rises to a V notch, so the shape is
 * visible only against a darker background.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ReceiptBookMark: ImageVector
    get() {
        if (_receiptBookMark != null) {
            return _receiptBookMark!!
        }
        // The viewport and the default size are both 30, so one path unit is one dp at the default
        // size, and scaling the icon keeps its proportions.
        _receiptBookMark = Builder(name = "ReceiptBookMark", defaultWidth = 30.0.dp,
                defaultHeight = 30.0.dp, viewportWidth = 30.0f, viewportHeight = 30.0f).apply {
            // The clip path is given no commands, so the group adds no clipping and only wraps the
            // path.
            group(clipPathData = PathData {
            }) {
                path(fill = SolidColor(Color.White), stroke = null, strokeLineWidth = 1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                        pathFillType = NonZero) {
                    moveTo(10.6865f, 22.6227f)
                    curveTo(10.5789f, 22.6227f, 10.4802f, 22.5958f, 10.3816f, 22.551f)
                    curveTo(10.1484f, 22.4613f, 9.978f, 22.2102f, 9.978f, 21.9143f)
                    verticalLineTo(8.13074f)
                    curveTo(9.978f, 8.1307f, 9.978f, 8.0052f, 9.996f, 7.9065f)
                    curveTo(10.0677f, 7.6016f, 10.3547f, 7.3774f, 10.6775f, 7.3774f)
                    horizontalLineTo(19.3135f)
                    curveTo(19.7081f, 7.3774f, 20.022f, 7.6913f, 20.022f, 8.0859f)
                    verticalLineTo(21.9143f)
                    curveTo(20.022f, 22.1833f, 19.8695f, 22.4344f, 19.6184f, 22.551f)
                    curveTo(19.3763f, 22.6496f, 19.1521f, 22.6317f, 18.9638f, 22.5241f)
                    curveTo(18.8741f, 22.4703f, 18.8113f, 22.4075f, 18.7844f, 22.3806f)
                    // The two diagonal lines meet near (15, 18.97), which cuts the notch about
                    // 3.65 units up from the bottom edge at 22.62.
                    lineTo(15.2332f, 18.9728f)
                    curveTo(15.1076f, 18.8473f, 14.8834f, 18.8562f, 14.7579f, 18.9728f)
                    lineTo(11.2066f, 22.3806f)
                    curveTo(11.2066f, 22.3806f, 11.108f, 22.4792f, 11.0183f, 22.533f)
                    curveTo(10.9107f, 22.5868f, 10.7941f, 22.6227f, 10.6775f, 22.6227f)
                    horizontalLineTo(10.6865f)
                    close()
                }
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _receiptBookMark!!
    }

private var _receiptBookMark: ImageVector? = null
