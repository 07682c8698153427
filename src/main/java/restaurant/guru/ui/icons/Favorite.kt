/*
 * Builds a vector image on first request and keeps it in a file-private field, so later reads
 * reuse the same object. The public getter is the only way in: it checks the cache, or else runs
 * the Builder chain, stores the result and returns it. The image is one group with two filled
 * paths that trace the same outer outline. The second path also adds an inner contour and is drawn
 * after the first, so it paints on top.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Passes a null content description, which Compose treats as decorative, so accessibility services
 * announce nothing for it.
 */
@Composable
private fun VectorPreview() {
    Image(favorite, null)
}

public val favorite: ImageVector
        get() {
            // Once the field is set it is returned as is, so every caller after the first shares
            // one ImageVector instance.
            if (_favorite != null) {
                return _favorite!!
            }
            // The viewport and default size are both 21, so one path unit maps to one dp at
            // default size; for example the start point (19.2943, 3.08712) lands about 19.3dp from
            // the left and 3.1dp from the top.
            _favorite = Builder(name = "Favorite", defaultWidth = 21.0.dp, defaultHeight
                    = 21.0.dp, viewportWidth = 21.0f, viewportHeight = 21.0f).apply {
                group {
                    // Stroke is null, so the stroke settings on this call have no visible effect
                    // and only the fill is drawn.
                    path(fill = SolidColor(Color(0xFFCA1D2D)), fillAlpha = 1.0f, stroke = null,
                            strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                            strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = NonZero) {
                        // The outer contour starts at the upper right and curves to a notch at
                        // (10.9649, 3.40477) near the top centre. It then crosses the left side,
                        // runs down to a tip near (10.95, 19.06) and climbs back up the right
                        // side.
                        moveTo(19.2943f, 3.08712f)
                        curveTo(18.7703f, 2.56f, 18.147f, 2.142f, 17.4604f, 1.8573f)
                        curveTo(16.7738f, 1.5725f, 16.0376f, 1.4267f, 15.2943f, 1.4283f)
                        curveTo(14.5464f, 1.4265f, 13.8056f, 1.5732f, 13.115f, 1.86f)
                        curveTo(12.4243f, 2.1467f, 11.7974f, 2.5679f, 11.2708f, 3.0989f)
                        lineTo(10.9649f, 3.40477f)
                        lineTo(10.6355f, 3.08712f)
                        curveTo(10.1099f, 2.558f, 9.4848f, 2.1381f, 8.7964f, 1.8514f)
                        curveTo(8.1079f, 1.5647f, 7.3695f, 1.4169f, 6.6237f, 1.4165f)
                        curveTo(5.8786f, 1.4141f, 5.1403f, 1.5594f, 4.4517f, 1.8441f)
                        curveTo(3.7631f, 2.1289f, 3.1378f, 2.5473f, 2.612f, 3.0754f)
                        curveTo(2.0855f, 3.6023f, 1.6681f, 4.2279f, 1.3834f, 4.9162f)
                        curveTo(1.0988f, 5.6046f, 0.9526f, 6.3422f, 0.9531f, 7.0871f)
                        curveTo(0.9522f, 7.8331f, 1.0994f, 8.5719f, 1.3862f, 9.2605f)
                        curveTo(1.6729f, 9.9492f, 2.0936f, 10.5741f, 2.6237f, 11.0989f)
                        // Straight edge down to the bottom tip; the three short curves after it
                        // round the tip rather than leaving a sharp corner.
                        lineTo(10.3414f, 18.8165f)
                        curveTo(10.5063f, 18.9739f, 10.7252f, 19.0622f, 10.9531f, 19.0636f)
                        curveTo(11.0648f, 19.0659f, 11.1756f, 19.0451f, 11.2789f, 19.0026f)
                        curveTo(11.3821f, 18.9601f, 11.4755f, 18.8968f, 11.5531f, 18.8165f)
                        lineTo(19.2943f, 11.1107f)
                        curveTo(19.8223f, 10.5848f, 20.2408f, 9.9595f, 20.5255f, 9.2709f)
                        curveTo(20.8103f, 8.5823f, 20.9556f, 7.8441f, 20.9531f, 7.0989f)
                        curveTo(20.9556f, 6.3537f, 20.8103f, 5.6155f, 20.5255f, 4.9269f)
                        curveTo(20.2408f, 4.2382f, 19.8223f, 3.6129f, 19.2943f, 3.0871f)
                        // Joins the last point (19.2943, 3.0871) to the start (19.2943, 3.08712),
                        // which differ only by rounding, so no gap shows.
                        close()
                    }
                    // Repeats the outer contour of the first path point for point; changing one
                    // outline without the other lets the lower path show along the edge.
                    path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null,
                            strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                            strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = NonZero) {
                        moveTo(19.2943f, 3.08712f)
                        curveTo(18.7703f, 2.56f, 18.147f, 2.142f, 17.4604f, 1.8573f)
                        curveTo(16.7738f, 1.5725f, 16.0376f, 1.4267f, 15.2943f, 1.4283f)
                        curveTo(14.5464f, 1.4265f, 13.8056f, 1.5732f, 13.115f, 1.86f)
                        curveTo(12.4243f, 2.1467f, 11.7974f, 2.5679f, 11.2708f, 3.0989f)
                        lineTo(10.9649f, 3.40477f)
                        lineTo(10.6355f, 3.08712f)
                        curveTo(10.1099f, 2.558f, 9.4848f, 2.1381f, 8.7964f, 1.8514f)
                        curveTo(8.1079f, 1.5647f, 7.3695f, 1.4169f, 6.6237f, 1.4165f)
                        curveTo(5.8786f, 1.4141f, 5.1403f, 1.5594f, 4.4517f, 1.8441f)
                        curveTo(3.7631f, 2.1289f, 3.1378f, 2.5473f, 2.612f, 3.0754f)
                        curveTo(2.0855f, 3.6023f, 1.6681f, 4.2279f, 1.3834f, 4.9162f)
                        curveTo(1.0988f, 5.6046f, 0.9526f, 6.3422f, 0.9531f, 7.0871f)
                        curveTo(0.9522f, 7.8331f, 1.0994f, 8.5719f, 1.3862f, 9.2605f)
                        curveTo(1.6729f, 9.9492f, 2.0936f, 10.5741f, 2.6237f, 11.0989f)
                        lineTo(10.3414f, 18.8165f)
                        curveTo(10.5063f, 18.9739f, 10.7252f, 19.0622f, 10.9531f, 19.0636f)
                        curveTo(11.0648f, 19.0659f, 11.1756f, 19.0451f, 11.2789f, 19.0026f)
                        curveTo(11.3821f, 18.9601f, 11.4755f, 18.8968f, 11.5531f, 18.8165f)
                        lineTo(19.2943f, 11.1107f)
                        curveTo(19.8223f, 10.5848f, 20.2408f, 9.9595f, 20.5255f, 9.2709f)
                        curveTo(20.8103f, 8.5823f, 20.9556f, 7.8441f, 20.9531f, 7.0989f)
                        curveTo(20.9556f, 6.3537f, 20.8103f, 5.6155f, 20.5255f, 4.9269f)
                        curveTo(20.2408f, 4.2382f, 19.8223f, 3.6129f, 19.2943f, 3.0871f)
                        close()
                        // A second contour starts inside the first. Under NonZero it leaves an
                        // unfilled hole only if it winds opposite to the outer contour, so
                        // reversing its point order can change what is drawn.
                        moveTo(19.2943f, 7.09889f)
                        curveTo(19.2944f, 7.6204f, 19.1905f, 8.1367f, 18.9884f, 8.6175f)
                        curveTo(18.7864f, 9.0983f, 18.4904f, 9.534f, 18.1178f, 9.8989f)
                        // The inner tip at y 16.9577 sits about 2.1 units above the outer tip at y
                        // 19.0636, which sets the band's thickness there.
                        lineTo(10.9884f, 16.9577f)
                        lineTo(3.9296f, 9.84006f)
                        curveTo(3.5575f, 9.4748f, 3.2619f, 9.039f, 3.0599f, 8.5583f)
                        curveTo(2.8579f, 8.0776f, 2.7536f, 7.5615f, 2.7531f, 7.0401f)
                        curveTo(2.7546f, 6.5205f, 2.8593f, 6.0064f, 3.0613f, 5.5278f)
                        curveTo(3.2632f, 5.0491f, 3.5584f, 4.6154f, 3.9296f, 4.2518f)
                        curveTo(4.2949f, 3.8798f, 4.7306f, 3.5841f, 5.2114f, 3.3821f)
                        curveTo(5.6921f, 3.1802f, 6.2082f, 3.0759f, 6.7296f, 3.0754f)
                        curveTo(7.251f, 3.0759f, 7.7671f, 3.1802f, 8.2479f, 3.3821f)
                        curveTo(8.7286f, 3.5841f, 9.1643f, 3.8798f, 9.5296f, 4.2518f)
                        // The inner notch dips to about y 5.41 between these lines, against y 3.40
                        // on the outer contour, so the band is also about 2 units thick at the top
                        // centre.
                        lineTo(10.459f, 5.18124f)
                        curveTo(10.6196f, 5.3284f, 10.8295f, 5.41f, 11.0472f, 5.41f)
                        curveTo(11.265f, 5.41f, 11.4749f, 5.3284f, 11.6355f, 5.1812f)
                        lineTo(12.5531f, 4.26359f)
                        curveTo(12.9184f, 3.8915f, 13.3541f, 3.5959f, 13.8349f, 3.3939f)
                        curveTo(14.3156f, 3.1919f, 14.8317f, 3.0876f, 15.3531f, 3.0871f)
                        curveTo(15.8743f, 3.0896f, 16.3898f, 3.1947f, 16.8702f, 3.3966f)
                        curveTo(17.3507f, 3.5985f, 17.7866f, 3.8931f, 18.1531f, 4.2636f)
                        curveTo(18.5109f, 4.642f, 18.7906f, 5.0871f, 18.9763f, 5.5736f)
                        curveTo(19.162f, 6.0601f, 19.2501f, 6.5784f, 19.2355f, 7.0989f)
                        // Steps horizontally from x 19.2355 to 19.2943 at y 7.0989, back to the
                        // contour's start point (19.2943, 7.09889), so close() adds no slanted
                        // edge.
                        horizontalLineTo(19.2943f)
                        close()
                    }
                }
            }
            .build()

            return _favorite!!
        }

/**
 * Backing cache for the getter; null means not yet built, and nothing here resets it.
 */
private var _favorite: ImageVector? = null
