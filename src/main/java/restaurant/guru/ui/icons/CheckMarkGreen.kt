/*
 * Supplies a check-mark icon as an ImageVector that is built on the first read of CheckMarkGreen
 * and then kept in a file-private field, so repeated reads skip the path construction. The mark is
 * one closed, filled path in a 44 by 41 viewport drawn at 44 by 41 dp. The preview composable only
 * renders it at that default size.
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

@Composable
private fun VectorPreview() {
    Image(
        imageVector = CheckMarkGreen,
        contentDescription = null,
    )
}

/**
 * First access assigns the built vector to the backing field, and later accesses return it
 * unchanged.
 */
val CheckMarkGreen: ImageVector
    get() {
        if (_CheckMarkGreen != null) {
            return _CheckMarkGreen!!
        }
        // Viewport and default size match, so path coordinates are in dp. Drawn at 22 by 20.5 dp,
        // each unit is half a dp.
        _CheckMarkGreen = Builder(name = "Vector", defaultWidth = 44.0.dp, defaultHeight
                = 41.0.dp, viewportWidth = 44.0f, viewportHeight = 41.0f).apply {
            // Only a solid fill is painted. Stroke is null, so the stroke settings are inert, and
            // the fill color is fixed rather than taken from the theme.
            path(fill = SolidColor(Color(0xFF228D11)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Trace starts at the top-right end of the long stroke and runs down its upper
                // edge to the inner corner near (14.65, 25.92).
                moveTo(40.4514f, 0.596157f)
                curveTo(39.6615f, 0.9025f, 36.8204f, 3.0087f, 34.5272f, 4.9808f)
                curveTo(32.3932f, 6.8254f, 27.8832f, 11.2292f, 25.4179f, 13.8779f)
                curveTo(24.8765f, 14.4587f, 24.2522f, 15.1352f, 24.0229f, 15.3777f)
                curveTo(23.7936f, 15.6266f, 23.4623f, 15.984f, 23.2903f, 16.1755f)
                curveTo(23.1183f, 16.367f, 22.8317f, 16.6861f, 22.6533f, 16.8776f)
                curveTo(22.4749f, 17.069f, 22.0864f, 17.503f, 21.787f, 17.8349f)
                curveTo(21.4876f, 18.1668f, 21.2328f, 18.454f, 21.2137f, 18.4732f)
                curveTo(21.1946f, 18.4923f, 20.8506f, 18.8753f, 20.4493f, 19.3348f)
                curveTo(20.0479f, 19.7879f, 19.704f, 20.1773f, 19.6848f, 20.1964f)
                curveTo(19.6657f, 20.2156f, 19.1752f, 20.7708f, 18.6019f, 21.4346f)
                curveTo(18.0222f, 22.0984f, 17.3916f, 22.8259f, 17.2005f, 23.0429f)
                curveTo(17.0094f, 23.2663f, 16.3788f, 24.0067f, 15.7991f, 24.6896f)
                curveTo(15.1111f, 25.5002f, 14.7098f, 25.9278f, 14.6461f, 25.915f)
                // From the inner corner, the short stroke's upper edge climbs left to its rounded
                // end, which lies around x 0.7 to 1.5 and y 19.5 to 22.
                curveTo(14.5888f, 25.9022f, 12.1235f, 24.3641f, 9.1678f, 22.4941f)
                curveTo(6.2121f, 20.624f, 3.6895f, 19.0476f, 3.5685f, 18.9965f)
                curveTo(3.4347f, 18.9327f, 3.1481f, 18.8944f, 2.8359f, 18.8944f)
                curveTo(2.1798f, 18.888f, 1.7721f, 19.0603f, 1.3708f, 19.5071f)
                curveTo(0.702f, 20.2475f, 0.7593f, 21.1984f, 1.5173f, 22.0154f)
                curveTo(1.6447f, 22.1558f, 1.8995f, 22.4302f, 2.0715f, 22.6217f)
                curveTo(2.7913f, 23.4131f, 4.6068f, 25.3597f, 5.1929f, 25.9661f)
                // Lower edge of the short stroke reaches down toward the rounded bottom point near
                // (16.34, 40.78), where the two strokes join.
                curveTo(7.0529f, 27.8872f, 8.2441f, 29.6295f, 13.7925f, 38.5329f)
                curveTo(14.3085f, 39.369f, 14.8245f, 40.1413f, 14.9327f, 40.2498f)
                curveTo(15.041f, 40.3583f, 15.2895f, 40.5179f, 15.4806f, 40.6136f)
                curveTo(15.7672f, 40.7476f, 15.9201f, 40.7795f, 16.3405f, 40.7795f)
                curveTo(16.7673f, 40.7795f, 16.9075f, 40.7476f, 17.2132f, 40.6008f)
                curveTo(17.4171f, 40.4987f, 17.6719f, 40.3072f, 17.7866f, 40.1732f)
                curveTo(17.9012f, 40.0392f, 18.4236f, 39.1137f, 18.9459f, 38.1181f)
                // Long stroke's lower edge rises right to (41.71, 4.48). It then rounds the
                // top-right end at x 43.03 before returning to the start point.
                curveTo(21.3411f, 33.5738f, 22.7552f, 30.8933f, 23.526f, 29.4828f)
                curveTo(28.3864f, 20.5028f, 31.7307f, 15.9075f, 41.7063f, 4.483f)
                curveTo(42.3051f, 3.7937f, 42.8529f, 3.13f, 42.9166f, 3.0151f)
                curveTo(42.9994f, 2.8619f, 43.0312f, 2.664f, 43.0312f, 2.262f)
                curveTo(43.0312f, 1.7833f, 43.0121f, 1.6812f, 42.8593f, 1.4195f)
                curveTo(42.3942f, 0.6281f, 41.305f, 0.2579f, 40.4514f, 0.5962f)
                close()
            }
        }
            .build()
        // Value is non-null after the assignment above, since build always returns an ImageVector.
        return _CheckMarkGreen!!
    }

private var _CheckMarkGreen: ImageVector? = null
