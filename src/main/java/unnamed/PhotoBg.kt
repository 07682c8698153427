/*
 * Lazily builds and caches a 41×41 vector image: a dark gray disc of radius 20, with two white
 * even-odd shapes drawn on top of it. The getter checks the private nullable field `_PhotoBg`. If
 * the field is empty, the getter runs `ImageVector.Builder` once, stores the result and returns
 * it, so later reads get the same instance without rebuilding. The three groups are drawn in the
 * order they are added, which puts the disc behind both white paths. The second white path is the
 * first one mirrored about x = 20.418, the disc's centre line.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each read goes through this getter. Only the first read, while the field is still null, pays for
 * parsing the path commands.
 */
public val PhotoBg: ImageVector
    get() {
        // `_PhotoBg` is a mutable top-level property, so Kotlin will not smart-cast it after the
        // null check. That is why the next line needs `!!`.
        if (_PhotoBg != null) {
            return _PhotoBg!!
        }
        // The default size of 41 dp matches the viewport of 41 units, so one path unit is one dp
        // at default size. Drawn at 82 dp, for example, each unit becomes 2 dp.
        _PhotoBg = Builder(name = "PhotoBg", defaultWidth = 41.0.dp, defaultHeight =
                41.0.dp, viewportWidth = 41.0f, viewportHeight = 41.0f).apply {
            // An empty clip path list means this group applies no clipping; it only wraps the
            // path.
            group(clipPathData = EmptyPath) {
                // The fill is opaque dark gray in ARGB, and there is no stroke. With a single
                // contour, NonZero fills its whole interior.
                path(fill = SolidColor(Color(0xFF353535)), stroke = null, strokeLineWidth =
                1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                1.0f, pathFillType = NonZero) {
                    // The circle starts at the rightmost point (40.418, 20.5586) with radius 20,
                    // so its centre is (20.418, 20.5586). A quarter arc runs to the bottom
                    // (20.418, 40.5586) and another to the left (0.418, 20.5586). It spans x 0.418
                    // to 40.418 and y 0.5586 to 40.5586, which stays inside the 41-unit viewport.
                    moveTo(40.418f, 20.5586f)
                    arcTo(20.0f, 20.0f, 0.0f, isMoreThanHalf = false,
                            isPositiveArc = true, 20.418f, 40.5586f)
                    arcTo(20.0f, 20.0f, 0.0f, isMoreThanHalf = false,
                            isPositiveArc = true, 0.418f, 20.5586f)
                    // This last arc covers the top half, from the left point back to the start.
                    // Because the end point is exactly opposite, the same radius 20 gives a full
                    // semicircle even with isMoreThanHalf false.
                    arcTo(20.0f, 20.0f, 0.0f, isMoreThanHalf = false,
                            isPositiveArc = true, 40.418f, 20.5586f)
                    close()
                }
            }
            group(clipPathData = EmptyPath) {
                // EvenOdd matters here: the nested contours below alternate between filled and
                // empty. A point inside the body and the pill crosses two contours and stays
                // unpainted. A point in the lens centre crosses three contours and is painted
                // white.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                1.0f, pathFillType = EvenOdd) {
                    // The outer body runs from (26.1359, 24.863) left to 23.0924 and down to the
                    // bottom edge at y 27.7679. It goes round the left side and top, then down the
                    // right edge at x 28.9628 only to y 21.7881. It steps back in to x 26.1359 to
                    // close, which leaves a rectangular notch at the lower right.
                    moveTo(26.1359f, 24.863f)
                    horizontalLineTo(23.0924f)
                    verticalLineTo(27.7679f)
                    horizontalLineTo(13.6023f)
                    // Each rounded corner is four cubic segments. This one turns from (13.6023,
                    // 27.7679) to (11.918, 26.068), a radius of about 1.7 units.
                    curveTo(13.3817f, 27.7686f, 13.1632f, 27.7251f, 12.9592f, 27.64f)
                    curveTo(12.7552f, 27.555f, 12.5697f, 27.4299f, 12.4133f, 27.2721f)
                    curveTo(12.2569f, 27.1142f, 12.1327f, 26.9266f, 12.0477f, 26.72f)
                    curveTo(11.9627f, 26.5134f, 11.9186f, 26.2919f, 11.918f, 26.068f)
                    verticalLineTo(16.7782f)
                    curveTo(11.9186f, 16.5543f, 11.9627f, 16.3327f, 12.0477f, 16.1261f)
                    curveTo(12.1327f, 15.9195f, 12.2569f, 15.7319f, 12.4133f, 15.5741f)
                    curveTo(12.5697f, 15.4162f, 12.7552f, 15.2912f, 12.9592f, 15.2061f)
                    curveTo(13.1632f, 15.121f, 13.3817f, 15.0776f, 13.6023f, 15.0783f)
                    horizontalLineTo(16.2075f)
                    // These curves and the line at y 13.3233 form the raised tab on top of the
                    // body. The tab spans x 16.2075 to 24.6536 and rises about 1.75 units above
                    // the body's top edge at y ≈ 15.07.
                    curveTo(16.2667f, 14.5914f, 16.5001f, 14.1435f, 16.8633f, 13.8199f)
                    curveTo(17.2265f, 13.4964f, 17.6942f, 13.3196f, 18.1774f, 13.3233f)
                    horizontalLineTo(22.7083f)
                    curveTo(23.1857f, 13.3254f, 23.6462f, 13.5035f, 24.004f, 13.8245f)
                    curveTo(24.3619f, 14.1455f, 24.5927f, 14.5874f, 24.6536f, 15.0683f)
                    horizontalLineTo(27.2834f)
                    curveTo(27.5052f, 15.0682f, 27.7248f, 15.1128f, 27.9295f, 15.1995f)
                    curveTo(28.1342f, 15.2861f, 28.32f, 15.413f, 28.4762f, 15.5729f)
                    curveTo(28.6323f, 15.7328f, 28.7557f, 15.9226f, 28.8392f, 16.1311f)
                    curveTo(28.9227f, 16.3397f, 28.9647f, 16.563f, 28.9628f, 16.7882f)
                    verticalLineTo(21.7881f)
                    horizontalLineTo(26.1359f)
                    verticalLineTo(24.863f)
                    close()
                    // This pill contour inside the body spans x about 24.65 to 27.81, centred at y
                    // 16.9607, with straight edges 1.53 units long. Under EvenOdd it is a hole.
                    moveTo(26.9929f, 16.1932f)
                    horizontalLineTo(25.4662f)
                    curveTo(25.3618f, 16.1847f, 25.2567f, 16.1981f, 25.1577f, 16.2328f)
                    curveTo(25.0587f, 16.2675f, 24.9678f, 16.3226f, 24.8908f, 16.3947f)
                    curveTo(24.8139f, 16.4669f, 24.7524f, 16.5544f, 24.7104f, 16.6518f)
                    curveTo(24.6684f, 16.7492f, 24.6467f, 16.8544f, 24.6467f, 16.9607f)
                    curveTo(24.6467f, 17.067f, 24.6684f, 17.1722f, 24.7104f, 17.2696f)
                    curveTo(24.7524f, 17.367f, 24.8139f, 17.4546f, 24.8908f, 17.5267f)
                    curveTo(24.9678f, 17.5988f, 25.0587f, 17.6539f, 25.1577f, 17.6886f)
                    curveTo(25.2567f, 17.7233f, 25.3618f, 17.7367f, 25.4662f, 17.7282f)
                    horizontalLineTo(26.9929f)
                    curveTo(27.0973f, 17.7367f, 27.2023f, 17.7233f, 27.3013f, 17.6886f)
                    curveTo(27.4003f, 17.6539f, 27.4912f, 17.5988f, 27.5682f, 17.5267f)
                    curveTo(27.6451f, 17.4546f, 27.7066f, 17.367f, 27.7486f, 17.2696f)
                    curveTo(27.7906f, 17.1722f, 27.8123f, 17.067f, 27.8123f, 16.9607f)
                    curveTo(27.8123f, 16.8544f, 27.7906f, 16.7492f, 27.7486f, 16.6518f)
                    curveTo(27.7066f, 16.5544f, 27.6451f, 16.4669f, 27.5682f, 16.3947f)
                    curveTo(27.4912f, 16.3226f, 27.4003f, 16.2675f, 27.3013f, 16.2328f)
                    curveTo(27.2023f, 16.1981f, 27.0973f, 16.1847f, 26.9929f, 16.1932f)
                    close()
                    // This roughly circular contour, centred near (20.45, 21.4) with a radius of
                    // about 3.8, is a second level of nesting inside the body. Under EvenOdd it
                    // cuts a round hole.
                    moveTo(17.2819f, 19.2682f)
                    curveTo(16.8665f, 19.9056f, 16.6468f, 20.6538f, 16.6507f, 21.4181f)
                    curveTo(16.6546f, 22.4387f, 17.0571f, 23.4161f, 17.7698f, 24.136f)
                    curveTo(18.4825f, 24.8558f, 19.4474f, 25.2593f, 20.4527f, 25.258f)
                    curveTo(21.2055f, 25.258f, 21.9413f, 25.0311f, 22.567f, 24.6061f)
                    curveTo(23.1926f, 24.181f, 23.6799f, 23.577f, 23.9671f, 22.8705f)
                    curveTo(24.2543f, 22.1641f, 24.3284f, 21.387f, 24.1801f, 20.6377f)
                    curveTo(24.0318f, 19.8884f, 23.6677f, 19.2007f, 23.134f, 18.6616f)
                    curveTo(22.6004f, 18.1226f, 21.9211f, 17.7566f, 21.1823f, 17.6099f)
                    curveTo(20.4435f, 17.4633f, 19.6784f, 17.5426f, 18.984f, 17.8378f)
                    curveTo(18.2897f, 18.133f, 17.6973f, 18.6308f, 17.2819f, 19.2682f)
                    close()
                    // This inner circle is centred at (20.4442, 21.3779) with radius ≈ 2.507,
                    // since 22.951 − 20.4442 = 2.5068. As the third nesting level it is filled
                    // again, so the round hole becomes a ring around a white centre.
                    moveTo(22.951f, 21.3779f)
                    curveTo(22.951f, 22.7835f, 21.8287f, 23.9229f, 20.4442f, 23.9229f)
                    curveTo(19.0598f, 23.9229f, 17.9375f, 22.7835f, 17.9375f, 21.3779f)
                    curveTo(17.9375f, 19.9724f, 19.0598f, 18.833f, 20.4442f, 18.833f)
                    curveTo(21.8287f, 18.833f, 22.951f, 19.9724f, 22.951f, 21.3779f)
                    close()
                }
            }
            group(clipPathData = EmptyPath) {
                // Same opaque white fill and EvenOdd rule as the first white path, so the two
                // overlap with identical colour. Overlapping areas look the same as if painted
                // once.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                1.0f, pathFillType = EvenOdd) {
                    // Every x here is 40.836 − x of the first path: 26.1359 becomes 14.7 and
                    // 23.0924 becomes 17.7435. This mirrors the body, so its notch falls at the
                    // lower left, where the first path is solid. Its solid lower-right corner
                    // covers the first path's notch.
                    moveTo(14.7f, 24.863f)
                    horizontalLineTo(17.7435f)
                    verticalLineTo(27.7679f)
                    horizontalLineTo(27.2337f)
                    curveTo(27.4542f, 27.7686f, 27.6727f, 27.7251f, 27.8767f, 27.64f)
                    curveTo(28.0807f, 27.555f, 28.2662f, 27.4299f, 28.4226f, 27.2721f)
                    curveTo(28.579f, 27.1142f, 28.7033f, 26.9266f, 28.7883f, 26.72f)
                    curveTo(28.8732f, 26.5134f, 28.9173f, 26.2919f, 28.918f, 26.068f)
                    verticalLineTo(16.7782f)
                    curveTo(28.9173f, 16.5543f, 28.8732f, 16.3327f, 28.7883f, 16.1261f)
                    curveTo(28.7033f, 15.9195f, 28.579f, 15.7319f, 28.4226f, 15.5741f)
                    curveTo(28.2662f, 15.4162f, 28.0807f, 15.2912f, 27.8767f, 15.2061f)
                    curveTo(27.6727f, 15.121f, 27.4542f, 15.0776f, 27.2337f, 15.0783f)
                    horizontalLineTo(24.6284f)
                    curveTo(24.5693f, 14.5914f, 24.3359f, 14.1435f, 23.9727f, 13.8199f)
                    curveTo(23.6094f, 13.4964f, 23.1417f, 13.3196f, 22.6585f, 13.3233f)
                    horizontalLineTo(18.1277f)
                    curveTo(17.6502f, 13.3254f, 17.1897f, 13.5035f, 16.8319f, 13.8245f)
                    curveTo(16.4741f, 14.1455f, 16.2433f, 14.5874f, 16.1824f, 15.0683f)
                    horizontalLineTo(13.5525f)
                    curveTo(13.3307f, 15.0682f, 13.1111f, 15.1128f, 12.9064f, 15.1995f)
                    curveTo(12.7017f, 15.2861f, 12.5159f, 15.413f, 12.3598f, 15.5729f)
                    curveTo(12.2036f, 15.7328f, 12.0802f, 15.9226f, 11.9967f, 16.1311f)
                    curveTo(11.9132f, 16.3397f, 11.8712f, 16.563f, 11.8732f, 16.7882f)
                    verticalLineTo(21.7881f)
                    horizontalLineTo(14.7f)
                    verticalLineTo(24.863f)
                    close()
                    // The mirrored pill sits at x about 13.02 to 16.19. Its centre line y 16.9607
                    // and its size are unchanged from the right-hand pill.
                    moveTo(13.8431f, 16.1932f)
                    horizontalLineTo(15.3698f)
                    curveTo(15.4742f, 16.1847f, 15.5792f, 16.1981f, 15.6782f, 16.2328f)
                    curveTo(15.7772f, 16.2675f, 15.8681f, 16.3226f, 15.9451f, 16.3947f)
                    curveTo(16.0221f, 16.4669f, 16.0835f, 16.5544f, 16.1255f, 16.6518f)
                    curveTo(16.1676f, 16.7492f, 16.1893f, 16.8544f, 16.1893f, 16.9607f)
                    curveTo(16.1893f, 17.067f, 16.1676f, 17.1722f, 16.1255f, 17.2696f)
                    curveTo(16.0835f, 17.367f, 16.0221f, 17.4546f, 15.9451f, 17.5267f)
                    curveTo(15.8681f, 17.5988f, 15.7772f, 17.6539f, 15.6782f, 17.6886f)
                    curveTo(15.5792f, 17.7233f, 15.4742f, 17.7367f, 15.3698f, 17.7282f)
                    horizontalLineTo(13.8431f)
                    curveTo(13.7387f, 17.7367f, 13.6337f, 17.7233f, 13.5346f, 17.6886f)
                    curveTo(13.4356f, 17.6539f, 13.3448f, 17.5988f, 13.2678f, 17.5267f)
                    curveTo(13.1908f, 17.4546f, 13.1293f, 17.367f, 13.0873f, 17.2696f)
                    curveTo(13.0453f, 17.1722f, 13.0236f, 17.067f, 13.0236f, 16.9607f)
                    curveTo(13.0236f, 16.8544f, 13.0453f, 16.7492f, 13.0873f, 16.6518f)
                    curveTo(13.1293f, 16.5544f, 13.1908f, 16.4669f, 13.2678f, 16.3947f)
                    curveTo(13.3448f, 16.3226f, 13.4356f, 16.2675f, 13.5346f, 16.2328f)
                    curveTo(13.6337f, 16.1981f, 13.7387f, 16.1847f, 13.8431f, 16.1932f)
                    close()
                    // The mirrored outer ring contour puts its centre near x 20.39 instead of
                    // 20.45. The two rings therefore overlap almost, but not exactly, once both
                    // layers are drawn.
                    moveTo(23.5541f, 19.2682f)
                    curveTo(23.9695f, 19.9056f, 24.1891f, 20.6538f, 24.1852f, 21.4181f)
                    curveTo(24.1813f, 22.4387f, 23.7789f, 23.4161f, 23.0661f, 24.136f)
                    curveTo(22.3534f, 24.8558f, 21.3886f, 25.2593f, 20.3833f, 25.258f)
                    curveTo(19.6305f, 25.258f, 18.8946f, 25.0311f, 18.269f, 24.6061f)
                    curveTo(17.6433f, 24.181f, 17.156f, 23.577f, 16.8688f, 22.8705f)
                    curveTo(16.5817f, 22.1641f, 16.5075f, 21.387f, 16.6558f, 20.6377f)
                    curveTo(16.8042f, 19.8884f, 17.1682f, 19.2007f, 17.7019f, 18.6616f)
                    curveTo(18.2356f, 18.1226f, 18.9149f, 17.7566f, 19.6537f, 17.6099f)
                    curveTo(20.3925f, 17.4633f, 21.1575f, 17.5426f, 21.8519f, 17.8378f)
                    curveTo(22.5463f, 18.133f, 23.1387f, 18.6308f, 23.5541f, 19.2682f)
                    close()
                    // The mirrored inner circle has centre x 20.3917, which is 40.836 − 20.4442,
                    // and the same radius ≈ 2.507.
                    moveTo(17.885f, 21.3779f)
                    curveTo(17.885f, 22.7835f, 19.0073f, 23.9229f, 20.3917f, 23.9229f)
                    curveTo(21.7761f, 23.9229f, 22.8984f, 22.7835f, 22.8984f, 21.3779f)
                    curveTo(22.8984f, 19.9724f, 21.7761f, 18.833f, 20.3917f, 18.833f)
                    curveTo(19.0073f, 18.833f, 17.885f, 19.9724f, 17.885f, 21.3779f)
                    close()
                }
            }
        }
        .build()
        // The field was just assigned the non-null result of `build()`, so `!!` cannot fail here.
        return _PhotoBg!!
    }

/**
 * The cache backing the getter. It is null until the first read of `PhotoBg` and is never reset
 * afterwards.
 */
private var _PhotoBg: ImageVector? = null
