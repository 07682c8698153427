/*
 * Builds a filter icon as a Compose vector image the first time it is asked for, then returns that
 * same image on every later access. The public getter reads and fills the private nullable cache
 * declared at the bottom of the file, so no path work is repeated after the first call. The image
 * is one solid-filled path made of three horizontal bars, each with a round knob. An even-odd fill
 * rule cuts a circular hole into each knob. A preview composable draws the result in the IDE.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each read of this property goes through the custom getter, so callers never see the nullable
 * cache directly.
 */
val MapFilters: ImageVector
    get() {
        // Once the cache is set, the getter returns the stored instance and skips the builder
        // entirely.
        if (_Filters != null) {
            return _Filters!!
        }
        // The viewport is 25 by 19 units, which matches the 25 by 19 dp default size, so one path
        // unit equals one dp at default size; for example, the point (12.5, 9.5) lands at the
        // centre of the icon.
        _Filters = ImageVector.Builder(
            name = "Filters",
            defaultWidth = 25f.dp,
            defaultHeight = 19f.dp,
            viewportWidth = 25f,
            viewportHeight = 19f
        ).apply {
            // Because stroke is null, only the fill is painted, and the stroke width, cap, join
            // and miter settings have no visible effect. With EvenOdd, a point inside both a knob
            // outline and its inner circle is crossed twice, so it is left unfilled and the knob
            // shows as a ring.
            path(
                fill = SolidColor(Color(0xFF8C0233)),
                stroke = null,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This first closed outline is the top bar, running about x 0.97 to 24.92 and y
                // 1.97 to 3.76 with rounded ends. It is traced as a single contour together with
                // its knob, which is centred near (8.10, 2.87) with a radius of about 2.7, since y
                // runs from 0.17 to 5.56.
                moveTo(1.7154f, 3.76123f)
                horizontalLineTo(5.553f)
                curveTo(5.689f, 4.1440f, 5.9105f, 4.4889f, 6.1889f, 4.7705f)
                curveTo(6.6793f, 5.2608f, 7.3532f, 5.5614f, 8.0966f, 5.5614f)
                curveTo(8.8369f, 5.5614f, 9.5108f, 5.2608f, 9.9980f, 4.7705f)
                horizontalLineTo(10.0012f)
                curveTo(10.2828f, 4.4889f, 10.5010f, 4.1440f, 10.6371f, 3.7612f)
                horizontalLineTo(24.1715f)
                curveTo(24.5859f, 3.7612f, 24.9213f, 3.4259f, 24.9213f, 3.0146f)
                verticalLineTo(2.71722f)
                curveTo(24.9213f, 2.3059f, 24.5859f, 1.9706f, 24.1715f, 1.9706f)
                horizontalLineTo(10.6371f)
                curveTo(10.5010f, 1.5878f, 10.2828f, 1.2429f, 9.9980f, 0.9613f)
                curveTo(9.5108f, 0.4741f, 8.8369f, 0.1704f, 8.0966f, 0.1704f)
                curveTo(7.3532f, 0.1704f, 6.6793f, 0.4741f, 6.1889f, 0.9613f)
                curveTo(5.9073f, 1.2429f, 5.689f, 1.5878f, 5.553f, 1.9706f)
                horizontalLineTo(1.7154f)
                curveTo(1.3041f, 1.9706f, 0.9688f, 2.3059f, 0.9688f, 2.7172f)
                verticalLineTo(3.01459f)
                curveTo(0.9688f, 3.4259f, 1.3041f, 3.7612f, 1.7154f, 3.7612f)
                close()
                // This outline is the bottom bar, at about y 14.68 to 16.47, merged with a knob
                // centred near (11.73, 15.57). The knob's top is at y 12.87 and its bottom at
                // 18.26, giving a radius of about 2.7.
                moveTo(11.7349f, 12.8728f)
                curveTo(12.4752f, 12.8728f, 13.1491f, 13.1733f, 13.6363f, 13.6637f)
                curveTo(13.921f, 13.9453f, 14.1425f, 14.2901f, 14.2785f, 14.6761f)
                horizontalLineTo(24.1715f)
                curveTo(24.5859f, 14.6761f, 24.9213f, 15.0114f, 24.9213f, 15.4227f)
                verticalLineTo(15.7201f)
                curveTo(24.9213f, 16.1346f, 24.5859f, 16.4699f, 24.1715f, 16.4699f)
                horizontalLineTo(14.2754f)
                curveTo(14.1393f, 16.8496f, 13.921f, 17.1912f, 13.6395f, 17.4697f)
                lineTo(13.6363f, 17.4728f)
                curveTo(13.1491f, 17.9600f, 12.4752f, 18.2637f, 11.7349f, 18.2637f)
                curveTo(10.9914f, 18.2637f, 10.3175f, 17.9600f, 9.8303f, 17.4728f)
                curveTo(9.5488f, 17.1912f, 9.3305f, 16.8496f, 9.1944f, 16.4699f)
                horizontalLineTo(1.7154f)
                curveTo(1.3041f, 16.4699f, 0.9688f, 16.1346f, 0.9688f, 15.7201f)
                verticalLineTo(15.4227f)
                curveTo(0.9688f, 15.0114f, 1.3041f, 14.6761f, 1.7154f, 14.6761f)
                horizontalLineTo(9.19128f)
                curveTo(9.3273f, 14.2901f, 9.5456f, 13.9453f, 9.8303f, 13.6637f)
                curveTo(10.3175f, 13.1733f, 10.9914f, 12.8728f, 11.7349f, 12.8728f)
                close()
                // This small circle is centred on the bottom knob with a radius of about 1.11,
                // since y runs from 14.45 to 16.68. Under the even-odd rule it becomes a hole.
                moveTo(12.5227f, 14.7805f)
                curveTo(12.3233f, 14.5780f, 12.0449f, 14.4546f, 11.7349f, 14.4546f)
                curveTo(11.4280f, 14.4546f, 11.1496f, 14.5780f, 10.9471f, 14.7805f)
                curveTo(10.7447f, 14.9798f, 10.6213f, 15.2614f, 10.6213f, 15.5683f)
                curveTo(10.6213f, 15.8751f, 10.7447f, 16.1567f, 10.9471f, 16.3560f)
                curveTo(11.1496f, 16.5553f, 11.4280f, 16.6819f, 11.7349f, 16.6819f)
                curveTo(12.0418f, 16.6819f, 12.3202f, 16.5585f, 12.5227f, 16.3592f)
                lineTo(12.5258f, 16.3560f)
                curveTo(12.7251f, 16.1535f, 12.8485f, 15.8751f, 12.8485f, 15.5683f)
                curveTo(12.8485f, 15.2614f, 12.7220f, 14.9798f, 12.5227f, 14.7805f)
                close()
                // This outline is the middle bar, at about y 8.37 to 10.17 and x 1.02 to 24.97,
                // with its knob at the right, centred near (19.40, 9.27) with a radius of about
                // 2.7.
                moveTo(19.3974f, 6.57694f)
                curveTo(20.1377f, 6.5769f, 20.8116f, 6.8775f, 21.2988f, 7.3647f)
                curveTo(21.5836f, 7.6463f, 21.8050f, 7.9911f, 21.9379f, 8.3740f)
                horizontalLineTo(24.2221f)
                curveTo(24.6334f, 8.3740f, 24.9688f, 8.7093f, 24.9688f, 9.1238f)
                verticalLineTo(9.42113f)
                curveTo(24.9688f, 9.8324f, 24.6334f, 10.1678f, 24.2221f, 10.1678f)
                horizontalLineTo(21.9379f)
                curveTo(21.8019f, 10.5506f, 21.5836f, 10.8923f, 21.3020f, 11.1738f)
                lineTo(21.2988f, 11.1770f)
                curveTo(20.8116f, 11.6642f, 20.1377f, 11.9679f, 19.3974f, 11.9679f)
                curveTo(18.6539f, 11.9679f, 17.9801f, 11.6642f, 17.4929f, 11.1770f)
                curveTo(17.2113f, 10.8923f, 16.9898f, 10.5506f, 16.8570f, 10.1678f)
                horizontalLineTo(1.76285f)
                curveTo(1.3516f, 10.1678f, 1.0162f, 9.8324f, 1.0162f, 9.4211f)
                verticalLineTo(9.12376f)
                curveTo(1.0162f, 8.7093f, 1.3516f, 8.3740f, 1.7629f, 8.3740f)
                horizontalLineTo(16.8538f)
                curveTo(16.9898f, 7.9911f, 17.2113f, 7.6463f, 17.4929f, 7.3647f)
                curveTo(17.9801f, 6.8775f, 18.6539f, 6.5769f, 19.3974f, 6.5769f)
                close()
                // This is the hole for the middle knob, about 1.11 in radius around (19.40, 9.27).
                moveTo(20.1852f, 8.48468f)
                curveTo(19.9859f, 8.2822f, 19.7075f, 8.1588f, 19.3974f, 8.1588f)
                curveTo(19.0905f, 8.1588f, 18.8121f, 8.2822f, 18.6097f, 8.4847f)
                curveTo(18.4103f, 8.6840f, 18.2838f, 8.9624f, 18.2838f, 9.2724f)
                curveTo(18.2838f, 9.5793f, 18.4072f, 9.8609f, 18.6097f, 10.0602f)
                curveTo(18.8121f, 10.2595f, 19.0905f, 10.3829f, 19.3974f, 10.3829f)
                curveTo(19.7043f, 10.3829f, 19.9859f, 10.2595f, 20.1852f, 10.0634f)
                lineTo(20.1884f, 10.0602f)
                curveTo(20.3877f, 9.8577f, 20.5111f, 9.5793f, 20.5111f, 9.2724f)
                curveTo(20.5111f, 8.9624f, 20.3845f, 8.6840f, 20.1852f, 8.4847f)
                close()
                // This is the hole for the top knob, about 1.11 in radius around (8.10, 2.87),
                // since y runs from 1.75 to 3.98.
                moveTo(8.88439f, 2.07814f)
                curveTo(8.6851f, 1.8788f, 8.4035f, 1.7523f, 8.0966f, 1.7523f)
                curveTo(7.7866f, 1.7523f, 7.5082f, 1.8788f, 7.3089f, 2.0781f)
                curveTo(7.1064f, 2.2806f, 6.9830f, 2.5590f, 6.9830f, 2.8659f)
                curveTo(6.9830f, 3.1759f, 7.1064f, 3.4544f, 7.3057f, 3.6568f)
                curveTo(7.5082f, 3.8561f, 7.7866f, 3.9795f, 8.0966f, 3.9795f)
                curveTo(8.4035f, 3.9795f, 8.6819f, 3.8561f, 8.8844f, 3.6568f)
                lineTo(8.88755f, 3.65367f)
                curveTo(9.0837f, 3.4544f, 9.2103f, 3.1759f, 9.2103f, 2.8659f)
                curveTo(9.2103f, 2.5590f, 9.0837f, 2.2806f, 8.8844f, 2.0781f)
                close()
            }
        }.build()

        // The cache was assigned just above, so the non-null assertion cannot fail on this path.
        return _Filters!!
    }

@Preview
@Composable
private fun VectorPreview() {
    // A null content description marks the image as decorative, so accessibility services do not
    // announce it.
    Image(MapFilters, null)
}

/**
 * This holds the built icon; only the MapFilters getter writes it. The suppression silences the
 * lint warning about the underscore-prefixed property name.
 */
@Suppress("ObjectPropertyName")
private var _Filters: ImageVector? = null
