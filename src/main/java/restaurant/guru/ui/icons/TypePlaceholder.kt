/*
 * Builds a two-outline vector icon the first time Typeplaceholder is read and keeps it in a
 * private file-level variable. Later reads return the same ImageVector without rebuilding. Both
 * outlines sit in one group and share the same dark fill with no stroke. Each outline is drawn
 * from straight runs along one axis joined by cubic curves and then closed. The preview composable
 * only reads the property.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
 * Draws the icon through the Typeplaceholder getter with a null content description, so no
 * accessibility label is attached.
 */
@Composable
private fun VectorPreview() {
    Image(Typeplaceholder, null)
}

public val Typeplaceholder: ImageVector
    get() {
        // A non-null cache means the builder below has already run, so the stored instance is
        // returned as is.
        if (_Typeplaceholder != null) {
            return _Typeplaceholder!!
        }
        // The viewport of 21.0 matches the 21.0 dp default size, so one unit is one dp at default
        // size; at 42 dp, the point (10.5, 10.5) maps to (21 dp, 21 dp).
        _Typeplaceholder = Builder(name = "Typeplaceholder", defaultWidth = 21.0.dp,
                defaultHeight = 21.0.dp, viewportWidth = 21.0f, viewportHeight = 21.0f).apply {
            // An empty clip path list makes the group apply no clipping, so the group only gathers
            // both paths under one parent.
            group(clipPathData = EmptyPath) {
                // Opaque fill with each colour channel at 0x27 (39 of 255); stroke is null, so the
                // stroke width, cap, join and miter values have no visible effect.
                path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    // verticalLineTo changes only y, so from (6.19831, 9.99051) the edge runs
                    // straight to y 19.13 while x stays at 6.19831.
                    moveTo(6.19831f, 9.99051f)
                    verticalLineTo(19.13f)
                    curveTo(6.1987f, 19.2835f, 6.2326f, 19.4352f, 6.2978f, 19.5754f)
                    curveTo(6.3629f, 19.7156f, 6.4579f, 19.8413f, 6.5766f, 19.9444f)
                    curveTo(6.8453f, 20.1556f, 7.1757f, 20.2821f, 7.5225f, 20.3064f)
                    curveTo(7.6982f, 20.3154f, 7.8738f, 20.2877f, 8.0372f, 20.2252f)
                    curveTo(8.2005f, 20.1627f, 8.3477f, 20.0669f, 8.4684f, 19.9444f)
                    curveTo(8.5996f, 19.8515f, 8.7033f, 19.7276f, 8.7696f, 19.5849f)
                    curveTo(8.8359f, 19.4422f, 8.8625f, 19.2855f, 8.8467f, 19.13f)
                    // Returning to y 9.99051 at x 8.8467 makes the lower part a band between x
                    // 6.198 and 8.847, about 2.65 units wide.
                    verticalLineTo(9.99051f)
                    curveTo(9.3239f, 9.7764f, 9.7692f, 9.5025f, 10.171f, 9.1761f)
                    curveTo(10.3636f, 9.0585f, 10.5241f, 8.8986f, 10.6393f, 8.7097f)
                    curveTo(10.7544f, 8.5209f, 10.8208f, 8.3085f, 10.8331f, 8.0902f)
                    // The upper part alternates vertical runs at x 10.8331, 9.6034, 8.1846,
                    // 6.7658, 5.347 and 3.9282, joined by short curves near y 0.76 at the top and
                    // y 6.19 to 6.73 lower down.
                    verticalLineTo(1.6654f)
                    curveTo(10.8331f, 1.1225f, 10.7385f, 1.032f, 10.6439f, 0.9415f)
                    curveTo(10.5493f, 0.851f, 10.4547f, 0.7605f, 10.2655f, 0.7605f)
                    curveTo(10.0764f, 0.7605f, 9.9818f, 0.851f, 9.7926f, 0.9415f)
                    curveTo(9.7349f, 0.9845f, 9.688f, 1.0394f, 9.6553f, 1.102f)
                    curveTo(9.6225f, 1.1646f, 9.6048f, 1.2334f, 9.6034f, 1.3034f)
                    verticalLineTo(6.18992f)
                    curveTo(9.602f, 6.2599f, 9.5843f, 6.3287f, 9.5516f, 6.3914f)
                    curveTo(9.5189f, 6.454f, 9.4719f, 6.5088f, 9.4143f, 6.5519f)
                    curveTo(9.2417f, 6.6523f, 9.0477f, 6.7141f, 8.8467f, 6.7329f)
                    curveTo(8.6576f, 6.7329f, 8.563f, 6.6424f, 8.3738f, 6.5519f)
                    curveTo(8.2742f, 6.4521f, 8.2083f, 6.326f, 8.1846f, 6.1899f)
                    verticalLineTo(1.30344f)
                    curveTo(8.1832f, 1.2334f, 8.1655f, 1.1646f, 8.1328f, 1.102f)
                    curveTo(8.1001f, 1.0394f, 8.0532f, 0.9845f, 7.9955f, 0.9415f)
                    curveTo(7.8229f, 0.8411f, 7.6289f, 0.7792f, 7.4279f, 0.7605f)
                    curveTo(7.2388f, 0.7605f, 7.1442f, 0.851f, 6.955f, 0.9415f)
                    curveTo(6.8973f, 0.9845f, 6.8504f, 1.0394f, 6.8177f, 1.102f)
                    curveTo(6.7849f, 1.1646f, 6.7672f, 1.2334f, 6.7658f, 1.3034f)
                    verticalLineTo(6.18992f)
                    curveTo(6.7644f, 6.2599f, 6.7467f, 6.3287f, 6.714f, 6.3914f)
                    curveTo(6.6813f, 6.454f, 6.6343f, 6.5088f, 6.5766f, 6.5519f)
                    curveTo(6.4041f, 6.6523f, 6.2101f, 6.7141f, 6.0091f, 6.7329f)
                    curveTo(5.82f, 6.7329f, 5.7254f, 6.6424f, 5.5362f, 6.5519f)
                    curveTo(5.4706f, 6.5164f, 5.4175f, 6.463f, 5.3838f, 6.3986f)
                    curveTo(5.3501f, 6.3341f, 5.3373f, 6.2614f, 5.347f, 6.1899f)
                    verticalLineTo(1.30344f)
                    curveTo(5.3456f, 1.2334f, 5.3279f, 1.1646f, 5.2952f, 1.102f)
                    curveTo(5.2625f, 1.0394f, 5.2155f, 0.9845f, 5.1578f, 0.9415f)
                    curveTo(4.9921f, 0.8278f, 4.7942f, 0.7647f, 4.5903f, 0.7605f)
                    curveTo(4.4149f, 0.7636f, 4.2467f, 0.8279f, 4.1174f, 0.9415f)
                    curveTo(4.0228f, 1.032f, 3.9282f, 1.1225f, 3.9282f, 1.6654f)
                    verticalLineTo(7.99972f)
                    curveTo(3.9384f, 8.2414f, 4.0134f, 8.4765f, 4.1459f, 8.6825f)
                    curveTo(4.2784f, 8.8885f, 4.464f, 9.0585f, 4.6849f, 9.1761f)
                    curveTo(5.1609f, 9.4933f, 5.6677f, 9.7661f, 6.1983f, 9.9905f)
                    // The last curve ends at (6.1983, 9.9905), the start point rounded, so close()
                    // adds almost no extra edge.
                    close()
                }
                // This is a separate outline with the same paint; the NonZero rule is applied to
                // it on its own rather than combined with the first path.
                path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    // horizontalLineTo changes only x, moving from (13.6711, 11.0766) to (15.2791,
                    // 11.0766) before the vertical run down to y 19.0397.
                    moveTo(13.6711f, 11.0766f)
                    horizontalLineTo(15.2791f)
                    verticalLineTo(19.0397f)
                    curveTo(15.2795f, 19.1932f, 15.3134f, 19.3449f, 15.3786f, 19.4851f)
                    curveTo(15.4437f, 19.6253f, 15.5387f, 19.751f, 15.6574f, 19.8541f)
                    curveTo(15.9261f, 20.0653f, 16.2565f, 20.1918f, 16.6033f, 20.2161f)
                    curveTo(16.779f, 20.2251f, 16.9546f, 20.1974f, 17.118f, 20.1349f)
                    curveTo(17.2813f, 20.0724f, 17.4285f, 19.9766f, 17.5492f, 19.8541f)
                    curveTo(17.6803f, 19.7612f, 17.7841f, 19.6373f, 17.8504f, 19.4946f)
                    curveTo(17.9167f, 19.3519f, 17.9433f, 19.1952f, 17.9275f, 19.0397f)
                    // This vertical run climbs to y 0.851186 at x 17.9275, so this outline spans
                    // roughly y 0.3 to 20.2 of the 21-unit viewport.
                    verticalLineTo(0.851186f)
                    curveTo(17.9261f, 0.7812f, 17.9084f, 0.7124f, 17.8757f, 0.6498f)
                    curveTo(17.843f, 0.5871f, 17.796f, 0.5323f, 17.7384f, 0.4892f)
                    curveTo(17.7384f, 0.3987f, 17.5492f, 0.3082f, 17.36f, 0.3082f)
                    horizontalLineTo(16.8871f)
                    curveTo(15.9649f, 0.3009f, 15.0664f, 0.5874f, 14.3332f, 1.1227f)
                    curveTo(14.0078f, 1.3311f, 13.742f, 1.6142f, 13.5603f, 1.9462f)
                    curveTo(13.3786f, 2.2781f, 13.2866f, 2.6483f, 13.2928f, 3.0229f)
                    // The run down to y 10.8051 at x 13.2928, followed by three short curves,
                    // brings the edge back to the moveTo point so close() ends there.
                    verticalLineTo(10.8051f)
                    curveTo(13.2928f, 10.8956f, 13.2928f, 10.9861f, 13.3874f, 10.9861f)
                    curveTo(13.4247f, 11.0203f, 13.4696f, 11.0462f, 13.5186f, 11.0618f)
                    curveTo(13.5677f, 11.0775f, 13.6198f, 11.0825f, 13.6711f, 11.0766f)
                    close()
                }
            }
        }
        .build()
        // Reached only after the assignment above, so the non-null assertion holds.
        return _Typeplaceholder!!
    }

/**
 * Stays null until the first read of Typeplaceholder; the getter is its only writer and never
 * resets it.
 */
private var _Typeplaceholder: ImageVector? = null
