/*
 * Builds a 36 by 16 dp vector image of four dollar-sign shapes in a row and exposes it through the
 * OneDollar property. Each shape is an S-shaped outline with a short bar above and below it. The
 * getter builds the ImageVector on the first read and stores it in the private cachedOneDollar
 * field. Later reads return that stored instance. All four paths share the same outline, each
 * shifted about 9.114 viewport units along x; the leftmost is filled white and the other three
 * gray, so one mark of four stands out. A private preview function draws the icon for the IDE.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Reading this property is the only place the shapes get built, since cachedOneDollar is private
 * and assigned nowhere else. Callers receive the stored instance, so reading it again during
 * recomposition does not rebuild the four paths.
 */
public val OneDollar: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so the whole builder
        // block is skipped.
        if (cachedOneDollar != null) {
            // The !! is needed because cachedOneDollar is a mutable top-level var, which Kotlin
            // will not smart-cast to non-null after the check above.
            return cachedOneDollar!!
        }
        // Viewport and default size are both 36 by 16, so one path unit equals one dp at the
        // default size. For example, the bars spanning y 0.5 to 15.5 leave a 0.5 dp margin at top
        // and bottom. Paths are drawn in the order they are added, but the four marks here do not
        // overlap.
        cachedOneDollar = ImageVector.Builder(
                name = "OneDollar",
                defaultWidth = 36.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 36.0f,
                viewportHeight = 16.0f,
            ).apply {
                // Rightmost mark, filled gray 0xFF8A8A8A. With stroke set to null no outline is
                // drawn, so the line width, cap, join and miter values have no visible effect;
                // only the NonZero fill renders.
                path(
                    fill = SolidColor(Color(0xFF8A8A8A)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Top bar of the mark: a closed rectangle from x 31.7336 to 32.9427 (about
                    // 1.21 wide) and from y 0.5 to 2.8265.
                    moveTo(32.9427f, 0.5f)
                    verticalLineTo(2.8265f)
                    horizontalLineTo(31.7336f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(32.9427f)
                    close()
                    // Bottom bar, from y 13.3785 to 15.5, sits about 0.147 units left of the top
                    // bar (31.5864 against 31.7336) and has the same 1.21 width.
                    moveTo(32.7954f, 13.3785f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(31.5864f)
                    verticalLineTo(13.3785f)
                    horizontalLineTo(32.7954f)
                    close()
                    // The S outline is one closed contour of cubic curves. It starts on the inner
                    // edge of the lower bowl, and each curveTo takes two control points followed
                    // by the end point, all in absolute viewport coordinates.
                    moveTo(33.6479f, 10.7918f)
                    curveTo(33.6479f, 10.4921f, 33.5937f, 10.2371f, 33.4852f, 10.0268f)
                    curveTo(33.3819f, 9.8165f, 33.2113f, 9.6299f, 32.9737f, 9.4669f)
                    curveTo(32.7412f, 9.3039f, 32.426f, 9.1462f, 32.0281f, 8.9937f)
                    curveTo(31.3565f, 8.7308f, 30.7649f, 8.4522f, 30.2533f, 8.1577f)
                    curveTo(29.747f, 7.858f, 29.3517f, 7.4874f, 29.0676f, 7.0457f)
                    // The outline reaches its leftmost point in the upper bowl here, at x 28.6413;
                    // the lower end later goes further left, to 28.2228.
                    curveTo(28.7834f, 6.5988f, 28.6413f, 6.0336f, 28.6413f, 5.3502f)
                    curveTo(28.6413f, 4.6982f, 28.7937f, 4.133f, 29.0986f, 3.6546f)
                    curveTo(29.4034f, 3.1761f, 29.8245f, 2.8081f, 30.3618f, 2.5505f)
                    curveTo(30.9044f, 2.2876f, 31.5347f, 2.1561f, 32.2529f, 2.1561f)
                    curveTo(32.8006f, 2.1561f, 33.2966f, 2.2403f, 33.7409f, 2.4085f)
                    curveTo(34.1853f, 2.5715f, 34.5676f, 2.8133f, 34.888f, 3.1341f)
                    curveTo(35.2083f, 3.4495f, 35.4537f, 3.836f, 35.6242f, 4.2934f)
                    curveTo(35.7948f, 4.7508f, 35.88f, 5.2739f, 35.88f, 5.8628f)
                    // Straight cut across the upper end of the S at y 5.8628, running from x 35.88
                    // back to 33.6557. This gives that end a flat face about 2.22 units wide.
                    horizontalLineTo(33.6557f)
                    curveTo(33.6557f, 5.5473f, 33.6221f, 5.2687f, 33.5549f, 5.0268f)
                    curveTo(33.4878f, 4.785f, 33.3896f, 4.5825f, 33.2604f, 4.4196f)
                    curveTo(33.1364f, 4.2566f, 32.9866f, 4.1357f, 32.8109f, 4.0568f)
                    curveTo(32.6352f, 3.9727f, 32.4415f, 3.9306f, 32.2297f, 3.9306f)
                    curveTo(31.9145f, 3.9306f, 31.6561f, 3.9937f, 31.4546f, 4.1199f)
                    curveTo(31.2531f, 4.2461f, 31.1059f, 4.4169f, 31.0129f, 4.6325f)
                    curveTo(30.925f, 4.8428f, 30.8811f, 5.0846f, 30.8811f, 5.358f)
                    curveTo(30.8811f, 5.6262f, 30.9276f, 5.8601f, 31.0206f, 6.0599f)
                    curveTo(31.1188f, 6.2597f, 31.2867f, 6.4437f, 31.5244f, 6.612f)
                    curveTo(31.7621f, 6.775f, 32.0876f, 6.9432f, 32.5009f, 7.1167f)
                    curveTo(33.1726f, 7.3796f, 33.7616f, 7.6635f, 34.268f, 7.9684f)
                    curveTo(34.7743f, 8.2734f, 35.1696f, 8.6467f, 35.4537f, 9.0883f)
                    curveTo(35.7379f, 9.53f, 35.88f, 10.0925f, 35.88f, 10.776f)
                    curveTo(35.88f, 11.4543f, 35.725f, 12.0326f, 35.415f, 12.511f)
                    curveTo(35.105f, 12.9842f, 34.671f, 13.347f, 34.113f, 13.5994f)
                    curveTo(33.5549f, 13.8465f, 32.9091f, 13.97f, 32.1754f, 13.97f)
                    curveTo(31.7001f, 13.97f, 31.2273f, 13.9069f, 30.7571f, 13.7808f)
                    curveTo(30.2869f, 13.6493f, 29.8607f, 13.439f, 29.4783f, 13.1498f)
                    curveTo(29.096f, 12.8607f, 28.7911f, 12.4769f, 28.5638f, 11.9984f)
                    curveTo(28.3365f, 11.5147f, 28.2228f, 10.9206f, 28.2228f, 10.2161f)
                    // Matching flat cut at the lower end, at y 10.2161, from x 28.2228 to 30.4548,
                    // about 2.23 units wide. The outline then curves back along the inside of the
                    // stroke to its start point.
                    horizontalLineTo(30.4548f)
                    curveTo(30.4548f, 10.5999f, 30.5039f, 10.9206f, 30.6021f, 11.1782f)
                    curveTo(30.7003f, 11.4306f, 30.8294f, 11.633f, 30.9896f, 11.7855f)
                    curveTo(31.155f, 11.9327f, 31.341f, 12.0379f, 31.5476f, 12.1009f)
                    curveTo(31.7543f, 12.164f, 31.9636f, 12.1956f, 32.1754f, 12.1956f)
                    curveTo(32.5061f, 12.1956f, 32.7773f, 12.1351f, 32.9892f, 12.0142f)
                    curveTo(33.2062f, 11.8933f, 33.3689f, 11.7277f, 33.4774f, 11.5173f)
                    curveTo(33.5911f, 11.3018f, 33.6479f, 11.0599f, 33.6479f, 10.7918f)
                    // The final curve already ends at the start point (33.6479, 10.7918), so
                    // closing adds no visible segment.
                    close()
                }
                // Second mark from the right, with the same gray and settings. Its coordinates are
                // the rightmost mark's moved left by about 9.114; for example, 32.9427 − 23.8284 =
                // 9.1143 for the top bar's right edge. A change to the shape therefore has to be
                // repeated in all four paths with the same offset.
                path(
                    fill = SolidColor(Color(0xFF8A8A8A)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Top bar from x 22.6194 to 23.8284; the bottom bar and S outline follow in
                    // the same order as in the rightmost mark.
                    moveTo(23.8284f, 0.5f)
                    verticalLineTo(2.8265f)
                    horizontalLineTo(22.6194f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(23.8284f)
                    close()
                    // Bottom bar from x 22.4721 to 23.6812, again 9.1142 left of its counterpart
                    // at 31.5864 to 32.7954.
                    moveTo(23.6812f, 13.3785f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(22.4721f)
                    verticalLineTo(13.3785f)
                    horizontalLineTo(23.6812f)
                    close()
                    moveTo(24.5337f, 10.7918f)
                    curveTo(24.5337f, 10.4921f, 24.4794f, 10.2371f, 24.3709f, 10.0268f)
                    curveTo(24.2676f, 9.8165f, 24.0971f, 9.6299f, 23.8594f, 9.4669f)
                    curveTo(23.6269f, 9.3039f, 23.3117f, 9.1462f, 22.9139f, 8.9937f)
                    curveTo(22.2422f, 8.7308f, 21.6506f, 8.4522f, 21.1391f, 8.1577f)
                    curveTo(20.6327f, 7.858f, 20.2375f, 7.4874f, 19.9533f, 7.0457f)
                    curveTo(19.6691f, 6.5988f, 19.527f, 6.0336f, 19.527f, 5.3502f)
                    curveTo(19.527f, 4.6982f, 19.6795f, 4.133f, 19.9843f, 3.6546f)
                    curveTo(20.2891f, 3.1761f, 20.7102f, 2.8081f, 21.2476f, 2.5505f)
                    curveTo(21.7901f, 2.2876f, 22.4205f, 2.1561f, 23.1386f, 2.1561f)
                    curveTo(23.6863f, 2.1561f, 24.1823f, 2.2403f, 24.6267f, 2.4085f)
                    curveTo(25.071f, 2.5715f, 25.4534f, 2.8133f, 25.7737f, 3.1341f)
                    curveTo(26.0941f, 3.4495f, 26.3395f, 3.836f, 26.51f, 4.2934f)
                    curveTo(26.6805f, 4.7508f, 26.7657f, 5.2739f, 26.7657f, 5.8628f)
                    horizontalLineTo(24.5414f)
                    curveTo(24.5414f, 5.5473f, 24.5078f, 5.2687f, 24.4407f, 5.0268f)
                    curveTo(24.3735f, 4.785f, 24.2753f, 4.5825f, 24.1462f, 4.4196f)
                    curveTo(24.0222f, 4.2566f, 23.8723f, 4.1357f, 23.6967f, 4.0568f)
                    curveTo(23.521f, 3.9727f, 23.3272f, 3.9306f, 23.1154f, 3.9306f)
                    curveTo(22.8002f, 3.9306f, 22.5419f, 3.9937f, 22.3404f, 4.1199f)
                    curveTo(22.1389f, 4.2461f, 21.9916f, 4.4169f, 21.8986f, 4.6325f)
                    curveTo(21.8108f, 4.8428f, 21.7669f, 5.0846f, 21.7669f, 5.358f)
                    curveTo(21.7669f, 5.6262f, 21.8134f, 5.8601f, 21.9064f, 6.0599f)
                    curveTo(22.0045f, 6.2597f, 22.1724f, 6.4437f, 22.4101f, 6.612f)
                    curveTo(22.6478f, 6.775f, 22.9733f, 6.9432f, 23.3866f, 7.1167f)
                    curveTo(24.0583f, 7.3796f, 24.6474f, 7.6635f, 25.1537f, 7.9684f)
                    curveTo(25.66f, 8.2734f, 26.0553f, 8.6467f, 26.3395f, 9.0883f)
                    curveTo(26.6237f, 9.53f, 26.7657f, 10.0925f, 26.7657f, 10.776f)
                    curveTo(26.7657f, 11.4543f, 26.6107f, 12.0326f, 26.3007f, 12.511f)
                    curveTo(25.9907f, 12.9842f, 25.5567f, 13.347f, 24.9987f, 13.5994f)
                    curveTo(24.4407f, 13.8465f, 23.7948f, 13.97f, 23.0611f, 13.97f)
                    curveTo(22.5858f, 13.97f, 22.113f, 13.9069f, 21.6428f, 13.7808f)
                    curveTo(21.1727f, 13.6493f, 20.7464f, 13.439f, 20.3641f, 13.1498f)
                    curveTo(19.9817f, 12.8607f, 19.6769f, 12.4769f, 19.4495f, 11.9984f)
                    curveTo(19.2222f, 11.5147f, 19.1085f, 10.9206f, 19.1085f, 10.2161f)
                    horizontalLineTo(21.3406f)
                    curveTo(21.3406f, 10.5999f, 21.3897f, 10.9206f, 21.4878f, 11.1782f)
                    curveTo(21.586f, 11.4306f, 21.7152f, 11.633f, 21.8754f, 11.7855f)
                    curveTo(22.0407f, 11.9327f, 22.2267f, 12.0379f, 22.4334f, 12.1009f)
                    curveTo(22.64f, 12.164f, 22.8493f, 12.1956f, 23.0611f, 12.1956f)
                    curveTo(23.3918f, 12.1956f, 23.6631f, 12.1351f, 23.8749f, 12.0142f)
                    curveTo(24.0919f, 11.8933f, 24.2547f, 11.7277f, 24.3632f, 11.5173f)
                    curveTo(24.4768f, 11.3018f, 24.5337f, 11.0599f, 24.5337f, 10.7918f)
                    close()
                }
                // Third mark from the right, gray, shifted left once more: 23.8284 − 14.7142 =
                // 9.1142.
                path(
                    fill = SolidColor(Color(0xFF8A8A8A)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(14.7142f, 0.5f)
                    verticalLineTo(2.8265f)
                    horizontalLineTo(13.5051f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(14.7142f)
                    close()
                    // Bottom bar from x 13.3579 to 14.5669, at the same y range of 13.3785 to 15.5
                    // as the other marks.
                    moveTo(14.5669f, 13.3785f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(13.3579f)
                    verticalLineTo(13.3785f)
                    horizontalLineTo(14.5669f)
                    close()
                    moveTo(15.4194f, 10.7918f)
                    curveTo(15.4194f, 10.4921f, 15.3652f, 10.2371f, 15.2567f, 10.0268f)
                    curveTo(15.1533f, 9.8165f, 14.9828f, 9.6299f, 14.7452f, 9.4669f)
                    curveTo(14.5126f, 9.3039f, 14.1975f, 9.1462f, 13.7996f, 8.9937f)
                    curveTo(13.1279f, 8.7308f, 12.5363f, 8.4522f, 12.0248f, 8.1577f)
                    curveTo(11.5185f, 7.858f, 11.1232f, 7.4874f, 10.839f, 7.0457f)
                    curveTo(10.5549f, 6.5988f, 10.4128f, 6.0336f, 10.4128f, 5.3502f)
                    curveTo(10.4128f, 4.6982f, 10.5652f, 4.133f, 10.87f, 3.6546f)
                    curveTo(11.1749f, 3.1761f, 11.596f, 2.8081f, 12.1333f, 2.5505f)
                    curveTo(12.6758f, 2.2876f, 13.3062f, 2.1561f, 14.0244f, 2.1561f)
                    curveTo(14.5721f, 2.1561f, 15.0681f, 2.2403f, 15.5124f, 2.4085f)
                    curveTo(15.9568f, 2.5715f, 16.3391f, 2.8133f, 16.6595f, 3.1341f)
                    curveTo(16.9798f, 3.4495f, 17.2252f, 3.836f, 17.3957f, 4.2934f)
                    curveTo(17.5662f, 4.7508f, 17.6515f, 5.2739f, 17.6515f, 5.8628f)
                    // Upper-end cut of this mark, from 17.6515 back to 15.4272 at y 5.8628.
                    horizontalLineTo(15.4272f)
                    curveTo(15.4272f, 5.5473f, 15.3936f, 5.2687f, 15.3264f, 5.0268f)
                    curveTo(15.2592f, 4.785f, 15.1611f, 4.5825f, 15.0319f, 4.4196f)
                    curveTo(14.9079f, 4.2566f, 14.7581f, 4.1357f, 14.5824f, 4.0568f)
                    curveTo(14.4067f, 3.9727f, 14.213f, 3.9306f, 14.0011f, 3.9306f)
                    curveTo(13.686f, 3.9306f, 13.4276f, 3.9937f, 13.2261f, 4.1199f)
                    curveTo(13.0246f, 4.2461f, 12.8773f, 4.4169f, 12.7843f, 4.6325f)
                    curveTo(12.6965f, 4.8428f, 12.6526f, 5.0846f, 12.6526f, 5.358f)
                    curveTo(12.6526f, 5.6262f, 12.6991f, 5.8601f, 12.7921f, 6.0599f)
                    curveTo(12.8903f, 6.2597f, 13.0582f, 6.4437f, 13.2959f, 6.612f)
                    curveTo(13.5335f, 6.775f, 13.859f, 6.9432f, 14.2724f, 7.1167f)
                    curveTo(14.9441f, 7.3796f, 15.5331f, 7.6635f, 16.0394f, 7.9684f)
                    curveTo(16.5458f, 8.2734f, 16.941f, 8.6467f, 17.2252f, 9.0883f)
                    curveTo(17.5094f, 9.53f, 17.6515f, 10.0925f, 17.6515f, 10.776f)
                    curveTo(17.6515f, 11.4543f, 17.4965f, 12.0326f, 17.1865f, 12.511f)
                    curveTo(16.8765f, 12.9842f, 16.4424f, 13.347f, 15.8844f, 13.5994f)
                    curveTo(15.3264f, 13.8465f, 14.6806f, 13.97f, 13.9469f, 13.97f)
                    curveTo(13.4715f, 13.97f, 12.9988f, 13.9069f, 12.5286f, 13.7808f)
                    curveTo(12.0584f, 13.6493f, 11.6321f, 13.439f, 11.2498f, 13.1498f)
                    curveTo(10.8675f, 12.8607f, 10.5626f, 12.4769f, 10.3353f, 11.9984f)
                    curveTo(10.1079f, 11.5147f, 9.9943f, 10.9206f, 9.9943f, 10.2161f)
                    horizontalLineTo(12.2263f)
                    curveTo(12.2263f, 10.5999f, 12.2754f, 10.9206f, 12.3736f, 11.1782f)
                    curveTo(12.4718f, 11.4306f, 12.6009f, 11.633f, 12.7611f, 11.7855f)
                    curveTo(12.9264f, 11.9327f, 13.1124f, 12.0379f, 13.3191f, 12.1009f)
                    curveTo(13.5258f, 12.164f, 13.735f, 12.1956f, 13.9469f, 12.1956f)
                    curveTo(14.2776f, 12.1956f, 14.5488f, 12.1351f, 14.7607f, 12.0142f)
                    curveTo(14.9777f, 11.8933f, 15.1404f, 11.7277f, 15.2489f, 11.5173f)
                    curveTo(15.3626f, 11.3018f, 15.4194f, 11.0599f, 15.4194f, 10.7918f)
                    close()
                }
                // Leftmost mark, filled white 0xFFFFFFFF instead of gray; the fill is the only
                // setting that differs between the four paths. Its top bar's right edge, 5.59989,
                // equals 14.7142 − 9.11431.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Bars span about x 4.39 to 5.60 on top and 4.24 to 5.45 below, at the same y
                    // ranges as the other marks.
                    moveTo(5.59989f, 0.5f)
                    verticalLineTo(2.8265f)
                    horizontalLineTo(4.39086f)
                    verticalLineTo(0.5f)
                    horizontalLineTo(5.59989f)
                    close()
                    moveTo(5.45264f, 13.3785f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(4.2436f)
                    verticalLineTo(13.3785f)
                    horizontalLineTo(5.45264f)
                    close()
                    moveTo(6.30516f, 10.7918f)
                    // This S outline runs from x 0.88 to 8.5372, a full width of about 7.66 that
                    // is shared by every mark. That leaves 0.88 units of margin at the left edge,
                    // against 0.12 at the right edge, where the rightmost mark reaches 35.88.
                    curveTo(6.3052f, 10.4921f, 6.2509f, 10.2371f, 6.1424f, 10.0268f)
                    curveTo(6.0391f, 9.8165f, 5.8686f, 9.6299f, 5.6309f, 9.4669f)
                    curveTo(5.3984f, 9.3039f, 5.0832f, 9.1462f, 4.6854f, 8.9937f)
                    curveTo(4.0137f, 8.7308f, 3.4221f, 8.4522f, 2.9106f, 8.1577f)
                    curveTo(2.4042f, 7.858f, 2.009f, 7.4874f, 1.7248f, 7.0457f)
                    curveTo(1.4406f, 6.5988f, 1.2985f, 6.0336f, 1.2985f, 5.3502f)
                    curveTo(1.2985f, 4.6982f, 1.4509f, 4.133f, 1.7558f, 3.6546f)
                    curveTo(2.0606f, 3.1761f, 2.4817f, 2.8081f, 3.0191f, 2.5505f)
                    curveTo(3.5616f, 2.2876f, 4.1919f, 2.1561f, 4.9101f, 2.1561f)
                    curveTo(5.4578f, 2.1561f, 5.9538f, 2.2403f, 6.3982f, 2.4085f)
                    curveTo(6.8425f, 2.5715f, 7.2248f, 2.8133f, 7.5452f, 3.1341f)
                    curveTo(7.8655f, 3.4495f, 8.111f, 3.836f, 8.2815f, 4.2934f)
                    curveTo(8.452f, 4.7508f, 8.5372f, 5.2739f, 8.5372f, 5.8628f)
                    // Upper-end cut, from 8.5372 to 6.31291 at y 5.8628, giving the same 2.22-unit
                    // face as in the other marks.
                    horizontalLineTo(6.31291f)
                    curveTo(6.3129f, 5.5473f, 6.2793f, 5.2687f, 6.2122f, 5.0268f)
                    curveTo(6.145f, 4.785f, 6.0468f, 4.5825f, 5.9177f, 4.4196f)
                    curveTo(5.7937f, 4.2566f, 5.6438f, 4.1357f, 5.4681f, 4.0568f)
                    curveTo(5.2925f, 3.9727f, 5.0987f, 3.9306f, 4.8869f, 3.9306f)
                    curveTo(4.5717f, 3.9306f, 4.3133f, 3.9937f, 4.1118f, 4.1199f)
                    curveTo(3.9103f, 4.2461f, 3.7631f, 4.4169f, 3.6701f, 4.6325f)
                    curveTo(3.5823f, 4.8428f, 3.5383f, 5.0846f, 3.5383f, 5.358f)
                    curveTo(3.5383f, 5.6262f, 3.5848f, 5.8601f, 3.6778f, 6.0599f)
                    curveTo(3.776f, 6.2597f, 3.9439f, 6.4437f, 4.1816f, 6.612f)
                    curveTo(4.4193f, 6.775f, 4.7448f, 6.9432f, 5.1581f, 7.1167f)
                    curveTo(5.8298f, 7.3796f, 6.4188f, 7.6635f, 6.9252f, 7.9684f)
                    curveTo(7.4315f, 8.2734f, 7.8268f, 8.6467f, 8.111f, 9.0883f)
                    curveTo(8.3951f, 9.53f, 8.5372f, 10.0925f, 8.5372f, 10.776f)
                    curveTo(8.5372f, 11.4543f, 8.3822f, 12.0326f, 8.0722f, 12.511f)
                    curveTo(7.7622f, 12.9842f, 7.3282f, 13.347f, 6.7702f, 13.5994f)
                    curveTo(6.2122f, 13.8465f, 5.5663f, 13.97f, 4.8326f, 13.97f)
                    curveTo(4.3573f, 13.97f, 3.8845f, 13.9069f, 3.4143f, 13.7808f)
                    curveTo(2.9442f, 13.6493f, 2.5179f, 13.439f, 2.1355f, 13.1498f)
                    curveTo(1.7532f, 12.8607f, 1.4484f, 12.4769f, 1.221f, 11.9984f)
                    curveTo(0.9937f, 11.5147f, 0.88f, 10.9206f, 0.88f, 10.2161f)
                    // Lower-end cut, from 0.88 to 3.11207 at y 10.2161, matching the 2.23-unit
                    // face of the gray marks.
                    horizontalLineTo(3.11207f)
                    curveTo(3.1121f, 10.5999f, 3.1612f, 10.9206f, 3.2593f, 11.1782f)
                    curveTo(3.3575f, 11.4306f, 3.4867f, 11.633f, 3.6468f, 11.7855f)
                    curveTo(3.8122f, 11.9327f, 3.9982f, 12.0379f, 4.2049f, 12.1009f)
                    curveTo(4.4115f, 12.164f, 4.6208f, 12.1956f, 4.8326f, 12.1956f)
                    curveTo(5.1633f, 12.1956f, 5.4345f, 12.1351f, 5.6464f, 12.0142f)
                    curveTo(5.8634f, 11.8933f, 6.0262f, 11.7277f, 6.1347f, 11.5173f)
                    curveTo(6.2483f, 11.3018f, 6.3052f, 11.0599f, 6.3052f, 10.7918f)
                    close()
                }
            }.build()
        // Returns the instance just stored, so this read and every later one share a single
        // ImageVector object.
        return cachedOneDollar!!
    }

/**
 * Starts as null so that the first read of OneDollar builds the vector; it is private to this file
 * and assigned only inside that getter.
 */
private var cachedOneDollar: ImageVector? = null

/**
 * Rendered by the Compose preview in the IDE; being private, it cannot be called from any other
 * file.
 */
@Composable
@Preview
private fun VectorPreview() {
    // Reading OneDollar here fills the cache like any other read. A null contentDescription gives
    // the image no description for accessibility services.
    Image(imageVector = OneDollar, contentDescription = null)
}
