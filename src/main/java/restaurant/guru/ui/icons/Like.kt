/*
 * Exposes an icon property backed by a private nullable cache. The first read assembles one filled
 * path on a 17 by 19 viewport, stores the result and returns it, and later reads return the stored
 * vector without rebuilding. A private composable draws the icon through Image.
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

public val Like: ImageVector
    get() {
        if (_Like != null) {
            return _Like!!
        }
        // The 17 by 19 dp default size matches the viewport, so one path unit draws as one dp
        // unless a caller sizes the image differently.
        _Like = Builder(name = "Like", defaultWidth = 17.0.dp, defaultHeight = 19.0.dp,
                viewportWidth = 17.0f, viewportHeight = 19.0f).apply {
            // The single contour runs out along one edge of the shape and returns along a parallel
            // inner edge before closing, so the fill yields a band rather than a solid area. For
            // example, the left strip lies between x 1.2395 and x 2.62944, from y about 9.3 down
            // to 18.1919.
            path(fill = SolidColor(Color(0xFF656565)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                moveTo(13.4883f, 15.8505f)
                curveTo(13.4015f, 16.3769f, 12.9671f, 16.7399f, 12.4633f, 16.7399f)
                // The bottom band spans x 4.36687 to 12.4633 between y 16.7399 and 18.1919, a
                // thickness of 1.452 units. Its left end is cut square at x 4.36687, which leaves
                // a gap to the left strip, whose right edge is at x 2.62944.
                horizontalLineTo(4.36687f)
                verticalLineTo(18.1919f)
                horizontalLineTo(12.4633f)
                curveTo(13.6447f, 18.1919f, 14.6524f, 17.3025f, 14.8609f, 16.1046f)
                lineTo(15.9729f, 9.57066f)
                curveTo(16.0945f, 8.8265f, 15.9034f, 8.0642f, 15.4516f, 7.5016f)
                curveTo(14.9825f, 6.9208f, 14.3049f, 6.5941f, 13.5926f, 6.5941f)
                horizontalLineTo(10.8301f)
                curveTo(11.0386f, 5.9225f, 11.3166f, 4.9424f, 11.5424f, 3.6538f)
                lineTo(11.6467f, 2.8915f)
                curveTo(11.803f, 1.6936f, 11.0038f, 0.6046f, 9.8745f, 0.4413f)
                curveTo(9.3185f, 0.3687f, 8.7799f, 0.5139f, 8.3282f, 0.8587f)
                curveTo(7.8765f, 1.2036f, 7.5985f, 1.7299f, 7.5116f, 2.2926f)
                lineTo(7.40736f, 3.01855f)
                curveTo(7.39f, 3.1093f, 7.3726f, 3.2001f, 7.3726f, 3.2908f)
                curveTo(7.3552f, 3.3815f, 7.3379f, 3.4723f, 7.3205f, 3.5631f)
                curveTo(6.7819f, 6.2129f, 4.7665f, 8.3546f, 2.1603f, 9.0443f)
                lineTo(1.2395f, 9.28026f)
                verticalLineTo(18.1919f)
                horizontalLineTo(2.62944f)
                verticalLineTo(10.4056f)
                curveTo(5.6699f, 9.5525f, 8.0502f, 7.0115f, 8.6931f, 3.8716f)
                curveTo(8.7104f, 3.7627f, 8.7278f, 3.6538f, 8.7625f, 3.5449f)
                curveTo(8.7799f, 3.436f, 8.7973f, 3.3271f, 8.8147f, 3.2182f)
                lineTo(8.91892f, 2.49221f)
                curveTo(8.9363f, 2.2926f, 9.0405f, 2.1292f, 9.1969f, 2.0203f)
                curveTo(9.3533f, 1.9114f, 9.527f, 1.857f, 9.7181f, 1.8751f)
                curveTo(10.1004f, 1.9296f, 10.361f, 2.2926f, 10.3089f, 2.6919f)
                lineTo(10.222f, 3.3997f)
                curveTo(9.8571f, 5.5051f, 9.3533f, 6.7211f, 9.2664f, 6.9571f)
                lineTo(9.21428f, 7.10228f)
                verticalLineTo(8.04607f)
                horizontalLineTo(13.6447f)
                curveTo(13.9575f, 8.0461f, 14.2528f, 8.1913f, 14.4439f, 8.4272f)
                curveTo(14.635f, 8.6813f, 14.7219f, 9.008f, 14.6698f, 9.3166f)
                lineTo(13.4883f, 15.8505f)
                close()
            }
        }.build()
        return _Like!!
    }

private var _Like: ImageVector? = null

@Composable
private fun VectorPreview() {
    Image(Like, null)
}
