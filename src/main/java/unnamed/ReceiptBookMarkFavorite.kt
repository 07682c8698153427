/*
 * Supplies a 30 by 30 dp vector icon, cached the same way as the plain tab icon: the first read
 * builds it into the private field and every later read returns that instance. It paints two paths
 * in order. The first is a red tab with a notched bottom whose coordinates match the plain tab to
 * within 0.0003 units. The second is a white even-odd path made of that same tab outline plus a
 * copy grown outward by 1.4 units. Even-odd filling leaves the area inside both contours empty, so
 * the white path forms only a border ring around the red tab, and the red fill shows through the
 * middle.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

val ReceiptBookMarkFavorite: ImageVector
    get() {
        if (_receiptBookMarkFavorite != null) {
            return _receiptBookMarkFavorite!!
        }
        // The viewport and the default size are both 30, so one unit is one dp at the default size
        // and the white border is 1.4 dp wide there.
        _receiptBookMarkFavorite = Builder(name = "ReceiptBookMarkFavorite",
                defaultWidth = 30.0.dp, defaultHeight = 30.0.dp, viewportWidth = 30.0f,
                viewportHeight = 30.0f).apply {
            // A clip path with no commands makes the group add no clipping.
            group(clipPathData = PathData {
            }) {
                // This path is drawn first, so the white ring painted next lies over its outer
                // edge.
                path(fill = SolidColor(Color(0xFFB71C1C)), stroke = null, strokeLineWidth =
                        1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                        pathFillType = NonZero) {
                    moveTo(10.6865f, 22.6225f)
                    curveTo(10.5789f, 22.6225f, 10.4802f, 22.5956f, 10.3816f, 22.5507f)
                    curveTo(10.1484f, 22.4611f, 9.978f, 22.21f, 9.978f, 21.914f)
                    verticalLineTo(8.13049f)
                    curveTo(9.978f, 8.1305f, 9.978f, 8.0049f, 9.996f, 7.9063f)
                    curveTo(10.0677f, 7.6014f, 10.3547f, 7.3772f, 10.6775f, 7.3772f)
                    horizontalLineTo(19.3135f)
                    curveTo(19.7081f, 7.3772f, 20.022f, 7.6911f, 20.022f, 8.0856f)
                    verticalLineTo(21.914f)
                    curveTo(20.022f, 22.183f, 19.8695f, 22.4341f, 19.6184f, 22.5507f)
                    curveTo(19.3763f, 22.6494f, 19.1521f, 22.6314f, 18.9638f, 22.5238f)
                    curveTo(18.8741f, 22.47f, 18.8113f, 22.4072f, 18.7844f, 22.3803f)
                    lineTo(15.2332f, 18.9726f)
                    curveTo(15.1076f, 18.847f, 14.8834f, 18.856f, 14.7579f, 18.9726f)
                    lineTo(11.2066f, 22.3803f)
                    curveTo(11.2066f, 22.3803f, 11.108f, 22.479f, 11.0183f, 22.5328f)
                    curveTo(10.9107f, 22.5866f, 10.7941f, 22.6225f, 10.6775f, 22.6225f)
                    horizontalLineTo(10.6865f)
                    close()
                }
                // A point inside both the inner tab contour and the outer contour crosses two
                // boundaries, so even-odd leaves it unfilled. A point between the two contours
                // crosses one boundary and is painted white.
                path(fill = SolidColor(Color.White), stroke = null, strokeLineWidth = 1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                        pathFillType = EvenOdd) {
                    // This first contour retraces the red tab, offset by about 0.0001, so the hole
                    // it leaves lines up with the red fill's edge.
                    moveTo(10.6776f, 22.6225f)
                    curveTo(10.5735f, 22.6211f, 10.4776f, 22.5944f, 10.3817f, 22.5508f)
                    curveTo(10.1485f, 22.4611f, 9.9781f, 22.21f, 9.9781f, 21.9141f)
                    verticalLineTo(8.13059f)
                    curveTo(9.9781f, 8.1306f, 9.9781f, 8.005f, 9.9961f, 7.9064f)
                    curveTo(10.0678f, 7.6015f, 10.3548f, 7.3773f, 10.6776f, 7.3773f)
                    horizontalLineTo(19.3136f)
                    curveTo(19.7082f, 7.3773f, 20.0221f, 7.6912f, 20.0221f, 8.0858f)
                    verticalLineTo(21.9141f)
                    curveTo(20.0221f, 22.1831f, 19.8696f, 22.4342f, 19.6185f, 22.5508f)
                    curveTo(19.3764f, 22.6495f, 19.1522f, 22.6315f, 18.9639f, 22.5239f)
                    curveTo(18.8742f, 22.4701f, 18.8114f, 22.4073f, 18.7845f, 22.3804f)
                    lineTo(15.2333f, 18.9727f)
                    curveTo(15.1077f, 18.8471f, 14.8835f, 18.8561f, 14.758f, 18.9727f)
                    lineTo(11.2067f, 22.3804f)
                    curveTo(11.2067f, 22.3804f, 11.1081f, 22.4791f, 11.0184f, 22.5329f)
                    curveTo(10.9135f, 22.5853f, 10.8002f, 22.6207f, 10.6866f, 22.6225f)
                    curveTo(10.685f, 22.6225f, 10.6835f, 22.6225f, 10.682f, 22.6226f)
                    curveTo(10.6805f, 22.6225f, 10.6791f, 22.6225f, 10.6776f, 22.6225f)
                    close()
                    // This contour encloses a sliver only about 0.009 units wide (10.6866 minus
                    // 10.6776) at the tab's bottom-left corner, so it adds no visible area.
                    moveTo(10.6866f, 22.6225f)
                    curveTo(10.685f, 22.6225f, 10.6835f, 22.6225f, 10.682f, 22.6226f)
                    curveTo(10.6805f, 22.6225f, 10.6791f, 22.6225f, 10.6776f, 22.6225f)
                    lineTo(10.6866f, 22.6225f)
                    close()
                    // The outer contour starts 1.4 units below the inner bottom edge (24.0226
                    // against 22.6225) and keeps that offset all round: the left side is at 8.578
                    // against 9.978, the top at 5.977 against 7.377 and the right side at 21.422
                    // against 20.022. It has no close(), and the fill closes it back to this start
                    // point.
                    moveTo(10.6866f, 24.0226f)
                    curveTo(11.0805f, 24.0208f, 11.4109f, 23.9019f, 11.6445f, 23.7851f)
                    lineTo(11.6926f, 23.761f)
                    lineTo(11.7387f, 23.7334f)
                    curveTo(11.8907f, 23.6421f, 12.0116f, 23.5395f, 12.0681f, 23.4901f)
                    curveTo(12.1026f, 23.4599f, 12.1316f, 23.433f, 12.1527f, 23.413f)
                    curveTo(12.1635f, 23.4029f, 12.1726f, 23.394f, 12.18f, 23.3869f)
                    lineTo(12.1819f, 23.385f)
                    // The outer notch vertex sits at (14.9956, 20.6849), about 1.71 units below
                    // the inner notch at 18.97. Offsetting the two slanted edges pushes the vertex
                    // lower than a straight 1.4.
                    lineTo(14.9956f, 20.6849f)
                    lineTo(17.8046f, 23.3804f)
                    curveTo(17.8582f, 23.434f, 18.0154f, 23.5875f, 18.2436f, 23.7244f)
                    lineTo(18.2563f, 23.7321f)
                    lineTo(18.2693f, 23.7395f)
                    curveTo(18.858f, 24.0759f, 19.5358f, 24.0963f, 20.1467f, 23.8474f)
                    lineTo(20.1777f, 23.8347f)
                    lineTo(20.2081f, 23.8206f)
                    curveTo(20.9705f, 23.4667f, 21.4221f, 22.709f, 21.4221f, 21.9141f)
                    verticalLineTo(8.08575f)
                    curveTo(21.4221f, 6.918f, 20.4814f, 5.9773f, 19.3136f, 5.9773f)
                    horizontalLineTo(10.6776f)
                    curveTo(9.7262f, 5.9773f, 8.8586f, 6.6281f, 8.6333f, 7.5857f)
                    lineTo(8.62506f, 7.62066f)
                    lineTo(8.61864f, 7.65596f)
                    curveTo(8.5939f, 7.7922f, 8.5856f, 7.9172f, 8.5822f, 7.9838f)
                    curveTo(8.5802f, 8.0223f, 8.5792f, 8.0555f, 8.5787f, 8.08f)
                    lineTo(8.57823f, 8.11148f)
                    lineTo(8.57814f, 8.12266f)
                    lineTo(8.57813f, 8.12704f)
                    lineTo(8.57812f, 8.13019f)
                    curveTo(8.5781f, 8.1303f, 8.5781f, 8.1306f, 9.9705f, 8.1306f)
                    lineTo(8.57812f, 8.13019f)
                    verticalLineTo(21.9141f)
                    curveTo(8.5781f, 22.7111f, 9.0317f, 23.5101f, 9.8371f, 23.8408f)
                    curveTo(10.0617f, 23.9387f, 10.3442f, 24.0211f, 10.6776f, 24.0225f)
                }
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _receiptBookMarkFavorite!!
    }

private var _receiptBookMarkFavorite: ImageVector? = null
