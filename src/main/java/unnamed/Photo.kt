/*
 * Builds an 18 by 17 white vector icon named "Photo" on first access and caches it in a private
 * top-level property, so every later read returns the same ImageVector. The getter is the only
 * code that writes the cache. It builds two groups in turn, each holding one filled path with
 * even-odd fill rules. The second path is the first mirrored left to right, and it is painted over
 * the first in the same colour.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each read checks the cache before building, so the Builder work and path parsing run once for as
 * long as the cached value stays set.
 */
public val Photo: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so that instance is
        // returned unchanged.
        if (_Photo != null) {
            return _Photo!!
        }
        // The viewport matches the default size, 18 by 17 units over 18 by 17 dp, so one path unit
        // maps to one dp when drawn at default size.
        _Photo = Builder(name = "Photo", defaultWidth = 18.0.dp, defaultHeight =
                17.0.dp, viewportWidth = 18.0f, viewportHeight = 17.0f).apply {
            // The group uses default transforms, so it only wraps the path and does not move or
            // scale it.
            group {
                // Only the fill is painted because stroke is null, so the stroke width, cap, join
                // and miter values have no visible effect. With EvenOdd, a point inside an odd
                // number of subpaths is filled, and each inner subpath below flips its area
                // between filled and empty.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = EvenOdd) {
                    // The outer outline starts at its lower right. It runs left and down to the
                    // bottom edge, along the bottom and up the left side with rounded corners,
                    // over a raised top section, then down the right side.
                    moveTo(14.7297f, 12.4314f)
                    horizontalLineTo(11.6861f)
                    verticalLineTo(15.3363f)
                    horizontalLineTo(2.19601f)
                    curveTo(1.9755f, 15.3369f, 1.757f, 15.2935f, 1.553f, 15.2084f)
                    curveTo(1.349f, 15.1233f, 1.1635f, 14.9983f, 1.0071f, 14.8404f)
                    curveTo(0.8507f, 14.6826f, 0.7264f, 14.495f, 0.6414f, 14.2884f)
                    curveTo(0.5564f, 14.0818f, 0.5124f, 13.8602f, 0.5117f, 13.6363f)
                    // The straight left edge runs from y 13.64 up to 4.35, where the top-left
                    // rounded corner begins.
                    verticalLineTo(4.34657f)
                    curveTo(0.5124f, 4.1227f, 0.5564f, 3.9011f, 0.6414f, 3.6945f)
                    curveTo(0.7264f, 3.4879f, 0.8507f, 3.3003f, 1.0071f, 3.1424f)
                    curveTo(1.1635f, 2.9846f, 1.349f, 2.8596f, 1.553f, 2.7745f)
                    curveTo(1.757f, 2.6894f, 1.9755f, 2.646f, 2.196f, 2.6466f)
                    horizontalLineTo(4.80124f)
                    // The raised top section spans x from about 4.80 to 13.25 and reaches up to y
                    // 0.89, above the main top edge at about 2.64.
                    curveTo(4.8604f, 2.1597f, 5.0938f, 1.7119f, 5.457f, 1.3883f)
                    curveTo(5.8202f, 1.0647f, 6.288f, 0.888f, 6.7712f, 0.8917f)
                    horizontalLineTo(11.302f)
                    curveTo(11.7795f, 0.8938f, 12.24f, 1.0719f, 12.5978f, 1.3928f)
                    curveTo(12.9556f, 1.7138f, 13.1864f, 2.1558f, 13.2473f, 2.6366f)
                    horizontalLineTo(15.8772f)
                    curveTo(16.099f, 2.6366f, 16.3185f, 2.6812f, 16.5233f, 2.7678f)
                    curveTo(16.728f, 2.8544f, 16.9138f, 2.9814f, 17.0699f, 3.1413f)
                    curveTo(17.226f, 3.3012f, 17.3494f, 3.4909f, 17.433f, 3.6995f)
                    curveTo(17.5165f, 3.9081f, 17.5585f, 4.1314f, 17.5565f, 4.3566f)
                    // The right side stops at y 9.36 instead of reaching the bottom. With the next
                    // two lines, it cuts a stepped notch out of the lower right corner: x from
                    // 14.73 at y 9.36 to 12.43, then from 11.69 down to the bottom.
                    verticalLineTo(9.35643f)
                    horizontalLineTo(14.7297f)
                    verticalLineTo(12.4314f)
                    close()
                    // This is a small rounded slot near the top right, x 13.24 to 16.41 and y 3.75
                    // to 5.31. As the second subpath, even-odd fill leaves it empty inside the
                    // outline.
                    moveTo(15.5866f, 3.76158f)
                    horizontalLineTo(14.0599f)
                    curveTo(13.9555f, 3.753f, 13.8505f, 3.7665f, 13.7515f, 3.8012f)
                    curveTo(13.6525f, 3.8359f, 13.5616f, 3.891f, 13.4846f, 3.9631f)
                    curveTo(13.4076f, 4.0352f, 13.3462f, 4.1227f, 13.3041f, 4.2201f)
                    curveTo(13.2621f, 4.3175f, 13.2404f, 4.4227f, 13.2404f, 4.5291f)
                    curveTo(13.2404f, 4.6354f, 13.2621f, 4.7406f, 13.3041f, 4.838f)
                    curveTo(13.3462f, 4.9354f, 13.4076f, 5.0229f, 13.4846f, 5.095f)
                    curveTo(13.5616f, 5.1671f, 13.6525f, 5.2222f, 13.7515f, 5.2569f)
                    curveTo(13.8505f, 5.2916f, 13.9555f, 5.3051f, 14.0599f, 5.2965f)
                    horizontalLineTo(15.5866f)
                    curveTo(15.691f, 5.3051f, 15.796f, 5.2916f, 15.895f, 5.2569f)
                    curveTo(15.9941f, 5.2222f, 16.0849f, 5.1671f, 16.1619f, 5.095f)
                    curveTo(16.2389f, 5.0229f, 16.3003f, 4.9354f, 16.3424f, 4.838f)
                    curveTo(16.3844f, 4.7406f, 16.4061f, 4.6354f, 16.4061f, 4.5291f)
                    curveTo(16.4061f, 4.4227f, 16.3844f, 4.3175f, 16.3424f, 4.2201f)
                    curveTo(16.3003f, 4.1227f, 16.2389f, 4.0352f, 16.1619f, 3.9631f)
                    curveTo(16.0849f, 3.891f, 15.9941f, 3.8359f, 15.895f, 3.8012f)
                    curveTo(15.796f, 3.7665f, 15.691f, 3.753f, 15.5866f, 3.7616f)
                    close()
                    // This roughly circular subpath is centred near (9.04, 8.97) and has a radius
                    // of about 3.8. Even-odd fill makes it a hole in the body.
                    moveTo(5.87562f, 6.83658f)
                    curveTo(5.4602f, 7.474f, 5.2406f, 8.2222f, 5.2445f, 8.9864f)
                    curveTo(5.2484f, 10.0071f, 5.6508f, 10.9845f, 6.3636f, 11.7043f)
                    curveTo(7.0763f, 12.4242f, 8.0411f, 12.8277f, 9.0464f, 12.8263f)
                    curveTo(9.7992f, 12.8263f, 10.5351f, 12.5994f, 11.1607f, 12.1744f)
                    curveTo(11.7864f, 11.7494f, 12.2737f, 11.1454f, 12.5608f, 10.4389f)
                    curveTo(12.848f, 9.7324f, 12.9221f, 8.9553f, 12.7738f, 8.206f)
                    curveTo(12.6255f, 7.4567f, 12.2615f, 6.769f, 11.7278f, 6.23f)
                    curveTo(11.1941f, 5.691f, 10.5148f, 5.325f, 9.776f, 5.1783f)
                    curveTo(9.0372f, 5.0316f, 8.2721f, 5.1109f, 7.5778f, 5.4061f)
                    curveTo(6.8834f, 5.7013f, 6.291f, 6.1992f, 5.8756f, 6.8366f)
                    close()
                    // This smaller circle of radius about 2.5 sits inside the previous one. It is
                    // inside three subpaths, so it is filled again, which leaves a ring-shaped gap
                    // around a filled centre disk.
                    moveTo(11.5447f, 8.94631f)
                    curveTo(11.5447f, 10.3518f, 10.4224f, 11.4912f, 9.038f, 11.4912f)
                    curveTo(7.6536f, 11.4912f, 6.5313f, 10.3518f, 6.5313f, 8.9463f)
                    curveTo(6.5313f, 7.5408f, 7.6536f, 6.4014f, 9.038f, 6.4014f)
                    curveTo(10.4224f, 6.4014f, 11.5447f, 7.5408f, 11.5447f, 8.9463f)
                    close()
                }
            }
            group {
                // This path uses the same paint and fill settings as the first, and it is emitted
                // after it, so it is drawn on top.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = EvenOdd) {
                    // Each x coordinate here is the first path's x reflected about x ≈ 9.01. For
                    // example, 14.7297 + 3.29376 ≈ 18.0235 and 11.6861 + 6.3373 ≈ 18.0234, while y
                    // values are unchanged. The stepped notch therefore sits at the lower left.
                    moveTo(3.29376f, 12.4314f)
                    horizontalLineTo(6.3373f)
                    verticalLineTo(15.3363f)
                    horizontalLineTo(15.8274f)
                    curveTo(16.048f, 15.3369f, 16.2665f, 15.2935f, 16.4705f, 15.2084f)
                    curveTo(16.6745f, 15.1233f, 16.86f, 14.9983f, 17.0164f, 14.8404f)
                    curveTo(17.1728f, 14.6826f, 17.297f, 14.495f, 17.382f, 14.2884f)
                    curveTo(17.467f, 14.0818f, 17.5111f, 13.8602f, 17.5117f, 13.6363f)
                    verticalLineTo(4.34657f)
                    curveTo(17.5111f, 4.1227f, 17.467f, 3.9011f, 17.382f, 3.6945f)
                    curveTo(17.297f, 3.4879f, 17.1728f, 3.3003f, 17.0164f, 3.1424f)
                    curveTo(16.86f, 2.9846f, 16.6745f, 2.8596f, 16.4705f, 2.7745f)
                    curveTo(16.2665f, 2.6894f, 16.048f, 2.646f, 15.8274f, 2.6466f)
                    horizontalLineTo(13.2222f)
                    curveTo(13.163f, 2.1597f, 12.9296f, 1.7119f, 12.5664f, 1.3883f)
                    curveTo(12.2032f, 1.0647f, 11.7355f, 0.888f, 11.2523f, 0.8917f)
                    horizontalLineTo(6.72143f)
                    curveTo(6.2439f, 0.8938f, 5.7835f, 1.0719f, 5.4257f, 1.3928f)
                    curveTo(5.0678f, 1.7138f, 4.837f, 2.1558f, 4.7761f, 2.6366f)
                    horizontalLineTo(2.14627f)
                    curveTo(1.9245f, 2.6366f, 1.7049f, 2.6812f, 1.5002f, 2.7678f)
                    curveTo(1.2955f, 2.8544f, 1.1097f, 2.9814f, 0.9535f, 3.1413f)
                    curveTo(0.7974f, 3.3012f, 0.674f, 3.4909f, 0.5905f, 3.6995f)
                    curveTo(0.507f, 3.9081f, 0.465f, 4.1314f, 0.4669f, 4.3566f)
                    verticalLineTo(9.35643f)
                    horizontalLineTo(3.29376f)
                    verticalLineTo(12.4314f)
                    close()
                    // This is the mirrored slot near the top left, x 1.62 to 4.78, left empty by
                    // even-odd fill inside this outline.
                    moveTo(2.43684f, 3.76158f)
                    horizontalLineTo(3.96353f)
                    curveTo(4.0679f, 3.753f, 4.173f, 3.7665f, 4.272f, 3.8012f)
                    curveTo(4.371f, 3.8359f, 4.4619f, 3.891f, 4.5388f, 3.9631f)
                    curveTo(4.6158f, 4.0352f, 4.6773f, 4.1227f, 4.7193f, 4.2201f)
                    curveTo(4.7613f, 4.3175f, 4.783f, 4.4227f, 4.783f, 4.5291f)
                    curveTo(4.783f, 4.6354f, 4.7613f, 4.7406f, 4.7193f, 4.838f)
                    curveTo(4.6773f, 4.9354f, 4.6158f, 5.0229f, 4.5388f, 5.095f)
                    curveTo(4.4619f, 5.1671f, 4.371f, 5.2222f, 4.272f, 5.2569f)
                    curveTo(4.173f, 5.2916f, 4.0679f, 5.3051f, 3.9635f, 5.2965f)
                    horizontalLineTo(2.43684f)
                    curveTo(2.3324f, 5.3051f, 2.2274f, 5.2916f, 2.1284f, 5.2569f)
                    curveTo(2.0294f, 5.2222f, 1.9385f, 5.1671f, 1.8615f, 5.095f)
                    curveTo(1.7845f, 5.0229f, 1.7231f, 4.9354f, 1.6811f, 4.838f)
                    curveTo(1.639f, 4.7406f, 1.6174f, 4.6354f, 1.6174f, 4.5291f)
                    curveTo(1.6174f, 4.4227f, 1.639f, 4.3175f, 1.6811f, 4.2201f)
                    curveTo(1.7231f, 4.1227f, 1.7845f, 4.0352f, 1.8615f, 3.9631f)
                    curveTo(1.9385f, 3.891f, 2.0294f, 3.8359f, 2.1284f, 3.8012f)
                    curveTo(2.2274f, 3.7665f, 2.3324f, 3.753f, 2.4368f, 3.7616f)
                    close()
                    // This is the mirrored outer circle, centred near x 8.98 instead of 9.04
                    // because of the reflection, so it nearly overlaps the first path's circle.
                    moveTo(12.1478f, 6.83658f)
                    curveTo(12.5632f, 7.474f, 12.7829f, 8.2222f, 12.779f, 8.9864f)
                    curveTo(12.7751f, 10.0071f, 12.3726f, 10.9845f, 11.6599f, 11.7043f)
                    curveTo(10.9472f, 12.4242f, 9.9823f, 12.8277f, 8.977f, 12.8263f)
                    curveTo(8.2242f, 12.8263f, 7.4884f, 12.5994f, 6.8627f, 12.1744f)
                    curveTo(6.2371f, 11.7494f, 5.7498f, 11.1454f, 5.4626f, 10.4389f)
                    curveTo(5.1754f, 9.7324f, 5.1013f, 8.9553f, 5.2496f, 8.206f)
                    curveTo(5.3979f, 7.4567f, 5.762f, 6.769f, 6.2957f, 6.23f)
                    curveTo(6.8293f, 5.691f, 7.5086f, 5.325f, 8.2474f, 5.1783f)
                    curveTo(8.9862f, 5.0316f, 9.7513f, 5.1109f, 10.4457f, 5.4061f)
                    curveTo(11.14f, 5.7013f, 11.7324f, 6.1992f, 12.1478f, 6.8366f)
                    close()
                    // The mirrored inner disk of radius about 2.5 is filled again under even-odd
                    // rules, just like the first path's centre.
                    moveTo(6.47872f, 8.94631f)
                    curveTo(6.4787f, 10.3518f, 7.601f, 11.4912f, 8.9855f, 11.4912f)
                    curveTo(10.3699f, 11.4912f, 11.4922f, 10.3518f, 11.4922f, 8.9463f)
                    curveTo(11.4922f, 7.5408f, 10.3699f, 6.4014f, 8.9855f, 6.4014f)
                    curveTo(7.601f, 6.4014f, 6.4787f, 7.5408f, 6.4787f, 8.9463f)
                    close()
                }
            }
        }
        .build()
        // The cache was just assigned the built vector, so the non-null assertion holds on this
        // first-build path.
        return _Photo!!
    }

/**
 * The cache is declared after its getter, which works for top-level properties. It starts as null
 * to mark the vector as not yet built.
 */
private var _Photo: ImageVector? = null
