/*
 * Supplies a 73 by 20 dp vector image: a dark red rounded badge with white dots near each end and
 * white glyph outlines between them. The public getter assembles the image with
 * ImageVector.Builder on its first read and stores it in the private nullable backing variable.
 * Every later read returns that same instance. Paths are added and drawn in declaration order, so
 * the red background path must stay first for the white paths to appear on top of it. No path is
 * stroked, so every shape comes from its fill alone.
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

/**
 * Getter with a nullable backing variable. The builder runs only while the variable is still null,
 * and each read after that returns the cached ImageVector without rebuilding any path.
 */
public val Closed: ImageVector
    get() {
        if (_Closed != null) {
            // The not-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level var after a null check. The branch has just checked the value, so the
            // assertion holds here.
            return _Closed!!
        }
        // The viewport size equals the default dp size, so at the default size one path unit is
        // one dp. If the image is drawn at another size, coordinates scale per axis: drawn at 146
        // by 40 dp, each unit spans 2 dp.
        _Closed = Builder(name = "Closed", defaultWidth = 73.0.dp, defaultHeight =
                20.0.dp, viewportWidth = 73.0f, viewportHeight = 20.0f).apply {
            // Background with an opaque fill (alpha byte FF) over a rounded rectangle. Because
            // stroke is null, the line width, cap, join and miter arguments here and in every
            // later path do not affect the output.
            path(fill = SolidColor(Color(0xFF8C0233)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Traced clockwise from the top edge as straight runs joined by four quarter arcs
                // of radius 4. The shape spans x 0.5 to 72.75 and y 0 to 20, so it stops 0.25
                // units short of the right viewport edge and 0.5 short of the left.
                moveTo(4.5f, 0.0f)
                horizontalLineTo(68.75f)
                // With sweep true and both radii 4, the arc from (68.75, 0) to (72.75, 4) is the
                // quarter circle centered on (68.75, 4), bending outward at the top-right corner.
                arcTo(4.0f, 4.0f, 0.0f, false, true, 72.75f, 4.0f)
                // The straight right side runs from y 4 to 16, which leaves 4 units at each end
                // for the corner arcs, equal to their radius, so the arcs and the straight edges
                // meet without a step.
                verticalLineTo(16.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 68.75f, 20.0f)
                horizontalLineTo(4.5f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 0.5f, 16.0f)
                verticalLineTo(4.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 4.5f, 0.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Filled circle centered at (6, 10) with radius 1.5. The first arc turns a quarter
                // to (6, 11.5), the second another quarter to (4.5, 10), and the third, still with
                // largeArc false, the remaining half back to the start. Its center y of 10 is the
                // badge's vertical middle.
                moveTo(7.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 6.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 4.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 7.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(7.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 6.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 4.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 7.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(7.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 6.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 4.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 7.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(7.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 6.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 4.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 7.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Same circle shape placed at the right end, centered at (67, 10). It sits 5.75
                // units inside the background's right edge at 72.75, while the left circle at 6
                // sits 5.5 inside the left edge at 0.5. As a result, the pair's midpoint of 36.5
                // lies 0.125 left of the badge's center at 36.625.
                moveTo(68.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 67.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 65.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 68.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(68.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 67.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 65.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 68.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(68.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 67.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 65.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 68.5f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(68.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 67.0f, 11.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 65.5f, 10.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 68.5f, 10.0f)
                close()
            }
            // One white path holds every glyph outline as separate closed subpaths filled with the
            // NonZero rule. Their tops and bottoms lie between about y 5.6 and 14.6, which centers
            // them on the same line as the dots: (5.589 + 14.5549) / 2 ≈ 10.07.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // Curved band open on its right, traced as one contour. The horizontal step to x
                // 19.1005 caps the upper end, the next curves follow the inner edge around the
                // left, and the lineTo to x 20.43 caps the lower end. The remaining curves then
                // return along the outer edge to the start.
                moveTo(20.43f, 8.54634f)
                horizontalLineTo(19.1005f)
                curveTo(19.0494f, 8.2622f, 18.9542f, 8.0122f, 18.815f, 7.7963f)
                curveTo(18.6758f, 7.5804f, 18.5053f, 7.3972f, 18.3036f, 7.2466f)
                curveTo(18.1019f, 7.0961f, 17.8761f, 6.9824f, 17.6261f, 6.9057f)
                curveTo(17.3789f, 6.829f, 17.1161f, 6.7907f, 16.8377f, 6.7907f)
                curveTo(16.3349f, 6.7907f, 15.8846f, 6.9171f, 15.4869f, 7.1699f)
                curveTo(15.092f, 7.4228f, 14.7795f, 7.7935f, 14.5494f, 8.2821f)
                curveTo(14.3221f, 8.7708f, 14.2085f, 9.3674f, 14.2085f, 10.0719f)
                curveTo(14.2085f, 10.7821f, 14.3221f, 11.3816f, 14.5494f, 11.8702f)
                curveTo(14.7795f, 12.3588f, 15.0934f, 12.7282f, 15.4911f, 12.9782f)
                curveTo(15.8888f, 13.2282f, 16.3363f, 13.3532f, 16.8335f, 13.3532f)
                curveTo(17.109f, 13.3532f, 17.3704f, 13.3162f, 17.6175f, 13.2424f)
                curveTo(17.8675f, 13.1657f, 18.0934f, 13.0534f, 18.2951f, 12.9057f)
                curveTo(18.4968f, 12.758f, 18.6673f, 12.5776f, 18.8065f, 12.3645f)
                curveTo(18.9485f, 12.1486f, 19.0465f, 11.9015f, 19.1005f, 11.623f)
                lineTo(20.43f, 11.6273f)
                curveTo(20.359f, 12.0563f, 20.2212f, 12.4512f, 20.0167f, 12.812f)
                curveTo(19.815f, 13.1699f, 19.555f, 13.4796f, 19.2369f, 13.7409f)
                curveTo(18.9215f, 13.9995f, 18.5607f, 14.1998f, 18.1545f, 14.3418f)
                curveTo(17.7482f, 14.4838f, 17.305f, 14.5549f, 16.8249f, 14.5549f)
                curveTo(16.0692f, 14.5549f, 15.396f, 14.3759f, 14.805f, 14.0179f)
                curveTo(14.2141f, 13.6571f, 13.7482f, 13.1415f, 13.4073f, 12.4711f)
                curveTo(13.0692f, 11.8006f, 12.9002f, 11.0009f, 12.9002f, 10.0719f)
                curveTo(12.9002f, 9.1401f, 13.0707f, 8.3404f, 13.4116f, 7.6728f)
                curveTo(13.7525f, 7.0023f, 14.2184f, 6.4881f, 14.8093f, 6.1302f)
                curveTo(15.4002f, 5.7694f, 16.0721f, 5.589f, 16.8249f, 5.589f)
                curveTo(17.288f, 5.589f, 17.7198f, 5.6557f, 18.1204f, 5.7892f)
                curveTo(18.5238f, 5.9199f, 18.886f, 6.1131f, 19.207f, 6.3688f)
                curveTo(19.5281f, 6.6216f, 19.7937f, 6.9313f, 20.0039f, 7.2978f)
                curveTo(20.2141f, 7.6614f, 20.3562f, 8.0776f, 20.43f, 8.5463f)
                close()
                // Right-angle outline made only of straight segments. It has a vertical stem
                // 1.3167 units wide (22.4257 to 23.7424) joined to a foot 1.1335 units tall
                // (13.302 to 14.4355) that reaches x 27.697.
                moveTo(22.4257f, 14.4355f)
                verticalLineTo(5.70827f)
                horizontalLineTo(23.7424f)
                verticalLineTo(13.302f)
                horizontalLineTo(27.697f)
                verticalLineTo(14.4355f)
                horizontalLineTo(22.4257f)
                close()
                // Outer contour of a closed ring. It starts at its rightmost point and runs
                // downward first, which is clockwise on screen because y grows downward.
                moveTo(36.8602f, 10.0719f)
                curveTo(36.8602f, 11.0037f, 36.6898f, 11.8049f, 36.3489f, 12.4753f)
                curveTo(36.008f, 13.1429f, 35.5406f, 13.6571f, 34.9469f, 14.0179f)
                curveTo(34.356f, 14.3759f, 33.6841f, 14.5549f, 32.9313f, 14.5549f)
                curveTo(32.1756f, 14.5549f, 31.5009f, 14.3759f, 30.9071f, 14.0179f)
                curveTo(30.3162f, 13.6571f, 29.8503f, 13.1415f, 29.5094f, 12.4711f)
                curveTo(29.1685f, 11.8006f, 28.998f, 11.0009f, 28.998f, 10.0719f)
                curveTo(28.998f, 9.1401f, 29.1685f, 8.3404f, 29.5094f, 7.6728f)
                curveTo(29.8503f, 7.0023f, 30.3162f, 6.4881f, 30.9071f, 6.1302f)
                curveTo(31.5009f, 5.7694f, 32.1756f, 5.589f, 32.9313f, 5.589f)
                curveTo(33.6841f, 5.589f, 34.356f, 5.7694f, 34.9469f, 6.1302f)
                curveTo(35.5406f, 6.4881f, 36.008f, 7.0023f, 36.3489f, 7.6728f)
                curveTo(36.6898f, 8.3404f, 36.8602f, 9.1401f, 36.8602f, 10.0719f)
                close()
                // Inner contour of the same ring. It runs upward first from its rightmost point,
                // so it winds opposite to the outer one. Under NonZero the two windings cancel
                // inside it, leaving a hole; reversing this contour's direction would fill the
                // hole in.
                moveTo(35.5563f, 10.0719f)
                curveTo(35.5563f, 9.3617f, 35.4412f, 8.7637f, 35.2111f, 8.2779f)
                curveTo(34.9838f, 7.7892f, 34.6713f, 7.4199f, 34.2736f, 7.1699f)
                curveTo(33.8787f, 6.9171f, 33.4313f, 6.7907f, 32.9313f, 6.7907f)
                curveTo(32.4284f, 6.7907f, 31.9796f, 6.9171f, 31.5847f, 7.1699f)
                curveTo(31.1898f, 7.4199f, 30.8773f, 7.7892f, 30.6472f, 8.2779f)
                curveTo(30.4199f, 8.7637f, 30.3063f, 9.3617f, 30.3063f, 10.0719f)
                curveTo(30.3063f, 10.7821f, 30.4199f, 11.3816f, 30.6472f, 11.8702f)
                curveTo(30.8773f, 12.356f, 31.1898f, 12.7253f, 31.5847f, 12.9782f)
                curveTo(31.9796f, 13.2282f, 32.4284f, 13.3532f, 32.9313f, 13.3532f)
                curveTo(33.4313f, 13.3532f, 33.8787f, 13.2282f, 34.2736f, 12.9782f)
                curveTo(34.6713f, 12.7253f, 34.9838f, 12.356f, 35.2111f, 11.8702f)
                curveTo(35.4412f, 11.3816f, 35.5563f, 10.7821f, 35.5563f, 10.0719f)
                close()
                // Band traced as one closed contour along both of its edges. The lineTo steps at y
                // 9.569 and 10.4 carry each edge across the middle, and the horizontal steps to x
                // 39.8978 and 43.6819 cap the band's lower and upper ends.
                moveTo(43.6819f, 8.00089f)
                curveTo(43.6364f, 7.5975f, 43.4489f, 7.285f, 43.1194f, 7.0634f)
                curveTo(42.7898f, 6.839f, 42.3751f, 6.7267f, 41.8751f, 6.7267f)
                curveTo(41.5171f, 6.7267f, 41.2074f, 6.7836f, 40.9461f, 6.8972f)
                curveTo(40.6847f, 7.008f, 40.4816f, 7.1614f, 40.3367f, 7.3574f)
                curveTo(40.1947f, 7.5506f, 40.1236f, 7.7708f, 40.1236f, 8.0179f)
                curveTo(40.1236f, 8.2253f, 40.1719f, 8.4043f, 40.2685f, 8.5549f)
                curveTo(40.368f, 8.7054f, 40.4972f, 8.8318f, 40.6563f, 8.9341f)
                curveTo(40.8182f, 9.0336f, 40.9915f, 9.1174f, 41.1762f, 9.1855f)
                curveTo(41.3609f, 9.2509f, 41.5384f, 9.3049f, 41.7089f, 9.3475f)
                lineTo(42.5611f, 9.56907f)
                curveTo(42.8395f, 9.6372f, 43.1251f, 9.7296f, 43.4177f, 9.8461f)
                curveTo(43.7103f, 9.9625f, 43.9816f, 10.1159f, 44.2316f, 10.3063f)
                curveTo(44.4816f, 10.4966f, 44.6833f, 10.7324f, 44.8367f, 11.0137f)
                curveTo(44.993f, 11.2949f, 45.0711f, 11.6316f, 45.0711f, 12.0236f)
                curveTo(45.0711f, 12.5179f, 44.9432f, 12.9569f, 44.6876f, 13.3404f)
                curveTo(44.4347f, 13.7239f, 44.0668f, 14.0265f, 43.5839f, 14.248f)
                curveTo(43.1038f, 14.4696f, 42.5228f, 14.5804f, 41.841f, 14.5804f)
                curveTo(41.1876f, 14.5804f, 40.6222f, 14.4767f, 40.1449f, 14.2694f)
                curveTo(39.6677f, 14.062f, 39.2941f, 13.7679f, 39.0242f, 13.3873f)
                curveTo(38.7543f, 13.0037f, 38.6052f, 12.5492f, 38.5768f, 12.0236f)
                horizontalLineTo(39.8978f)
                curveTo(39.9234f, 12.339f, 40.0256f, 12.6017f, 40.2046f, 12.812f)
                curveTo(40.3864f, 13.0194f, 40.618f, 13.1742f, 40.8992f, 13.2765f)
                curveTo(41.1833f, 13.3759f, 41.4944f, 13.4256f, 41.8324f, 13.4256f)
                curveTo(42.2046f, 13.4256f, 42.5356f, 13.3674f, 42.8253f, 13.2509f)
                curveTo(43.118f, 13.1316f, 43.3481f, 12.9668f, 43.5157f, 12.7566f)
                curveTo(43.6833f, 12.5435f, 43.7671f, 12.2949f, 43.7671f, 12.0108f)
                curveTo(43.7671f, 11.7523f, 43.6932f, 11.5407f, 43.5455f, 11.3759f)
                curveTo(43.4006f, 11.2111f, 43.2032f, 11.0748f, 42.9532f, 10.9668f)
                curveTo(42.706f, 10.8588f, 42.4262f, 10.7637f, 42.1137f, 10.6813f)
                lineTo(41.0824f, 10.4f)
                curveTo(40.3836f, 10.2097f, 39.8296f, 9.9299f, 39.4205f, 9.5605f)
                curveTo(39.0143f, 9.1912f, 38.8111f, 8.7026f, 38.8111f, 8.0946f)
                curveTo(38.8111f, 7.5918f, 38.9475f, 7.1529f, 39.2202f, 6.7779f)
                curveTo(39.493f, 6.4029f, 39.8623f, 6.1117f, 40.3282f, 5.9043f)
                curveTo(40.7941f, 5.6941f, 41.3197f, 5.589f, 41.9049f, 5.589f)
                curveTo(42.4958f, 5.589f, 43.0171f, 5.6927f, 43.4688f, 5.9f)
                curveTo(43.9234f, 6.1074f, 44.2813f, 6.3929f, 44.5427f, 6.7566f)
                curveTo(44.804f, 7.1174f, 44.9404f, 7.5321f, 44.9518f, 8.0009f)
                horizontalLineTo(43.6819f)
                close()
                // Comb-shaped outline made only of straight segments. It has a stem from x 47.0646
                // to 48.3813 with three arms ending at x 52.5362 (top), 52.2507 (middle) and
                // 52.5873 (bottom).
                moveTo(47.0646f, 14.4355f)
                verticalLineTo(5.70827f)
                horizontalLineTo(52.5362f)
                verticalLineTo(6.8418f)
                horizontalLineTo(48.3813f)
                verticalLineTo(9.50089f)
                horizontalLineTo(52.2507f)
                verticalLineTo(10.6301f)
                horizontalLineTo(48.3813f)
                verticalLineTo(13.302f)
                horizontalLineTo(52.5873f)
                verticalLineTo(14.4355f)
                horizontalLineTo(47.0646f)
                close()
                // Outer contour of a shape with a straight left side and a curved right side. It
                // is traced leftward along its bottom first, which is clockwise on screen.
                moveTo(57.5403f, 14.4355f)
                horizontalLineTo(54.7151f)
                verticalLineTo(5.70827f)
                horizontalLineTo(57.6298f)
                curveTo(58.4849f, 5.7083f, 59.2193f, 5.883f, 59.833f, 6.2324f)
                curveTo(60.4466f, 6.579f, 60.9168f, 7.0776f, 61.2435f, 7.7282f)
                curveTo(61.573f, 8.3759f, 61.7378f, 9.1529f, 61.7378f, 10.0591f)
                curveTo(61.7378f, 10.9682f, 61.5716f, 11.7495f, 61.2392f, 12.4029f)
                curveTo(60.9097f, 13.0563f, 60.4324f, 13.5591f, 59.8074f, 13.9114f)
                curveTo(59.1824f, 14.2608f, 58.4267f, 14.4355f, 57.5403f, 14.4355f)
                close()
                // Inner contour traced rightward along its bottom first, opposite to the outer
                // one, so NonZero leaves it as a hole. Its straight edge at x 56.0318 and the
                // outer edge at 54.7151 give a left wall 1.3167 units thick, the same width as the
                // stem in the right-angle outline.
                moveTo(56.0318f, 13.285f)
                horizontalLineTo(57.4679f)
                curveTo(58.1327f, 13.285f, 58.6852f, 13.16f, 59.1256f, 12.91f)
                curveTo(59.5659f, 12.6571f, 59.8955f, 12.2921f, 60.1142f, 11.8148f)
                curveTo(60.333f, 11.3347f, 60.4423f, 10.7495f, 60.4423f, 10.0591f)
                curveTo(60.4423f, 9.3745f, 60.333f, 8.7935f, 60.1142f, 8.3162f)
                curveTo(59.8983f, 7.839f, 59.5759f, 7.4767f, 59.1469f, 7.2296f)
                curveTo(58.7179f, 6.9824f, 58.1852f, 6.8588f, 57.5489f, 6.8588f)
                horizontalLineTo(56.0318f)
                verticalLineTo(13.285f)
                close()
            }
        }.build()
        // The variable was assigned from build() just above, so it is non-null when this assertion
        // runs on the first read.
        return _Closed!!
    }

// Built on first access and reused afterwards.
private var _Closed: ImageVector? = null
