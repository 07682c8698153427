/*
 * Builds an 8 by 16 dp icon from three filled subpaths and caches it behind a read-only property.
 * On first read the getter builds the ImageVector, stores it in the private field and returns it.
 * Every later read returns that stored instance. All three subpaths share one solid fill and the
 * NonZero rule. The preview composable reads the same property.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

val Dollar: ImageVector
    get() {
        // Skips rebuilding once the field is set. The `!!` is needed because a mutable top-level
        // var cannot be smart-cast.
        if (_Dollar != null) {
            return _Dollar!!
        }
        // The viewport equals the default size, so path units map one to one onto dp at default
        // size.
        _Dollar = ImageVector.Builder(
            name = "Dollar",
            defaultWidth = 8.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 8.0f,
            viewportHeight = 16.0f
        ).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings below have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF272727)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // This first subpath is a rectangle spanning x 3.61937 to 4.82841 and y 0.5 to
                // 2.8265, so it is 1.209 units wide and 2.3265 tall.
                moveTo(4.82841f, 0.5f)
                verticalLineTo(2.8265f)
                horizontalLineTo(3.61937f)
                verticalLineTo(0.5f)
                horizontalLineTo(4.82841f)
                close()
                // This second rectangle spans x 3.47212 to 4.68115 and y 13.3785 to 15.5. It has
                // the same 1.209 width but is 2.1215 tall and shifted 0.147 units left of the top
                // one.
                moveTo(4.68115f, 13.3785f)
                verticalLineTo(15.5f)
                horizontalLineTo(3.47212f)
                verticalLineTo(13.3785f)
                horizontalLineTo(4.68115f)
                close()
                // The third subpath is one closed curved outline running from y 2.1561 at its top
                // to 13.97 at its bottom. It starts and ends at (5.53368, 10.7918), where close()
                // joins the last curve back to this point.
                moveTo(5.53368f, 10.7918f)
                curveTo(5.5337f, 10.4921f, 5.4794f, 10.2371f, 5.3709f, 10.0268f)
                curveTo(5.2676f, 9.8165f, 5.0971f, 9.6299f, 4.8594f, 9.4669f)
                curveTo(4.6269f, 9.3039f, 4.3117f, 9.1462f, 3.9139f, 8.9937f)
                curveTo(3.2422f, 8.7308f, 2.6506f, 8.4522f, 2.1391f, 8.1577f)
                curveTo(1.6327f, 7.858f, 1.2375f, 7.4874f, 0.9533f, 7.0457f)
                curveTo(0.6691f, 6.5988f, 0.527f, 6.0336f, 0.527f, 5.3502f)
                curveTo(0.527f, 4.6982f, 0.6795f, 4.133f, 0.9843f, 3.6546f)
                curveTo(1.2891f, 3.1761f, 1.7102f, 2.8081f, 2.2476f, 2.5505f)
                curveTo(2.7901f, 2.2876f, 3.4205f, 2.1561f, 4.1386f, 2.1561f)
                curveTo(4.6863f, 2.1561f, 5.1823f, 2.2403f, 5.6267f, 2.4085f)
                curveTo(6.071f, 2.5715f, 6.4534f, 2.8133f, 6.7737f, 3.1341f)
                curveTo(7.0941f, 3.4495f, 7.3395f, 3.836f, 7.51f, 4.2934f)
                curveTo(7.6805f, 4.7508f, 7.7657f, 5.2739f, 7.7657f, 5.8628f)
                // A flat cut at y 5.8628 running from x 7.7657 to 5.54143, which is 2.2243 units
                // wide, ends the upper arm of the outline.
                horizontalLineTo(5.54143f)
                curveTo(5.5414f, 5.5473f, 5.5078f, 5.2687f, 5.4407f, 5.0268f)
                curveTo(5.3735f, 4.785f, 5.2753f, 4.5825f, 5.1462f, 4.4196f)
                curveTo(5.0222f, 4.2566f, 4.8723f, 4.1357f, 4.6966f, 4.0568f)
                curveTo(4.521f, 3.9727f, 4.3272f, 3.9306f, 4.1154f, 3.9306f)
                curveTo(3.8002f, 3.9306f, 3.5419f, 3.9937f, 3.3404f, 4.1199f)
                curveTo(3.1389f, 4.2461f, 2.9916f, 4.4169f, 2.8986f, 4.6325f)
                curveTo(2.8108f, 4.8428f, 2.7668f, 5.0846f, 2.7668f, 5.358f)
                curveTo(2.7668f, 5.6262f, 2.8133f, 5.8601f, 2.9064f, 6.0599f)
                curveTo(3.0045f, 6.2597f, 3.1724f, 6.4437f, 3.4101f, 6.612f)
                curveTo(3.6478f, 6.775f, 3.9733f, 6.9432f, 4.3866f, 7.1167f)
                curveTo(5.0583f, 7.3796f, 5.6474f, 7.6635f, 6.1537f, 7.9684f)
                curveTo(6.66f, 8.2734f, 7.0553f, 8.6467f, 7.3395f, 9.0883f)
                curveTo(7.6236f, 9.53f, 7.7657f, 10.0925f, 7.7657f, 10.776f)
                curveTo(7.7657f, 11.4543f, 7.6107f, 12.0326f, 7.3007f, 12.511f)
                curveTo(6.9907f, 12.9842f, 6.5567f, 13.347f, 5.9987f, 13.5994f)
                curveTo(5.4407f, 13.8465f, 4.7948f, 13.97f, 4.0611f, 13.97f)
                curveTo(3.5858f, 13.97f, 3.113f, 13.9069f, 2.6428f, 13.7808f)
                curveTo(2.1727f, 13.6493f, 1.7464f, 13.439f, 1.3641f, 13.1498f)
                curveTo(0.9817f, 12.8607f, 0.6769f, 12.4769f, 0.4495f, 11.9984f)
                curveTo(0.2222f, 11.5147f, 0.1085f, 10.9206f, 0.1085f, 10.2161f)
                // A matching flat cut at y 10.2161 runs from x 0.1085 to 2.34058, which is 2.2321
                // units wide, and ends the lower arm.
                horizontalLineTo(2.34058f)
                curveTo(2.3406f, 10.5999f, 2.3897f, 10.9206f, 2.4878f, 11.1782f)
                curveTo(2.586f, 11.4306f, 2.7152f, 11.633f, 2.8754f, 11.7855f)
                curveTo(3.0407f, 11.9327f, 3.2267f, 12.0379f, 3.4334f, 12.1009f)
                curveTo(3.64f, 12.164f, 3.8493f, 12.1956f, 4.0611f, 12.1956f)
                curveTo(4.3918f, 12.1956f, 4.6631f, 12.1351f, 4.8749f, 12.0142f)
                curveTo(5.0919f, 11.8933f, 5.2547f, 11.7277f, 5.3632f, 11.5173f)
                curveTo(5.4768f, 11.3018f, 5.5337f, 11.0599f, 5.5337f, 10.7918f)
                close()
            }
        }.build()

        return _Dollar!!
    }

/**
 * Null until the first read. Only the getter in this file assigns it.
 */
private var _Dollar: ImageVector? = null

/**
 * Private, so each icon file can declare its own function with this name without a clash. The null
 * contentDescription marks the image as decorative.
 */
@Preview
@Composable
private fun VectorPreview() {
    Image(imageVector = Dollar, contentDescription = null)
}
