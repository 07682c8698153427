/*
 * Creates the 13 by 13 dp Link vector on first access and caches it in a private nullable field,
 * so repeated reads skip the builder. The builder adds two independent filled paths, each a single
 * closed subpath made mostly of cubic curves, drawn with an opaque dark gray brush and no stroke.
 * Coordinates are in a 13-unit viewport that matches the default size, so one unit is one dp
 * unless the icon is drawn at another size.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Link: ImageVector
    get() {
        // A non-null field skips the builder entirely, so the paths are only constructed on a read
        // that finds the field empty.
        if (_link != null) {
            return _link!!
        }
        // The default size is in dp and the viewport is in path units. Both are 13 by 13, so the
        // point 6.5, 6.5 lands at the icon's center.
        _link = Builder(name = "Link", defaultWidth = 13.0.dp, defaultHeight = 13.0.dp,
                viewportWidth = 13.0f, viewportHeight = 13.0f).apply {
            // stroke = null leaves only the fill. The strokeLine parameters are passed but have no
            // visible effect without a stroke brush.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Control points such as x 13.1801 and y -0.0592 fall just outside the 0 to 13
                // viewport. curveTo accepts them because control points bend the curve without
                // lying on it.
                moveTo(9.41003f, 0.0316381f)
                curveTo(8.9285f, 0.1013f, 8.3805f, 0.3254f, 7.9202f, 0.6373f)
                curveTo(7.6113f, 0.8492f, 5.531f, 3.0083f, 5.5007f, 3.1355f)
                curveTo(5.4734f, 3.2354f, 5.5461f, 3.3596f, 5.646f, 3.3838f)
                curveTo(5.6824f, 3.3929f, 5.7641f, 3.3808f, 5.8247f, 3.3535f)
                curveTo(5.9034f, 3.3232f, 6.0397f, 3.3081f, 6.2668f, 3.3081f)
                curveTo(6.7664f, 3.3081f, 7.2449f, 3.4413f, 7.5356f, 3.6624f)
                lineTo(7.63553f, 3.7381f)
                lineTo(8.16243f, 3.1355f)
                curveTo(8.6318f, 2.6752f, 9.08f, 2.2573f, 9.1526f, 2.2058f)
                curveTo(9.4948f, 1.9787f, 10.0308f, 1.9303f, 10.3578f, 2.0999f)
                curveTo(10.9211f, 2.3875f, 11.1512f, 3.0537f, 10.8878f, 3.6291f)
                curveTo(10.7697f, 3.8865f, 10.5062f, 4.1772f, 9.2071f, 5.4672f)
                lineTo(7.83539f, 6.83287f)
                lineTo(7.59314f, 6.93583f)
                curveTo(7.138f, 7.1254f, 6.8066f, 7.0877f, 6.4315f, 6.7877f)
                curveTo(6.1923f, 6.5969f, 5.9803f, 6.5303f, 5.6927f, 6.5545f)
                curveTo(5.1173f, 6.6029f, 4.6994f, 7.1631f, 4.8205f, 7.7355f)
                curveTo(4.8902f, 8.0807f, 5.2354f, 8.4592f, 5.7411f, 8.7408f)
                curveTo(6.8101f, 9.3374f, 7.902f, 9.1524f, 8.9921f, 8.4136f)
                curveTo(9.2859f, 8.2137f, 12.1293f, 5.3884f, 12.3413f, 5.0856f)
                curveTo(13.0559f, 4.0621f, 13.1801f, 2.7963f, 12.6653f, 1.7395f)
                curveTo(12.4927f, 1.3822f, 12.2989f, 1.1157f, 12.0082f, 0.8432f)
                curveTo(11.7478f, 0.5979f, 11.5994f, 0.4949f, 11.2845f, 0.3375f)
                curveTo(10.7091f, 0.0468f, 10.0459f, -0.0592f, 9.41f, 0.0316f)
                // close draws a straight segment back to the moveTo point 9.41003, 0.0316381. The
                // last curve already ends at 9.41, 0.0316, so that closing segment is almost zero
                // length.
                close()
            }
            // This second path is built as its own path. Where it overlaps the first, the two
            // fills paint over each other in the same color rather than combining by winding.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(5.36559f, 4.0099f)
                curveTo(4.8629f, 4.1038f, 4.4238f, 4.2885f, 3.9757f, 4.5852f)
                curveTo(3.8121f, 4.6943f, 3.3428f, 5.1424f, 2.2617f, 6.2204f)
                curveTo(0.678f, 7.8011f, 0.5963f, 7.895f, 0.3207f, 8.4643f)
                // Control points at x -0.1002 and -0.1063 lie left of the viewport's zero edge and
                // pull this curve toward that edge.
                curveTo(-0.1002f, 9.3243f, -0.1063f, 10.4568f, 0.2995f, 11.2714f)
                curveTo(0.5417f, 11.7499f, 0.9415f, 12.2132f, 1.3503f, 12.4827f)
                curveTo(2.5161f, 13.2548f, 4.0817f, 13.1549f, 5.2233f, 12.2344f)
                curveTo(5.5231f, 11.9921f, 7.3945f, 9.9784f, 7.4278f, 9.8845f)
                curveTo(7.4641f, 9.7846f, 7.4247f, 9.6816f, 7.3278f, 9.6362f)
                curveTo(7.2703f, 9.609f, 7.2249f, 9.612f, 7.125f, 9.6453f)
                curveTo(7.0432f, 9.6725f, 6.8676f, 9.6877f, 6.6465f, 9.6877f)
                curveTo(6.1348f, 9.6846f, 5.6957f, 9.5635f, 5.4231f, 9.3425f)
                // These two lineTo calls make a short straight jog from 5.4231, 9.3425 to 5.30503,
                // 9.2486 and then to 4.82658, 9.84817, between runs of curves.
                lineTo(5.30503f, 9.2486f)
                lineTo(4.82658f, 9.84817f)
                curveTo(4.3663f, 10.3024f, 3.9242f, 10.7203f, 3.8455f, 10.7748f)
                curveTo(3.6032f, 10.9413f, 3.3943f, 11.0019f, 3.0824f, 11.0049f)
                curveTo(2.8341f, 11.0049f, 2.7886f, 10.9958f, 2.61f, 10.908f)
                curveTo(2.3708f, 10.7899f, 2.186f, 10.5992f, 2.074f, 10.3599f)
                curveTo(2.0013f, 10.2085f, 1.9922f, 10.148f, 1.9922f, 9.8845f)
                curveTo(1.9922f, 9.5968f, 1.9983f, 9.5696f, 2.1043f, 9.3485f)
                curveTo(2.2012f, 9.1456f, 2.286f, 9.0427f, 2.7735f, 8.5309f)
                curveTo(3.6789f, 7.5861f, 5.0083f, 6.281f, 5.1718f, 6.178f)
                curveTo(5.414f, 6.0236f, 5.6926f, 5.954f, 5.9864f, 5.9691f)
                curveTo(6.2771f, 5.9843f, 6.2984f, 5.9182f, 6.5436f, 6.1241f)
                curveTo(6.7859f, 6.327f, 6.9858f, 6.4057f, 7.2553f, 6.4057f)
                curveTo(7.5369f, 6.4057f, 7.7246f, 6.33f, 7.9305f, 6.1271f)
                curveTo(8.1062f, 5.9575f, 8.1758f, 5.8334f, 8.2212f, 5.6002f)
                curveTo(8.2667f, 5.3822f, 8.2273f, 5.149f, 8.1122f, 4.934f)
                curveTo(7.8912f, 4.5313f, 7.3157f, 4.2007f, 6.6405f, 4.0402f)
                curveTo(6.3588f, 3.9705f, 5.6533f, 3.9554f, 5.3656f, 4.0099f)
                close()
            }
        }
        .build()
        return _link!!
    }

private var _link: ImageVector? = null
