/*
 * Builds a vector icon once, caches it in a private nullable field and hands the same ImageVector
 * out on every later read of the public Map property. On first access the getter fills that field
 * with four filled paths drawn on a 23 by 24 viewport, then returns it; nothing in the file ever
 * clears the field. The private composable Map only draws that property through Image, so every
 * use goes through the getter before the field is read.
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
 * Composable that shows the icon at its intrinsic 23 by 24 dp size, since Image gets no modifier
 * or size here.
 */
@Composable
private fun Map() {
    // A null contentDescription makes accessibility services treat the image as decorative, so it
    // is not announced. Map here resolves to the ImageVector property and not to this function,
    // because a name used without call parentheses refers to a value.
    Image(imageVector = Map, contentDescription = null)
}

/**
 * After the first build, reads return the cached vector, so repeated recompositions do not rebuild
 * the paths; only the first read pays for building all four paths.
 */
public val Map: ImageVector
    get() {
        // Null means the icon has not been built yet; any non-null value is returned as is.
        if (_Map != null) {
            return _Map!!
        }
        // Default size and viewport use the same numbers, so one viewport unit maps to one dp at
        // default size; drawn at 46 by 48 dp, each unit covers 2 dp and the point 11.5, 12 lands
        // at 23, 24 dp. The name string is stored on the vector and does not affect drawing.
        _Map = Builder(name = "Black", defaultWidth = 23.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 23.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter values have no visible effect. The color is fully opaque because its top byte
            // is FF. With NonZero fill, a region is filled when the windings of the subpaths
            // around it do not cancel out, so an inner subpath shows as a hole only if it runs
            // opposite to the outer one.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // All commands here use absolute viewport coordinates; each curveTo takes two
                // control points and then the end point, starting from wherever the previous
                // command ended.
                moveTo(11.1954f, 0.42697f)
                curveTo(10.0724f, 0.50310f, 8.8539f, 1.0520f, 7.9917f, 1.8707f)
                curveTo(6.9355f, 2.8733f, 6.3819f, 4.2060f, 6.4392f, 5.6116f)
                curveTo(6.4806f, 6.5857f, 6.6142f, 6.9919f, 7.3809f, 8.4483f)
                curveTo(7.7722f, 9.1907f, 8.0204f, 9.6762f, 8.0204f, 9.7016f)
                curveTo(8.0204f, 9.7079f, 7.9727f, 9.7143f, 7.9186f, 9.7143f)
                curveTo(7.8613f, 9.7143f, 6.8846f, 9.9015f, 5.7457f, 10.1299f)
                curveTo(4.6099f, 10.3616f, 3.2991f, 10.6249f, 2.8346f, 10.7201f)
                curveTo(1.4603f, 10.9962f, 0.5981f, 11.1802f, 0.4868f, 11.2214f)
                curveTo(0.35f, 11.2690f, 0.1432f, 11.4436f, 0.0732f, 11.5737f)
                curveTo(0.0223f, 11.6625f, 0.0191f, 11.8560f, 0.0095f, 13.7694f)
                // Straight edge from the end of the previous curve to x 0, y 15.8699, on the left
                // border of the viewport.
                lineTo(0.0f, 15.8699f)
                lineTo(0.152709f, 16.0031f)
                curveTo(0.5313f, 16.3395f, 0.8813f, 16.3522f, 1.3267f, 16.0476f)
                lineTo(1.48891f, 15.9365f)
                lineTo(1.508f, 14.9338f)
                curveTo(1.5207f, 14.3817f, 1.5303f, 13.6202f, 1.5303f, 13.2395f)
                curveTo(1.5303f, 12.5478f, 1.5303f, 12.5446f, 1.6003f, 12.5287f)
                curveTo(1.683f, 12.5097f, 4.1072f, 12.0179f, 5.8379f, 11.6688f)
                curveTo(6.4837f, 11.5419f, 7.031f, 11.4340f, 7.0564f, 11.4340f)
                curveTo(7.0914f, 11.4340f, 7.0978f, 12.2178f, 7.0978f, 15.9936f)
                // verticalLineTo keeps the current x, here 7.0978 from the previous curve's end,
                // and only moves y down to 20.5564.
                verticalLineTo(20.5564f)
                lineTo(4.35538f, 21.1053f)
                curveTo(2.8506f, 21.4099f, 1.5971f, 21.6637f, 1.5748f, 21.6732f)
                curveTo(1.5366f, 21.6859f, 1.5303f, 21.4353f, 1.5303f, 20.1819f)
                verticalLineTo(18.6748f)
                lineTo(1.36483f, 18.5288f)
                curveTo(1.1230f, 18.3162f, 1.0117f, 18.2718f, 0.7508f, 18.2718f)
                curveTo(0.4899f, 18.275f, 0.3850f, 18.3194f, 0.1559f, 18.5320f)
                lineTo(0.00318143f, 18.6780f)
                // Both vertical lines keep x at 0.00318 and run from y 18.678 to 20.8292 and on to
                // 22.9837, so they draw as one straight edge split at 20.8292.
                verticalLineTo(20.8292f)
                verticalLineTo(22.9837f)
                lineTo(0.0827164f, 23.2502f)
                curveTo(0.4804f, 23.5453f, 0.4072f, 23.4374f, 2.9874f, 22.9329f)
                curveTo(3.6555f, 22.8028f, 5.0394f, 22.5268f, 6.0574f, 22.3205f)
                lineTo(7.91221f, 21.943f)
                lineTo(8.26217f, 22.0159f)
                curveTo(9.1434f, 22.2f, 13.9219f, 23.1519f, 14.4532f, 23.2502f)
                lineTo(15.0513f, 23.3581f)
                lineTo(15.6431f, 23.2502f)
                curveTo(17.9210f, 22.8314f, 22.3400f, 21.9239f, 22.5181f, 21.8382f)
                curveTo(22.5945f, 21.8033f, 22.7981f, 21.7526f, 22.8872f, 21.6732f)
                lineTo(22.9731f, 21.486f)
                verticalLineTo(19.541f)
                curveTo(22.9731f, 18.3702f, 22.9604f, 17.5293f, 22.9413f, 17.4278f)
                curveTo(22.8967f, 17.1962f, 22.7727f, 17.0248f, 22.5627f, 16.9170f)
                curveTo(22.2700f, 16.7646f, 21.9010f, 16.8059f, 21.6623f, 17.0153f)
                curveTo(21.4460f, 17.2120f, 21.4396f, 17.2596f, 21.4237f, 19.0079f)
                curveTo(21.4078f, 20.3945f, 21.4015f, 20.5405f, 21.3537f, 20.5532f)
                curveTo(21.3060f, 20.5691f, 20.9052f, 20.6515f, 18.3918f, 21.1592f)
                curveTo(17.7524f, 21.2861f, 16.9188f, 21.4575f, 16.5371f, 21.5336f)
                lineTo(15.8467f, 21.6732f)
                lineTo(15.8531f, 17.1042f)
                lineTo(15.8626f, 12.5319f)
                lineTo(16.6102f, 12.3828f)
                curveTo(17.0206f, 12.2971f, 18.2678f, 12.0464f, 19.3813f, 11.8211f)
                lineTo(21.4078f, 11.4118f)
                lineTo(21.4237f, 12.7952f)
                curveTo(21.4396f, 14.3341f, 21.4524f, 14.4293f, 21.6496f, 14.6261f)
                curveTo(21.7546f, 14.7308f, 22.0314f, 14.8291f, 22.2159f, 14.8260f)
                curveTo(22.4704f, 14.8228f, 22.7854f, 14.6197f, 22.8872f, 14.3913f)
                curveTo(22.9922f, 14.1469f, 23.0208f, 13.4647f, 22.9858f, 11.7640f)
                lineTo(22.9572f, 10.2727f)
                lineTo(22.8777f, 10.1173f)
                curveTo(22.6836f, 9.7428f, 22.4545f, 9.6921f, 21.6210f, 9.8317f)
                curveTo(21.1915f, 9.9047f, 19.6803f, 10.2029f, 15.7258f, 11.0025f)
                curveTo(15.1563f, 11.1199f, 15.0291f, 11.1358f, 14.9082f, 11.1104f)
                curveTo(14.8286f, 11.0945f, 14.7650f, 11.0723f, 14.7650f, 11.0660f)
                curveTo(14.7650f, 11.0565f, 14.8191f, 10.9486f, 14.8891f, 10.8217f)
                curveTo(15.2390f, 10.1712f, 15.9580f, 8.8005f, 16.3366f, 8.0643f)
                curveTo(16.9157f, 6.9348f, 17.0334f, 6.5381f, 17.0747f, 5.6275f)
                curveTo(17.1543f, 3.8855f, 16.3239f, 2.3117f, 14.7841f, 1.2805f)
                curveTo(14.3260f, 0.9759f, 13.5974f, 0.6586f, 13.0629f, 0.5380f)
                curveTo(12.6303f, 0.4365f, 11.7808f, 0.3857f, 11.1954f, 0.427f)
                // close draws a straight edge back to the subpath start at 11.1954, 0.42697; the
                // last curve ends at y 0.427, so this closing edge is almost zero long.
                close()
                // Second subpath inside the same path; it starts a new contour without a
                // connecting line, and the NonZero rule decides how it fills together with the
                // first contour.
                moveTo(12.503f, 1.9849f)
                curveTo(12.9516f, 2.0642f, 13.5147f, 2.2990f, 13.9283f, 2.5719f)
                curveTo(14.1701f, 2.7306f, 14.6632f, 3.2065f, 14.8605f, 3.4667f)
                curveTo(15.0641f, 3.7364f, 15.2804f, 4.1711f, 15.3886f, 4.5328f)
                curveTo(15.4713f, 4.7993f, 15.4776f, 4.8596f, 15.4776f, 5.4371f)
                lineTo(15.4808f, 6.05584f)
                lineTo(15.3695f, 6.37314f)
                curveTo(15.2136f, 6.8237f, 14.5709f, 8.0865f, 12.5635f, 11.8783f)
                curveTo(12.4744f, 12.0433f, 12.3503f, 12.2781f, 12.2835f, 12.4018f)
                curveTo(12.2167f, 12.5224f, 12.0831f, 12.7794f, 11.9813f, 12.9729f)
                curveTo(11.8826f, 13.1633f, 11.7904f, 13.3315f, 11.7776f, 13.3473f)
                curveTo(11.7554f, 13.3696f, 11.1255f, 12.1924f, 9.5252f, 9.1495f)
                curveTo(8.1222f, 6.4810f, 8.0967f, 6.4239f, 8.0204f, 5.7290f)
                curveTo(7.9440f, 5.0214f, 8.1635f, 4.2028f, 8.6153f, 3.5270f)
                curveTo(8.8126f, 3.2319f, 9.2421f, 2.8035f, 9.5570f, 2.5878f)
                curveTo(10.0406f, 2.2546f, 10.6928f, 2.0039f, 11.2177f, 1.9468f)
                curveTo(11.5136f, 1.9151f, 12.2453f, 1.9373f, 12.5030f, 1.9849f)
                close()
                // Third subpath of the first path, held between x 8.6885 and 14.256 by its
                // straight vertical edges.
                moveTo(8.97481f, 11.4880f)
                curveTo(8.9907f, 11.5007f, 9.3534f, 12.1765f, 9.7861f, 12.9888f)
                curveTo(10.8709f, 15.0290f, 11.0714f, 15.3844f, 11.2273f, 15.5589f)
                curveTo(11.3959f, 15.7493f, 11.5772f, 15.8254f, 11.8158f, 15.8064f)
                curveTo(12.1562f, 15.7779f, 12.3217f, 15.6287f, 12.6366f, 15.0544f)
                curveTo(12.9039f, 14.5626f, 13.3143f, 13.8011f, 13.8774f, 12.7413f)
                curveTo(13.9697f, 12.5700f, 14.0301f, 12.4843f, 14.0587f, 12.4970f)
                curveTo(14.0842f, 12.5065f, 14.1383f, 12.5129f, 14.1796f, 12.5129f)
                // horizontalLineTo keeps y at 12.5129 and moves x to 14.256, and the two vertical
                // lines that follow keep that x while running down to y 21.6732.
                horizontalLineTo(14.256f)
                verticalLineTo(17.0915f)
                verticalLineTo(21.6732f)
                lineTo(13.6611f, 21.5527f)
                curveTo(13.3302f, 21.4860f, 12.7066f, 21.3591f, 12.2676f, 21.2703f)
                curveTo(11.8317f, 21.1814f, 10.8709f, 20.9879f, 10.1360f, 20.8388f)
                curveTo(9.4011f, 20.6896f, 8.7744f, 20.5627f, 8.7457f, 20.5532f)
                curveTo(8.6917f, 20.5373f, 8.6885f, 20.2930f, 8.6885f, 15.9809f)
                verticalLineTo(11.4245f)
                lineTo(8.81892f, 11.4436f)
                curveTo(8.8921f, 11.4531f, 8.9621f, 11.4721f, 8.9748f, 11.4880f)
                close()
            }
            // A separate path with the same fill settings; it is filled on its own, so its winding
            // does not interact with the contours of the first path.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Single closed contour whose points and control points stay within about x 9.79
                // to 13.72 and y 3.43 to 7.89 in viewport units.
                moveTo(11.4407f, 3.45689f)
                curveTo(10.7376f, 3.5648f, 10.0981f, 4.1645f, 9.8595f, 4.9292f)
                curveTo(9.7991f, 5.1291f, 9.7896f, 5.2338f, 9.7896f, 5.5955f)
                curveTo(9.7896f, 5.9762f, 9.7991f, 6.0524f, 9.8786f, 6.2777f)
                curveTo(10.0091f, 6.6584f, 10.1681f, 6.9186f, 10.4195f, 7.1661f)
                curveTo(11.0080f, 7.7468f, 11.8320f, 7.8864f, 12.5478f, 7.5278f)
                curveTo(12.9042f, 7.3470f, 13.1110f, 7.1598f, 13.3941f, 6.7441f)
                curveTo(13.5086f, 6.5791f, 13.6454f, 6.1603f, 13.6836f, 5.8684f)
                curveTo(13.7218f, 5.5669f, 13.6900f, 5.1925f, 13.6009f, 4.8943f)
                curveTo(13.4227f, 4.2914f, 12.8851f, 3.7234f, 12.3156f, 3.5330f)
                curveTo(12.1120f, 3.4632f, 11.6507f, 3.4252f, 11.4407f, 3.4569f)
                close()
            }
            // Small closed contour at the right edge; its curves reach x 22.973, just inside the
            // 23 unit wide viewport.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Starts at 21.8372, 15.1621, and the final curve returns to that same point
                // before close, so the closing edge has zero length.
                moveTo(21.8372f, 15.1621f)
                curveTo(21.2359f, 15.4635f, 21.3155f, 16.3329f, 21.9613f, 16.5265f)
                curveTo(22.1681f, 16.5867f, 22.2190f, 16.5867f, 22.4290f, 16.5233f)
                curveTo(22.7312f, 16.4344f, 22.9730f, 16.1235f, 22.9730f, 15.8221f)
                curveTo(22.9730f, 15.6698f, 22.8807f, 15.4476f, 22.7630f, 15.3080f)
                curveTo(22.5658f, 15.0796f, 22.1426f, 15.0130f, 21.8372f, 15.1621f)
                close()
            }
            // Last path, a small closed contour near the left edge spanning roughly y 16.44 to
            // 18.0.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                moveTo(0.543834f, 16.5392f)
                curveTo(0.3084f, 16.6122f, 0.0857f, 16.8089f, 0.0348f, 16.9898f)
                // This curve's control points have x of -0.0193 and -0.0034, left of the
                // viewport's 0 edge; control points only pull the curve toward them, so they can
                // lie outside the range the drawn outline covers.
                curveTo(-0.0193f, 17.1738f, -0.0034f, 17.4594f, 0.0698f, 17.6085f)
                curveTo(0.1875f, 17.8528f, 0.4516f, 18.0020f, 0.7729f, 18.0020f)
                curveTo(1.3551f, 18.0020f, 1.7019f, 17.4150f, 1.4314f, 16.8851f)
                curveTo(1.2915f, 16.6090f, 0.8652f, 16.4440f, 0.5438f, 16.5392f)
                close()
            }
        }
        .build()
        // The assignment above has just set the field, so the non-null assertion holds on this
        // path; the build call before it turns the builder into the ImageVector that gets stored.
        return _Map!!
    }

/**
 * Backing cache for the Map getter; private to this file, it starts null and only that getter
 * writes it.
 */
private var _Map: ImageVector? = null
