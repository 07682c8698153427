/*
 * Builds a 32 by 32 dp vector icon the first time Edit32 is read, stores it in a private nullable
 * property, and returns that stored ImageVector on later reads instead of rebuilding it. When the
 * property is empty, the getter runs an ImageVector.Builder that adds two filled paths, then saves
 * the built result before returning it. Both paths use the same opaque dark gray fill and have no
 * stroke.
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

public val Edit32: ImageVector
    get() {
        // Null means the vector has not been built yet. Nothing in this getter sets the field back
        // to null, so after the first build this branch returns the cached vector.
        if (_edit32 != null) {
            return _edit32!!
        }
        // The viewport and the default size are both 32, so one path unit is one dp at the default
        // size. Drawn at 64 dp, each unit becomes 2 dp.
        _edit32 = Builder(name = "Edit32", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Color 0xFF272727 is ARGB with alpha 0xFF, so the fill is fully opaque. Because
            // stroke is null, the stroke width, cap, join and miter values draw nothing.
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // This first subpath is the outer outline. The next two subpaths begin with moveTo
                // inside it, and under NonZero fill they show as holes only if they wind in the
                // opposite direction to this one.
                moveTo(18.0291f, 5.74047f)
                curveTo(17.78f, 5.8618f, 4.7771f, 17.8379f, 4.6697f, 18.0446f)
                curveTo(4.5867f, 18.2108f, 4.5769f, 18.3635f, 4.5769f, 20.1604f)
                curveTo(4.5769f, 22.0965f, 4.5769f, 22.0965f, 4.6843f, 22.2448f)
                curveTo(4.7478f, 22.3256f, 4.8601f, 22.4379f, 4.9333f, 22.4873f)
                curveTo(5.0701f, 22.5772f, 5.1287f, 22.5817f, 7.155f, 22.5952f)
                curveTo(8.9324f, 22.6041f, 9.2693f, 22.5952f, 9.4353f, 22.5368f)
                curveTo(9.5867f, 22.4828f, 11.0564f, 21.1577f, 16.2322f, 16.3959f)
                curveTo(19.9822f, 12.9459f, 22.8582f, 10.2641f, 22.8875f, 10.1922f)
                curveTo(22.9509f, 10.026f, 22.946f, 9.7205f, 22.8728f, 9.5678f)
                curveTo(22.7849f, 9.3881f, 18.9714f, 5.8303f, 18.7712f, 5.7405f)
                curveTo(18.5564f, 5.6506f, 18.2195f, 5.6506f, 18.0291f, 5.7405f)
                close()
                moveTo(20.2654f, 10.5291f)
                lineTo(19.5427f, 11.194f)
                lineTo(18.2634f, 10.017f)
                lineTo(16.9792f, 8.83558f)
                lineTo(17.697f, 8.17523f)
                lineTo(18.4197f, 7.51039f)
                lineTo(19.699f, 8.68734f)
                lineTo(20.9832f, 9.86879f)
                lineTo(20.2654f, 10.5291f)
                close()
                moveTo(17.1013f, 11.1041f)
                lineTo(18.3708f, 12.2721f)
                lineTo(13.6003f, 16.661f)
                lineTo(8.82983f, 21.0498f)
                lineTo(7.53101f, 21.0678f)
                lineTo(6.23706f, 21.0858f)
                // verticalLineTo keeps x at 6.23706 and changes only y, here from 21.0858 to
                // 19.9043 and then to 18.7184.
                verticalLineTo(19.9043f)
                verticalLineTo(18.7184f)
                lineTo(11.0076f, 14.3295f)
                curveTo(13.6345f, 11.9127f, 15.7927f, 9.9362f, 15.8074f, 9.9362f)
                curveTo(15.822f, 9.9362f, 16.4031f, 10.4618f, 17.1013f, 11.1041f)
                close()
            }
            path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(5.08958f, 24.8684f)
                curveTo(4.3669f, 25.1694f, 4.4353f, 26.0858f, 5.2019f, 26.288f)
                curveTo(5.3288f, 26.3239f, 8.5954f, 26.3329f, 16.1296f, 26.3239f)
                lineTo(26.8718f, 26.3104f)
                lineTo(27.072f, 26.1891f)
                curveTo(27.3308f, 26.0319f, 27.448f, 25.8073f, 27.4187f, 25.5018f)
                curveTo(27.3943f, 25.2098f, 27.2527f, 25.0257f, 26.9743f, 24.8999f)
                lineTo(26.7644f, 24.8055f)
                horizontalLineTo(15.9978f)
                curveTo(7.0915f, 24.81f, 5.2116f, 24.819f, 5.0896f, 24.8684f)
                close()
            }
        }
        .build()
        // The double bang relies on the assignment above having stored the non-null result of
        // build().
        return _edit32!!
    }

private var _edit32: ImageVector? = null
