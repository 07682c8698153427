/*
 * Builds a 30 by 30 dp vector icon the first time Article is read, stores it in a private nullable
 * field, and returns that same ImageVector on every later read. On a cache miss the getter runs
 * the Compose ImageVector builder: one group holding one opaque white path made of six closed
 * subpaths, filled with the even-odd rule. The first subpath is the outer outline, and the other
 * five lie inside it. Under even-odd each of those five becomes a hole where the background shows
 * through.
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
 * Reading this property is the only way the cache gets filled, and the getter's single assignment
 * always stores a fully built vector.
 */
public val Article: ImageVector
    get() {
        // On a cache hit the stored vector is returned as is, so every caller shares one instance.
        // The !! is needed because the backing field is a mutable top-level var, and Kotlin does
        // not smart-cast such a property after a null check.
        if (_Article != null) {
            return _Article!!
        }
        // Default size and viewport are both 30, so one path unit maps to one dp at the default
        // size. Changing only the dp size scales the whole drawing. Changing the viewport without
        // rescaling the coordinates below would crop or shrink it.
        _Article = Builder(name = "Article", defaultWidth = 30.0.dp, defaultHeight =
                30.0.dp, viewportWidth = 30.0f, viewportHeight = 30.0f).apply {
            // A group with no arguments applies no rotation, scale or translation, so the
            // coordinates below are used exactly as written.
            group {
                // Fill 0xFFFFFFFF is opaque white in ARGB and stroke is null, so the width, cap,
                // join and miter values set here draw nothing. EvenOdd fills a point only if a ray
                // from it crosses the outlines an odd number of times. The five inner subpaths
                // must therefore stay inside the first one and must not overlap each other, or any
                // overlap would be filled again.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = EvenOdd) {
                    // Outer outline, starting at (24.89, 12.4295). It runs down the right edge at
                    // x 25.5, along the bottom at y about 26.11 and up the left edge at x 6.5. It
                    // then crosses the top at y about 6.01 to x 21.5 and comes down at x 22.1117,
                    // which leaves a step cut out of the top-right corner.
                    moveTo(24.89f, 12.4295f)
                    curveTo(24.9306f, 12.4295f, 24.9711f, 12.4319f, 25.0092f, 12.4393f)
                    curveTo(25.0473f, 12.4490f, 25.0854f, 12.4589f, 25.1236f, 12.4760f)
                    curveTo(25.1593f, 12.4907f, 25.1951f, 12.5104f, 25.2284f, 12.5324f)
                    curveTo(25.2642f, 12.5569f, 25.2951f, 12.5838f, 25.3237f, 12.6109f)
                    curveTo(25.3523f, 12.6403f, 25.3761f, 12.6721f, 25.3976f, 12.7064f)
                    curveTo(25.4213f, 12.7406f, 25.4379f, 12.7771f, 25.4545f, 12.8137f)
                    // The first lineTo goes to the point where the previous curve already ended,
                    // so it has zero length. The second moves only 0.0003 right and 0.0005 down
                    // before the curves resume, so neither changes the visible outline.
                    lineTo(25.4545f, 12.8137f)
                    lineTo(25.4548f, 12.8142f)
                    curveTo(25.4691f, 12.8535f, 25.4810f, 12.8951f, 25.4881f, 12.9343f)
                    curveTo(25.4953f, 12.9736f, 25.5f, 13.0152f, 25.5f, 13.0569f)
                    // verticalLineTo takes an absolute y, so the right edge runs at x 25.5 from y
                    // 13.0569 down to 23.7768.
                    verticalLineTo(23.7768f)
                    // These four curves round the bottom-right corner from (25.5, 23.7768) to
                    // (23.1959, 26.1075), about 2.3 units each way. The four curves after the
                    // bottom edge mirror them on the left and end at (6.5, 23.7768).
                    curveTo(25.4977f, 24.088f, 25.4333f, 24.3944f, 25.3166f, 24.6738f)
                    curveTo(25.2022f, 24.9556f, 25.033f, 25.213f, 24.8162f, 25.4336f)
                    curveTo(24.5993f, 25.6516f, 24.3468f, 25.8208f, 24.0703f, 25.9359f)
                    curveTo(23.7964f, 26.0487f, 23.4985f, 26.11f, 23.1959f, 26.1075f)
                    horizontalLineTo(8.80174f)
                    curveTo(8.4991f, 26.11f, 8.2037f, 26.0487f, 7.9273f, 25.9359f)
                    curveTo(7.6532f, 25.8208f, 7.3983f, 25.6516f, 7.1838f, 25.4336f)
                    curveTo(6.967f, 25.2154f, 6.7979f, 24.9556f, 6.6811f, 24.6738f)
                    curveTo(6.5667f, 24.3944f, 6.5024f, 24.088f, 6.5f, 23.7768f)
                    // The left edge rises to y 6.62346. The top corners that follow are rounded by
                    // only about 0.6 units, much less than the bottom corners.
                    verticalLineTo(6.62346f)
                    curveTo(6.5f, 6.5818f, 6.5048f, 6.5401f, 6.5119f, 6.5009f)
                    curveTo(6.5215f, 6.4617f, 6.5334f, 6.4225f, 6.5477f, 6.3857f)
                    curveTo(6.5644f, 6.3490f, 6.5834f, 6.3122f, 6.6049f, 6.2779f)
                    curveTo(6.6287f, 6.2436f, 6.6525f, 6.2142f, 6.6811f, 6.1848f)
                    curveTo(6.7097f, 6.1554f, 6.7407f, 6.1308f, 6.7740f, 6.1088f)
                    curveTo(6.8074f, 6.0867f, 6.8431f, 6.0671f, 6.8789f, 6.0524f)
                    curveTo(6.9146f, 6.0377f, 6.9527f, 6.0255f, 6.9909f, 6.0181f)
                    curveTo(7.029f, 6.0107f, 7.0695f, 6.0083f, 7.1076f, 6.0083f)
                    horizontalLineTo(21.5042f)
                    curveTo(21.5614f, 6.0083f, 21.6209f, 6.0157f, 21.6757f, 6.0328f)
                    curveTo(21.7329f, 6.0475f, 21.7877f, 6.0745f, 21.8378f, 6.1063f)
                    curveTo(21.8877f, 6.1406f, 21.9331f, 6.1799f, 21.9712f, 6.2264f)
                    curveTo(22.0093f, 6.2730f, 22.0403f, 6.3245f, 22.0665f, 6.3808f)
                    curveTo(22.0808f, 6.4225f, 22.0927f, 6.4617f, 22.1022f, 6.5009f)
                    curveTo(22.1070f, 6.5401f, 22.1117f, 6.5818f, 22.1117f, 6.6235f)
                    // This goes down the inner edge of the step to y 12.4295. horizontalLineTo
                    // then returns to the starting x of 24.89, which closes the outline back at
                    // its first point.
                    verticalLineTo(12.4295f)
                    horizontalLineTo(24.89f)
                    // The path is already back at its start, so close() adds no visible segment
                    // and only marks the subpath as closed.
                    close()
                    // First hole: a strip from x 22.1117 to 24.2824, about 2.17 wide, with a
                    // rounded bottom whose lowest point is (23.1959, 24.865). It shares x with the
                    // step's inner edge but begins below that edge's end at y 12.4295, so it stays
                    // inside the outline.
                    moveTo(22.1117f, 23.7498f)
                    curveTo(22.1117f, 23.8993f, 22.1403f, 24.0439f, 22.1951f, 24.1763f)
                    curveTo(22.2476f, 24.3110f, 22.3286f, 24.4336f, 22.4287f, 24.5390f)
                    curveTo(22.5311f, 24.6443f, 22.6503f, 24.7252f, 22.7813f, 24.7816f)
                    curveTo(22.9100f, 24.8356f, 23.0530f, 24.8650f, 23.1959f, 24.8650f)
                    curveTo(23.3413f, 24.8650f, 23.4819f, 24.8356f, 23.6129f, 24.7816f)
                    curveTo(23.7416f, 24.7252f, 23.8631f, 24.6443f, 23.9631f, 24.5390f)
                    curveTo(24.0656f, 24.4336f, 24.1442f, 24.3110f, 24.1990f, 24.1763f)
                    curveTo(24.2514f, 24.0439f, 24.2824f, 23.8993f, 24.2824f, 23.7498f)
                    // A straight right edge rises to y 13.6598, crosses the flat top and comes
                    // back down the left edge to the starting point.
                    verticalLineTo(13.6598f)
                    horizontalLineTo(22.1117f)
                    verticalLineTo(23.7498f)
                    close()
                    // Second hole: a bar from x about 10.06 to 18.82 and y 18.046 to 19.2513,
                    // about 1.2 tall. Each end is rounded by eight short curves.
                    moveTo(10.7324f, 19.2513f)
                    horizontalLineTo(18.1461f)
                    curveTo(18.2325f, 19.2602f, 18.3160f, 19.2513f, 18.3966f, 19.2244f)
                    curveTo(18.4801f, 19.2006f, 18.5516f, 19.1558f, 18.6173f, 19.0991f)
                    curveTo(18.6798f, 19.0424f, 18.7306f, 18.9738f, 18.7634f, 18.8963f)
                    curveTo(18.7992f, 18.8187f, 18.8171f, 18.7322f, 18.8171f, 18.6487f)
                    curveTo(18.8171f, 18.5621f, 18.7992f, 18.4786f, 18.7634f, 18.401f)
                    curveTo(18.7306f, 18.3234f, 18.6798f, 18.2548f, 18.6173f, 18.1982f)
                    curveTo(18.5516f, 18.1415f, 18.4801f, 18.0967f, 18.3966f, 18.0729f)
                    curveTo(18.3160f, 18.046f, 18.2325f, 18.0371f, 18.1461f, 18.046f)
                    horizontalLineTo(10.7324f)
                    curveTo(10.6459f, 18.0371f, 10.5624f, 18.046f, 10.4789f, 18.0729f)
                    curveTo(10.3984f, 18.0967f, 10.3238f, 18.1415f, 10.2612f, 18.1982f)
                    curveTo(10.1985f, 18.2548f, 10.1478f, 18.3234f, 10.115f, 18.401f)
                    curveTo(10.0792f, 18.4786f, 10.0613f, 18.5621f, 10.0613f, 18.6487f)
                    curveTo(10.0613f, 18.7322f, 10.0792f, 18.8187f, 10.115f, 18.8963f)
                    curveTo(10.1478f, 18.9738f, 10.1985f, 19.0424f, 10.2612f, 19.0991f)
                    curveTo(10.3238f, 19.1558f, 10.3984f, 19.2006f, 10.4789f, 19.2244f)
                    curveTo(10.5624f, 19.2513f, 10.6459f, 19.2602f, 10.7324f, 19.2513f)
                    close()
                    // Third hole: the same bar shape moved 2.5169 lower (18.046 + 2.5169 =
                    // 20.5629). It is traced in the opposite direction, leftward along its bottom
                    // edge first. That makes no difference under EvenOdd, but it would matter if
                    // the fill type were switched to NonZero.
                    moveTo(18.1461f, 21.7682f)
                    horizontalLineTo(10.7324f)
                    curveTo(10.6459f, 21.7771f, 10.5624f, 21.7682f, 10.4789f, 21.7413f)
                    curveTo(10.3984f, 21.7175f, 10.3238f, 21.6727f, 10.2612f, 21.6160f)
                    curveTo(10.1985f, 21.5593f, 10.1478f, 21.4907f, 10.115f, 21.4132f)
                    curveTo(10.0792f, 21.3356f, 10.0613f, 21.2491f, 10.0613f, 21.1656f)
                    curveTo(10.0613f, 21.079f, 10.0792f, 20.9955f, 10.115f, 20.9179f)
                    curveTo(10.1478f, 20.8403f, 10.1985f, 20.7717f, 10.2612f, 20.7151f)
                    curveTo(10.3238f, 20.6584f, 10.3984f, 20.6136f, 10.4789f, 20.5897f)
                    curveTo(10.5624f, 20.5629f, 10.6459f, 20.5539f, 10.7324f, 20.5629f)
                    horizontalLineTo(18.1461f)
                    curveTo(18.2325f, 20.5539f, 18.3160f, 20.5629f, 18.3966f, 20.5897f)
                    curveTo(18.4801f, 20.6136f, 18.5516f, 20.6584f, 18.6173f, 20.7151f)
                    curveTo(18.6798f, 20.7717f, 18.7306f, 20.8403f, 18.7634f, 20.9179f)
                    curveTo(18.7992f, 20.9955f, 18.8171f, 21.079f, 18.8171f, 21.1656f)
                    curveTo(18.8171f, 21.2491f, 18.7992f, 21.3356f, 18.7634f, 21.4132f)
                    curveTo(18.7306f, 21.4907f, 18.6798f, 21.5593f, 18.6173f, 21.6160f)
                    curveTo(18.5516f, 21.6727f, 18.4801f, 21.7175f, 18.3966f, 21.7413f)
                    curveTo(18.3160f, 21.7682f, 18.2325f, 21.7771f, 18.1461f, 21.7682f)
                    close()
                    // Fourth hole: a zigzag band spanning x about 8.97 to 19.67 and y about 11.40
                    // to 15.83, clear of the bars below and the circle above. Its lower edge rises
                    // from (9.94938, 15.651) to (12.7087, 12.8588) and drops back to (15.471,
                    // 15.651). Its upper edge peaks near (12.74, 11.40) and (16.97, 12.48).
                    moveTo(9.94938f, 15.651f)
                    lineTo(12.7087f, 12.8588f)
                    lineTo(15.471f, 15.651f)
                    curveTo(15.5842f, 15.7643f, 15.736f, 15.8287f, 15.8938f, 15.8287f)
                    curveTo(16.0515f, 15.8287f, 16.2034f, 15.7643f, 16.3165f, 15.651f)
                    curveTo(16.373f, 15.596f, 16.4176f, 15.5286f, 16.4475f, 15.4551f)
                    curveTo(16.4772f, 15.3816f, 16.492f, 15.3020f, 16.492f, 15.2223f)
                    curveTo(16.492f, 15.1428f, 16.4772f, 15.0632f, 16.4475f, 14.9897f)
                    curveTo(16.4176f, 14.9162f, 16.373f, 14.8489f, 16.3165f, 14.7938f)
                    // These two lines link the rounded end at (16.3165, 14.7938) to (16.9415,
                    // 13.9212), where the second rise of the lower edge begins.
                    lineTo(16.2003f, 14.6713f)
                    lineTo(16.9415f, 13.9212f)
                    lineTo(18.6472f, 15.651f)
                    curveTo(18.7603f, 15.7643f, 18.9121f, 15.8287f, 19.0699f, 15.8287f)
                    curveTo(19.2276f, 15.8287f, 19.3794f, 15.7643f, 19.4925f, 15.651f)
                    curveTo(19.5491f, 15.596f, 19.5937f, 15.5286f, 19.6235f, 15.4551f)
                    curveTo(19.6532f, 15.3816f, 19.6711f, 15.302f, 19.6711f, 15.2223f)
                    curveTo(19.6711f, 15.1428f, 19.6532f, 15.0632f, 19.6235f, 14.9897f)
                    curveTo(19.5937f, 14.9162f, 19.5491f, 14.8489f, 19.4925f, 14.7938f)
                    lineTo(17.4356f, 12.718f)
                    curveTo(17.4238f, 12.6935f, 17.4088f, 12.669f, 17.391f, 12.6506f)
                    curveTo(17.2779f, 12.5373f, 17.1291f, 12.4761f, 16.9743f, 12.4761f)
                    curveTo(16.8135f, 12.4761f, 16.6557f, 12.5373f, 16.5367f, 12.6506f)
                    curveTo(16.5188f, 12.669f, 16.504f, 12.6935f, 16.492f, 12.718f)
                    lineTo(15.3579f, 13.8232f)
                    lineTo(13.2028f, 11.6463f)
                    curveTo(13.191f, 11.6219f, 13.176f, 11.5974f, 13.1582f, 11.579f)
                    curveTo(13.0481f, 11.4658f, 12.8963f, 11.4044f, 12.7415f, 11.4044f)
                    curveTo(12.664f, 11.4044f, 12.5867f, 11.4167f, 12.5123f, 11.4474f)
                    curveTo(12.4408f, 11.4779f, 12.3754f, 11.5239f, 12.3189f, 11.579f)
                    curveTo(12.301f, 11.5974f, 12.286f, 11.6219f, 12.2742f, 11.6463f)
                    // This goes down-left to (9.14871, 14.806), then curves round the left end
                    // through (9.5505, 15.8133) back to (9.9494, 15.651). That point matches the
                    // start to within 0.0001, so close() adds no visible segment.
                    lineTo(9.14871f, 14.806f)
                    curveTo(9.0921f, 14.8611f, 9.0475f, 14.9285f, 9.0177f, 15.0019f)
                    curveTo(8.9879f, 15.0754f, 8.9701f, 15.155f, 8.9701f, 15.2346f)
                    curveTo(8.9701f, 15.3142f, 8.9879f, 15.3938f, 9.0177f, 15.4673f)
                    curveTo(9.0475f, 15.5408f, 9.0921f, 15.6082f, 9.1487f, 15.6633f)
                    curveTo(9.2588f, 15.7613f, 9.4047f, 15.8164f, 9.5505f, 15.8133f)
                    curveTo(9.6994f, 15.8103f, 9.8393f, 15.7521f, 9.9494f, 15.651f)
                    close()
                    // Fifth hole: four curves pass through (16.3828, 10.206), (15.5158, 11.0856),
                    // (14.6488, 10.206) and (15.5158, 9.3263). Together they form a near-circle
                    // centred at (15.5158, 10.206), about 0.867 wide and 0.88 tall from centre to
                    // edge.
                    moveTo(16.3828f, 10.206f)
                    curveTo(16.3828f, 10.6930f, 15.9952f, 11.0856f, 15.5158f, 11.0856f)
                    curveTo(15.0364f, 11.0856f, 14.6488f, 10.6930f, 14.6488f, 10.2060f)
                    curveTo(14.6488f, 9.7221f, 15.0364f, 9.3263f, 15.5158f, 9.3263f)
                    curveTo(15.9952f, 9.3263f, 16.3828f, 9.7221f, 16.3828f, 10.206f)
                    close()
                }
            }
        }
        .build()
        // build() runs before the assignment, so the field is non-null here. The !! is still
        // required because a mutable top-level var is not smart-cast.
        return _Article!!
    }

/**
 * The cache starts as null. It is private, so only this file can write it, and the getter only
 * ever stores a built vector in it.
 */
private var _Article: ImageVector? = null
