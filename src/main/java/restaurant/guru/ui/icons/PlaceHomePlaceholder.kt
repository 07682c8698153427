/*
 * Provides a 285 by 145 vector image of darker grey filled shapes on a lighter grey background
 * that covers the whole canvas. The first read of PlaceHomePlaceholder builds the image, and each
 * later read returns the same instance from the private cachedPlaceholder field. The getter checks
 * that field first. On a miss it runs ImageVector.Builder to add a background rectangle and then a
 * group of five filled paths, stores the built result and returns it. Paths draw in the order they
 * are added, so the background sits beneath every shape in the group.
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
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Holds the built image once the getter has run, and is null until then. Only the getter writes
 * it, and only with a built non-null vector, so once set it keeps that value for every later read.
 */
private var cachedPlaceholder: ImageVector? = null

/**
 * Design-time preview only. Being private it cannot be called from other files, and it reads the
 * public property just as runtime callers do, so it also triggers the cached build.
 */
@Preview
@Composable
private fun VectorPreview() {
    // A null content description marks the image as decorative, so accessibility services give it
    // no label.
    Image(PlaceHomePlaceholder, null)
}

/**
 * The first read pays the cost of building every path. Each later read skips the builder and
 * returns the stored instance.
 */
val PlaceHomePlaceholder: ImageVector
    get() {
        // The next line needs !! because Kotlin does not smart-cast a mutable top-level property
        // to non-null after a null check.
        if (cachedPlaceholder != null) {
            return cachedPlaceholder!!
        }
        // The default size and the viewport use the same numbers, so at the default size one
        // viewport unit is one dp. At other sizes all coordinates scale together: drawn at 570 by
        // 290 dp, each unit becomes 2 dp.
        cachedPlaceholder = ImageVector.Builder(
            name = "Placeholder",
            defaultWidth = 285.dp,
            defaultHeight = 145.dp,
            viewportWidth = 285f,
            viewportHeight = 145f,
        ).apply {
            // Background rectangle over the whole 285 by 145 viewport, filled with opaque
            // 0xFFE1E1E1 grey. It is added first so that everything in the group below paints over
            // it. Stroke is null, so the stroke arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFFE1E1E1)), stroke = null, fillAlpha = 1.0f,
                strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = NonZero,
            ) {
                // Visits the corners (0,0), (285,0), (285,145) and (0,145) in that order and
                // returns to the origin, covering the full viewport.
                moveTo(0.0f, 0.0f)
                horizontalLineTo(285.0f)
                verticalLineTo(145.0f)
                horizontalLineTo(0.0f)
                verticalLineTo(0.0f)
                close()
            }
            // All translations are 0, both scales are 1 and the pivot is the origin. The group
            // therefore leaves its children's coordinates unchanged, and the five paths draw
            // directly in viewport units.
            group(
                name = "",
                translationX = 0.0f,
                translationY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
            ) {
                // Largest shape, spanning roughly x 126 to 193 and y 22 to 122, filled with opaque
                // 0xFFBDBDBD, which is darker than the background. No stroke brush is passed, so
                // the builder's null default applies and the stroke arguments do not change the
                // drawing. The same holds for the four paths after this one.
                path(
                    fill = SolidColor(Color(0xFFBDBDBD)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero,
                ) {
                    // The outline is made almost entirely of cubic Bezier segments. Each curveTo
                    // gives two control points and an end point, and that end point becomes the
                    // start of the next segment.
                    moveTo(137.38f, 112.963f)
                    curveTo(138.677f, 111.462f, 139.75f, 109.807f, 140.896f, 108.208f)
                    curveTo(143.658f, 104.346f, 146.444f, 100.496f, 149.139f, 96.5911f)
                    curveTo(150.256f, 94.9699f, 151.425f, 93.4288f, 153.189f, 92.4179f)
                    curveTo(154.864f, 91.4563f, 156.67f, 91.1635f, 158.589f, 91.6011f)
                    curveTo(161.381f, 92.236f, 164.011f, 93.3271f, 166.706f, 94.2302f)
                    curveTo(171.919f, 95.9778f, 177.132f, 97.7377f, 182.345f, 99.4883f)
                    curveTo(183.15f, 99.7595f, 183.955f, 100.028f, 184.773f, 100.265f)
                    curveTo(185.733f, 100.542f, 186.576f, 100.357f, 187.217f, 99.5715f)
                    curveTo(187.797f, 98.8657f, 188.045f, 98.1137f, 187.658f, 97.2199f)
                    curveTo(187.114f, 95.9593f, 186.084f, 95.0346f, 185.25f, 93.9805f)
                    curveTo(180.967f, 88.5806f, 176.672f, 83.1869f, 172.341f, 77.8209f)
                    curveTo(171.333f, 76.5757f, 170.387f, 75.3398f, 169.997f, 73.774f)
                    curveTo(169.447f, 71.5672f, 169.662f, 69.4775f, 171.085f, 67.6282f)
                    curveTo(173.874f, 64.0036f, 176.707f, 60.4068f, 179.541f, 56.813f)
                    curveTo(182.117f, 53.5429f, 184.715f, 50.2912f, 187.301f, 47.0303f)
                    curveTo(187.922f, 46.2474f, 187.922f, 45.0577f, 187.31f, 44.2286f)
                    curveTo(186.702f, 43.4026f, 185.536f, 42.965f, 184.551f, 43.2948f)
                    curveTo(181.701f, 44.241f, 178.871f, 45.2334f, 176.028f, 46.195f)
                    curveTo(171.272f, 47.8039f, 166.5f, 49.3758f, 161.757f, 51.0186f)
                    curveTo(159.964f, 51.6381f, 158.203f, 52.2884f, 156.255f, 52.2145f)
                    curveTo(153.785f, 52.122f, 151.776f, 51.2405f, 150.337f, 49.234f)
                    curveTo(148.311f, 46.4077f, 146.231f, 43.6122f, 144.167f, 40.8106f)
                    // From here the outline climbs along x ≈ 143.5 from y ≈ 40.2 up to y ≈ 31.3.
                    // It then turns and heads down and to the right again, forming a thin upward
                    // spike about 9 units tall.
                    curveTo(144.003f, 40.5886f, 143.894f, 40.302f, 143.581f, 40.2065f)
                    curveTo(143.385f, 39.815f, 143.481f, 39.3989f, 143.478f, 38.9952f)
                    curveTo(143.469f, 36.6373f, 143.469f, 34.2795f, 143.478f, 31.9186f)
                    curveTo(143.478f, 31.7059f, 143.333f, 31.3915f, 143.601f, 31.2929f)
                    curveTo(143.9f, 31.182f, 143.964f, 31.5395f, 144.087f, 31.709f)
                    curveTo(147.513f, 36.4031f, 150.935f, 41.1034f, 154.345f, 45.8098f)
                    curveTo(155.43f, 47.3077f, 156.068f, 47.5296f, 157.855f, 46.9255f)
                    curveTo(165.605f, 44.3088f, 173.359f, 41.7044f, 181.103f, 39.0661f)
                    curveTo(182.519f, 38.5822f, 183.92f, 38.1137f, 185.446f, 38.1198f)
                    curveTo(188.55f, 38.1322f, 191.396f, 40.1448f, 192.359f, 43.0574f)
                    curveTo(193.283f, 45.8529f, 192.746f, 48.4019f, 190.907f, 50.7289f)
                    curveTo(185.961f, 56.9949f, 181.022f, 63.267f, 176.08f, 69.5361f)
                    curveTo(175.822f, 69.8628f, 175.551f, 70.1803f, 175.3f, 70.51f)
                    curveTo(174.473f, 71.5857f, 174.508f, 72.5165f, 175.381f, 73.5829f)
                    curveTo(180.333f, 79.6517f, 185.301f, 85.7081f, 190.099f, 91.8908f)
                    curveTo(190.72f, 92.6891f, 191.384f, 93.4535f, 191.928f, 94.3103f)
                    curveTo(192.604f, 95.3737f, 193.035f, 96.551f, 193.006f, 97.7253f)
                    curveTo(192.887f, 102.256f, 189.374f, 106.417f, 184.046f, 105.532f)
                    curveTo(181.743f, 105.15f, 179.621f, 104.21f, 177.432f, 103.483f)
                    curveTo(172.618f, 101.889f, 167.804f, 100.293f, 162.991f, 98.687f)
                    curveTo(161.352f, 98.1414f, 159.722f, 97.5774f, 158.096f, 97.001f)
                    curveTo(156.599f, 96.4709f, 155.504f, 96.7206f, 154.587f, 97.9811f)
                    curveTo(151.483f, 102.238f, 148.405f, 106.513f, 145.333f, 110.787f)
                    curveTo(143.485f, 113.358f, 141.662f, 115.944f, 139.836f, 118.527f)
                    curveTo(138.687f, 120.154f, 137.154f, 121.467f, 135.184f, 121.831f)
                    curveTo(132.379f, 122.349f, 129.765f, 121.741f, 127.82f, 119.476f)
                    curveTo(126.571f, 118.024f, 126.026f, 116.326f, 126.023f, 114.498f)
                    // The control points and the end point all sit at x ≈ 126, so this segment is
                    // close to a straight vertical edge about 53.5 units long, running from y
                    // 114.5 up to y 61.
                    curveTo(126.004f, 96.6558f, 125.968f, 78.8102f, 126.046f, 60.9677f)
                    curveTo(126.062f, 57.5558f, 127.189f, 54.4151f, 130.074f, 52.1097f)
                    curveTo(130.65f, 51.6474f, 131.294f, 51.2775f, 131.98f, 50.9909f)
                    curveTo(133.03f, 50.5501f, 133.645f, 49.7796f, 134.041f, 48.7779f)
                    curveTo(134.9f, 46.5926f, 134.865f, 44.3057f, 134.871f, 42.0342f)
                    curveTo(134.884f, 37.4726f, 134.846f, 32.9079f, 134.836f, 28.3464f)
                    curveTo(134.836f, 26.9625f, 134.862f, 25.5786f, 134.881f, 24.1947f)
                    curveTo(134.897f, 22.9465f, 135.715f, 22.0773f, 136.865f, 22.0742f)
                    curveTo(138.751f, 22.0711f, 139.624f, 22.7122f, 139.624f, 24.1701f)
                    curveTo(139.634f, 31.5795f, 139.75f, 38.9921f, 139.576f, 46.3954f)
                    curveTo(139.495f, 49.8474f, 138.191f, 52.9788f, 134.945f, 54.9791f)
                    curveTo(133.909f, 55.6202f, 132.84f, 56.1904f, 132.102f, 57.1736f)
                    curveTo(130.975f, 58.6746f, 130.628f, 60.4006f, 130.624f, 62.1883f)
                    curveTo(130.608f, 79.365f, 130.618f, 96.5418f, 130.611f, 113.719f)
                    curveTo(130.611f, 115.007f, 131.201f, 115.944f, 132.395f, 116.483f)
                    curveTo(133.519f, 116.992f, 134.54f, 116.801f, 135.393f, 115.913f)
                    curveTo(136.227f, 115.047f, 136.887f, 114.055f, 137.383f, 112.97f)
                    // The last curve ends at (137.383, 112.97), a few thousandths away from the
                    // start point (137.38, 112.963). This line lands exactly on the start, so
                    // close() adds only a zero-length edge.
                    lineTo(137.38f, 112.963f)
                    close()
                }
                // Tall shape spanning roughly x 108 to 122 and y 22 to 122, with the same fill as
                // the other shapes in the group.
                path(
                    fill = SolidColor(Color(0xFFBDBDBD)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero,
                ) {
                    moveTo(112.67f, 24.4106f)
                    curveTo(112.67f, 31.2776f, 112.651f, 38.1477f, 112.686f, 45.0147f)
                    curveTo(112.693f, 46.5249f, 112.963f, 48.0136f, 113.681f, 49.4037f)
                    curveTo(114.116f, 50.242f, 114.741f, 50.8677f, 115.626f, 51.2529f)
                    curveTo(118.91f, 52.68f, 120.475f, 55.3491f, 121.348f, 58.5145f)
                    curveTo(121.663f, 59.6641f, 121.692f, 60.8415f, 121.689f, 62.0219f)
                    // The control points and the end point stay at x 121.689, giving a nearly
                    // straight vertical edge from y ≈ 62 down to y ≈ 119.1, about 57 units long.
                    curveTo(121.686f, 81.0418f, 121.689f, 100.065f, 121.689f, 119.085f)
                    curveTo(121.689f, 120.462f, 121.229f, 121.119f, 120.076f, 121.513f)
                    curveTo(118.788f, 121.954f, 116.872f, 120.58f, 117.217f, 119.362f)
                    curveTo(117.297f, 119.072f, 117.262f, 118.752f, 117.262f, 118.444f)
                    curveTo(117.262f, 99.8336f, 117.262f, 81.2206f, 117.262f, 62.6106f)
                    curveTo(117.262f, 60.6843f, 116.895f, 58.8597f, 115.8f, 57.1922f)
                    curveTo(115.182f, 56.2491f, 114.377f, 55.5525f, 113.369f, 55.0255f)
                    curveTo(110.799f, 53.6817f, 109.312f, 51.592f, 108.642f, 48.8735f)
                    curveTo(107.972f, 46.1674f, 108.14f, 43.4212f, 108.079f, 40.6905f)
                    curveTo(108.011f, 37.7963f, 108.111f, 34.8991f, 108.111f, 32.0019f)
                    curveTo(108.111f, 29.567f, 108.075f, 27.1321f, 108.059f, 24.6972f)
                    curveTo(108.059f, 24.2873f, 108.053f, 23.8774f, 108.22f, 23.486f)
                    curveTo(108.755f, 22.2469f, 109.701f, 21.8093f, 111.27f, 22.0743f)
                    curveTo(112.007f, 22.1976f, 112.776f, 23.4089f, 112.67f, 24.4075f)
                    // The last curve ends at (112.67, 24.4075). A vertical move keeps x at 112.67
                    // and sets y to 24.4106, which is exactly the start point given by moveTo.
                    verticalLineTo(24.4106f)
                    close()
                }
                // Smaller shape at the left of the group, spanning roughly x 92 to 113.3 and y 61
                // to 84. Its right edge lies near x 113, close to the left edge of the previous
                // shape.
                path(
                    fill = SolidColor(Color(0xFFBDBDBD)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero,
                ) {
                    // The outline starts on the right edge. It bulges left to about x 92 through
                    // the curves from y 79.6 to 65, then runs back along an inner edge near x 98.4
                    // to 113.
                    moveTo(113.124f, 77.8607f)
                    curveTo(113.189f, 77.9686f, 113.305f, 78.0765f, 113.308f, 78.1874f)
                    curveTo(113.321f, 79.8025f, 113.33f, 81.4175f, 113.317f, 83.0326f)
                    curveTo(113.314f, 83.461f, 113.108f, 83.575f, 112.628f, 83.4363f)
                    curveTo(108.05f, 82.1264f, 103.465f, 80.8473f, 98.8795f, 79.559f)
                    curveTo(96.0975f, 78.7761f, 94.1366f, 77.1888f, 93.3445f, 74.4303f)
                    curveTo(92.0727f, 69.9982f, 94.3749f, 66.2133f, 98.8216f, 65.002f)
                    curveTo(102.798f, 63.9202f, 106.746f, 62.7367f, 110.709f, 61.6024f)
                    curveTo(111.324f, 61.4268f, 111.946f, 61.2757f, 112.551f, 61.0754f)
                    curveTo(112.876f, 60.9706f, 113.041f, 61.0662f, 113.037f, 61.3559f)
                    curveTo(113.018f, 62.9894f, 113.179f, 64.6291f, 112.95f, 66.2596f)
                    curveTo(112.822f, 66.2873f, 112.686f, 66.3027f, 112.561f, 66.3397f)
                    curveTo(108.478f, 67.514f, 104.395f, 68.6914f, 100.309f, 69.8657f)
                    curveTo(99.1339f, 70.2047f, 98.4094f, 71.0584f, 98.403f, 72.1372f)
                    curveTo(98.3965f, 73.219f, 99.092f, 74.1098f, 100.271f, 74.4426f)
                    curveTo(103.413f, 75.3334f, 106.559f, 76.2303f, 109.718f, 77.0748f)
                    curveTo(110.841f, 77.3738f, 111.917f, 77.8823f, 113.124f, 77.8638f)
                    // The last curve stops at (113.124, 77.8638). This vertical move changes y to
                    // 77.8607 with x unchanged, which matches the moveTo start.
                    verticalLineTo(77.8607f)
                    close()
                }
                // Narrow shape about 4.7 units wide (x 125.7 to 130.4) and 25.5 units tall (y
                // 22.35 to 47.9). Nearly straight curves form its long sides.
                path(
                    fill = SolidColor(Color(0xFFBDBDBD)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero,
                ) {
                    moveTo(130.373f, 35.2254f)
                    curveTo(130.373f, 38.736f, 130.38f, 42.2466f, 130.37f, 45.7571f)
                    curveTo(130.367f, 46.8821f, 129.755f, 47.6033f, 128.654f, 47.8653f)
                    curveTo(127.617f, 48.1119f, 126.554f, 47.6865f, 126.049f, 46.8081f)
                    curveTo(125.785f, 46.3489f, 125.724f, 45.8372f, 125.724f, 45.3225f)
                    curveTo(125.72f, 38.4555f, 125.717f, 31.5885f, 125.724f, 24.7215f)
                    curveTo(125.724f, 23.3222f, 126.722f, 22.3452f, 128.09f, 22.3513f)
                    curveTo(129.475f, 22.3575f, 130.367f, 23.2606f, 130.37f, 24.6907f)
                    curveTo(130.376f, 28.2012f, 130.37f, 31.7118f, 130.37f, 35.2224f)
                    // Moves from (130.37, 35.2224) to the exact start (130.373, 35.2254), so
                    // close() only has a zero-length edge left to add.
                    lineTo(130.373f, 35.2254f)
                    close()
                }
                // Narrow shape of similar width, spanning x 117 to 121.7 and y 21.8 to 47.9,
                // placed just left of the previous one.
                path(
                    fill = SolidColor(Color(0xFFBDBDBD)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = NonZero,
                ) {
                    moveTo(121.689f, 35.0838f)
                    curveTo(121.689f, 38.5173f, 121.696f, 41.9539f, 121.689f, 45.3874f)
                    curveTo(121.689f, 46.7404f, 121.139f, 47.4956f, 119.96f, 47.8377f)
                    curveTo(118.621f, 48.226f, 117.329f, 47.4616f, 117.098f, 46.1363f)
                    curveTo(117.046f, 45.8343f, 116.998f, 45.5261f, 116.998f, 45.224f)
                    curveTo(116.991f, 38.4063f, 116.988f, 31.5886f, 116.998f, 24.7709f)
                    curveTo(116.998f, 22.9309f, 118.775f, 21.8213f, 120.411f, 22.635f)
                    curveTo(121.242f, 23.048f, 121.647f, 23.7292f, 121.647f, 24.6353f)
                    curveTo(121.644f, 28.1181f, 121.647f, 31.604f, 121.647f, 35.0869f)
                    // All three points of this segment lie on y 35.0869, and x moves from 121.647
                    // to 121.692. That makes a straight horizontal step of 0.045 units, after
                    // which the line below drops to the start point (121.689, 35.0838).
                    curveTo(121.663f, 35.0869f, 121.676f, 35.0869f, 121.692f, 35.0869f)
                    lineTo(121.689f, 35.0838f)
                    close()
                }
            }
        }.build()
        // The build above has just assigned the field, so it holds a non-null value here. The !!
        // is needed for the same smart-cast reason as the check at the top of the getter.
        return cachedPlaceholder!!
    }
