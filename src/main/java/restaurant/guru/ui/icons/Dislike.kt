/*
 * Builds a 17 by 19 dp icon from one filled outline and exposes it through a read-only property.
 * The first read builds the ImageVector and stores it in the file-private field. Every later read
 * returns that same instance. The preview reads the property too, so it goes through the same
 * cache.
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

val Dislike: ImageVector
    get() {
        // A non-null field means an earlier read already built the image. The `!!` is needed
        // because Kotlin cannot smart-cast a mutable top-level var.
        if (_Dislike != null) {
            return _Dislike!!
        }
        // The viewport matches the default size, so one path unit equals one dp at default size.
        // For example, the start point (3.38909, 2.95203) sits about 3.4 dp from the left and 3.0
        // dp from the top.
        _Dislike = ImageVector.Builder(
            name = "Dislike",
            defaultWidth = 17.0.dp,
            defaultHeight = 19.0.dp,
            viewportWidth = 17.0f,
            viewportHeight = 19.0f
        ).apply {
            // With stroke null only the fill is painted, so the stroke width, cap, join and miter
            // values do not change the output.
            path(
                fill = SolidColor(Color(0xFF656565)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                moveTo(3.38909f, 2.95203f)
                curveTo(3.476f, 2.4257f, 3.9103f, 2.0627f, 4.4142f, 2.0627f)
                horizontalLineTo(12.5106f)
                verticalLineTo(0.610691f)
                horizontalLineTo(4.41417f)
                curveTo(3.2327f, 0.6107f, 2.225f, 1.5f, 2.0165f, 2.6979f)
                lineTo(0.904573f, 9.23189f)
                curveTo(0.783f, 9.976f, 0.9741f, 10.7383f, 1.4258f, 11.301f)
                curveTo(1.8949f, 11.8818f, 2.5725f, 12.2085f, 3.2849f, 12.2085f)
                horizontalLineTo(6.04735f)
                curveTo(5.8389f, 12.88f, 5.5609f, 13.8601f, 5.335f, 15.1488f)
                lineTo(5.23076f, 15.911f)
                curveTo(5.0744f, 17.1089f, 5.8736f, 18.1979f, 7.0029f, 18.3613f)
                curveTo(7.5589f, 18.4339f, 8.0975f, 18.2887f, 8.5492f, 17.9438f)
                curveTo(9.001f, 17.599f, 9.279f, 17.0726f, 9.3658f, 16.51f)
                lineTo(9.47008f, 15.784f)
                curveTo(9.4875f, 15.6932f, 9.5048f, 15.6025f, 9.5048f, 15.5117f)
                curveTo(9.5222f, 15.421f, 9.5396f, 15.3303f, 9.557f, 15.2395f)
                curveTo(10.0956f, 12.5896f, 12.111f, 10.4479f, 14.7171f, 9.7582f)
                lineTo(15.6379f, 9.52229f)
                // These segments bound a strip from x 14.248 to 15.6379, 1.39 units wide. The
                // contour then runs back along an inner edge, and close() joins it to the start
                // point.
                verticalLineTo(0.610691f)
                horizontalLineTo(14.248f)
                verticalLineTo(8.39699f)
                curveTo(11.2075f, 9.25f, 8.8272f, 11.791f, 8.1844f, 14.931f)
                curveTo(8.167f, 15.0399f, 8.1496f, 15.1488f, 8.1149f, 15.2577f)
                curveTo(8.0975f, 15.3666f, 8.0801f, 15.4754f, 8.0628f, 15.5843f)
                lineTo(7.95852f, 16.3103f)
                curveTo(7.9412f, 16.51f, 7.8369f, 16.6733f, 7.6805f, 16.7822f)
                curveTo(7.5242f, 16.8911f, 7.3504f, 16.9456f, 7.1593f, 16.9274f)
                curveTo(6.7771f, 16.873f, 6.5165f, 16.51f, 6.5686f, 16.1107f)
                lineTo(6.65545f, 15.4029f)
                curveTo(7.0203f, 13.2975f, 7.5242f, 12.0814f, 7.611f, 11.8455f)
                lineTo(7.66316f, 11.7003f)
                verticalLineTo(10.7565f)
                horizontalLineTo(3.23272f)
                curveTo(2.92f, 10.7565f, 2.6246f, 10.6113f, 2.4335f, 10.3753f)
                curveTo(2.2424f, 10.1212f, 2.1555f, 9.7945f, 2.2076f, 9.486f)
                lineTo(3.38909f, 2.95203f)
                close()
            }
        }.build()

        return _Dislike!!
    }

/**
 * The cache read by the getter. It stays null until the first read, and only this file can assign
 * it.
 */
private var _Dislike: ImageVector? = null

/**
 * Shows the icon in the IDE preview. The null contentDescription marks it as decorative to
 * accessibility services.
 */
@Preview
@Composable
private fun VectorPreview() {
    Image(imageVector = Dislike, contentDescription = null)
}
