/*
 * Supplies a vector icon through a top-level read-only property whose getter builds it lazily and
 * caches it. On the first read the getter assembles two filled paths inside one group and stores
 * the result in a private nullable backing field. It returns that field, and every later read
 * returns the stored instance without rebuilding. A private composable renders the icon through
 * Image.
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

public val ForkKnife: ImageVector
    get() {
        // Once the backing field has been set, the getter skips the builder, so edits to the path
        // data below only show up after the process restarts.
        if (_ForkKnife != null) {
            // The shown code only ever assigns a built vector to the field, so the !! cannot fail
            // once this check has passed.
            return _ForkKnife!!
        }
        // The 14 by 18 dp default size equals the 14 by 18 viewport, so one path unit draws as one
        // dp by default; drawn at 28 by 36 dp, each unit becomes 2 dp.
        _ForkKnife = Builder(name = "Iconkitchen", defaultWidth = 14.0.dp, defaultHeight =
                18.0.dp, viewportWidth = 14.0f, viewportHeight = 18.0f).apply {
            // The group has no transform arguments, so it only gathers the two paths and does not
            // move, scale or rotate them.
            group {
                // This contour has a handle from x 2.17 to 4.63 that runs down to y about 18.0
                // under a head spanning x 0.06 to 6.48. The head's top edge forms three prongs (x
                // 0.06 to 1.38, 2.70 to 4.02 and 5.33 to 6.48), separated by two slots whose
                // rounded bottoms reach about y 5.78.
                path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    moveTo(2.17281f, 8.71492f)
                    verticalLineTo(16.9412f)
                    curveTo(2.1732f, 17.0793f, 2.2047f, 17.2158f, 2.2652f, 17.342f)
                    curveTo(2.3257f, 17.4682f, 2.4139f, 17.5814f, 2.5242f, 17.6742f)
                    curveTo(2.7736f, 17.8643f, 3.0805f, 17.9781f, 3.4025f, 18.0f)
                    curveTo(3.5657f, 18.0081f, 3.7288f, 17.9832f, 3.8805f, 17.9269f)
                    curveTo(4.0322f, 17.8707f, 4.1688f, 17.7844f, 4.2809f, 17.6742f)
                    curveTo(4.4027f, 17.5905f, 4.4991f, 17.479f, 4.5607f, 17.3506f)
                    curveTo(4.6222f, 17.2221f, 4.6469f, 17.0811f, 4.6323f, 16.9412f)
                    verticalLineTo(8.71492f)
                    curveTo(5.0754f, 8.5222f, 5.4889f, 8.2757f, 5.862f, 7.9819f)
                    curveTo(6.0409f, 7.876f, 6.19f, 7.7321f, 6.2969f, 7.5621f)
                    curveTo(6.4038f, 7.3922f, 6.4655f, 7.201f, 6.4769f, 7.0045f)
                    verticalLineTo(1.22171f)
                    curveTo(6.4769f, 0.733f, 6.389f, 0.6516f, 6.3012f, 0.5701f)
                    curveTo(6.2134f, 0.4887f, 6.1255f, 0.4072f, 5.9498f, 0.4072f)
                    curveTo(5.7742f, 0.4072f, 5.6863f, 0.4887f, 5.5106f, 0.5701f)
                    curveTo(5.4571f, 0.6089f, 5.4135f, 0.6583f, 5.3831f, 0.7146f)
                    curveTo(5.3527f, 0.771f, 5.3363f, 0.8329f, 5.335f, 0.8959f)
                    verticalLineTo(5.2941f)
                    curveTo(5.3337f, 5.3571f, 5.3172f, 5.4191f, 5.2868f, 5.4754f)
                    curveTo(5.2564f, 5.5318f, 5.2129f, 5.5811f, 5.1593f, 5.6199f)
                    curveTo(4.9991f, 5.7102f, 4.8189f, 5.7659f, 4.6323f, 5.7828f)
                    curveTo(4.4566f, 5.7828f, 4.3688f, 5.7013f, 4.1931f, 5.6199f)
                    curveTo(4.1006f, 5.5301f, 4.0394f, 5.4166f, 4.0174f, 5.2941f)
                    verticalLineTo(0.895914f)
                    curveTo(4.0161f, 0.8329f, 3.9996f, 0.771f, 3.9693f, 0.7146f)
                    curveTo(3.9389f, 0.6583f, 3.8953f, 0.6089f, 3.8417f, 0.5701f)
                    curveTo(3.6815f, 0.4798f, 3.5013f, 0.4241f, 3.3147f, 0.4072f)
                    curveTo(3.139f, 0.4072f, 3.0512f, 0.4887f, 2.8755f, 0.5701f)
                    curveTo(2.8219f, 0.6089f, 2.7784f, 0.6583f, 2.748f, 0.7146f)
                    curveTo(2.7176f, 0.771f, 2.7011f, 0.8329f, 2.6998f, 0.8959f)
                    verticalLineTo(5.2941f)
                    curveTo(2.6985f, 5.3571f, 2.6821f, 5.4191f, 2.6517f, 5.4754f)
                    curveTo(2.6213f, 5.5318f, 2.5777f, 5.5811f, 2.5242f, 5.6199f)
                    curveTo(2.3639f, 5.7102f, 2.1838f, 5.7659f, 1.9971f, 5.7828f)
                    curveTo(1.8215f, 5.7828f, 1.7336f, 5.7013f, 1.5579f, 5.6199f)
                    curveTo(1.497f, 5.588f, 1.4477f, 5.5399f, 1.4164f, 5.4819f)
                    curveTo(1.3851f, 5.4238f, 1.3732f, 5.3585f, 1.3823f, 5.2941f)
                    verticalLineTo(0.895914f)
                    curveTo(1.381f, 0.8329f, 1.3645f, 0.771f, 1.3341f, 0.7146f)
                    curveTo(1.3037f, 0.6583f, 1.2602f, 0.6089f, 1.2066f, 0.5701f)
                    curveTo(1.0526f, 0.4678f, 0.8689f, 0.411f, 0.6796f, 0.4072f)
                    curveTo(0.5166f, 0.41f, 0.3604f, 0.4679f, 0.2404f, 0.5701f)
                    curveTo(0.1525f, 0.6516f, 0.0647f, 0.733f, 0.0647f, 1.2217f)
                    verticalLineTo(6.92306f)
                    curveTo(0.0742f, 7.1406f, 0.1438f, 7.3522f, 0.2668f, 7.5376f)
                    curveTo(0.3899f, 7.723f, 0.5623f, 7.876f, 0.7674f, 7.9819f)
                    curveTo(1.2094f, 8.2674f, 1.6801f, 8.5129f, 2.1728f, 8.7149f)
                    // The last curve ends at (2.1728, 8.7149), which is the start point (2.17281,
                    // 8.71492) rounded, so the segment that close() adds is effectively zero
                    // length.
                    close()
                }
                // This contour has a handle from x 10.60 to 13.06 that ends near y 17.92 and rises
                // into a taller part. That part is bounded on the right by the straight edge at x
                // 13.06 up to y 0.49. On the left it has a vertical edge at x 8.76 from y 9.45 up
                // to 2.44, which then curves up to the top near y 0.0.
                path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    moveTo(9.11163f, 9.69243f)
                    horizontalLineTo(10.6049f)
                    verticalLineTo(16.8599f)
                    curveTo(10.6053f, 16.998f, 10.6367f, 17.1345f, 10.6972f, 17.2607f)
                    curveTo(10.7577f, 17.3869f, 10.8459f, 17.5001f, 10.9562f, 17.5929f)
                    curveTo(11.2057f, 17.783f, 11.5126f, 17.8968f, 11.8346f, 17.9187f)
                    curveTo(11.9978f, 17.9268f, 12.1609f, 17.9019f, 12.3125f, 17.8456f)
                    curveTo(12.4642f, 17.7894f, 12.6009f, 17.7031f, 12.713f, 17.5929f)
                    curveTo(12.8348f, 17.5092f, 12.9312f, 17.3977f, 12.9927f, 17.2693f)
                    curveTo(13.0543f, 17.1408f, 13.079f, 16.9998f, 13.0643f, 16.8599f)
                    verticalLineTo(0.488813f)
                    curveTo(13.063f, 0.4258f, 13.0466f, 0.3639f, 13.0162f, 0.3075f)
                    curveTo(12.9858f, 0.2511f, 12.9422f, 0.2018f, 12.8887f, 0.163f)
                    curveTo(12.8887f, 0.0816f, 12.713f, 0.0001f, 12.5373f, 0.0001f)
                    horizontalLineTo(12.0981f)
                    curveTo(11.2417f, -0.0065f, 10.4073f, 0.2514f, 9.7265f, 0.7332f)
                    curveTo(9.4243f, 0.9208f, 9.1775f, 1.1756f, 9.0087f, 1.4744f)
                    curveTo(8.8399f, 1.7731f, 8.7545f, 2.1063f, 8.7603f, 2.4436f)
                    verticalLineTo(9.44809f)
                    curveTo(8.7603f, 9.5295f, 8.7603f, 9.611f, 8.8481f, 9.611f)
                    curveTo(8.8828f, 9.6418f, 8.9245f, 9.665f, 8.97f, 9.6791f)
                    curveTo(9.0156f, 9.6932f, 9.064f, 9.6977f, 9.1116f, 9.6924f)
                    close()
                }
            }
        }.build()
        return _ForkKnife!!
    }

/**
 * This is the cache read by the getter. It starts null, and the shown code only ever sets it to
 * the built vector and never clears it.
 */
private var _ForkKnife: ImageVector? = null

/**
 * Draws the icon at its 14 by 18 dp default size with a null content description, so accessibility
 * services get no label for it.
 */
@Composable
private fun VectorPreview() {
    Image(ForkKnife, null)
}
