/*
 * Builds a 16 by 16 dp icon once: the first read of SearchGray creates the ImageVector, keeps it
 * in the private field _SearchGray and returns that instance afterwards. The single filled path
 * holds a ring with a handle whose tip is rounded by curves. It also holds an inner loop wound in
 * reverse, so NonZero filling leaves it empty.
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

@Suppress("ObjectPropertyName")
private var _SearchGray: ImageVector? = null
/**
 * Серая иконка поиска, строится один раз и кэшируется
 */
val SearchGray: ImageVector
    get() {
        if (_SearchGray != null) {
            // Kotlin does not smart-cast a mutable top-level var, so the non-null assertion is
            // required even after the check.
            return _SearchGray!!
        }
        // At the default 16 dp size one viewport unit equals one dp; any other size scales all
        // coordinates by the same factor.
        _SearchGray = ImageVector.Builder(
            name = "Search",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16F,
            viewportHeight = 16F
        ).apply {
            path(
                fill = SolidColor(Color(0xFF868789)),
                stroke = null,
                strokeLineWidth = 1.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0F,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(15.3602F, 15.3967F)
                // Rounds one side of the handle tip, from (15.36, 15.40) to (15.37, 14.14). The
                // last curve of this subpath rounds the other side back to the start.
                curveTo(15.712F, 15.0552F, 15.7163F, 14.4918F, 15.3697F, 14.1449F)
                lineTo(11.6891F, 10.4622F)
                curveTo(12.208F, 9.7807F, 12.5873F, 9.0034F, 12.8052F, 8.1749F)
                curveTo(13.0232F, 7.3464F, 13.0755F, 6.483F, 12.9592F, 5.6342F)
                curveTo(12.8429F, 4.7855F, 12.5602F, 3.968F, 12.1275F, 3.2288F)
                curveTo(11.6947F, 2.4896F, 11.1203F, 1.8432F, 10.4373F, 1.3266F)
                curveTo(9.7565F, 0.8089F, 8.9804F, 0.4306F, 8.1534F, 0.2133F)
                // Control points dip slightly below zero here and on the left edge. The curve's
                // own end points, such as (5.6174, 0.0604) and (0.0607, 7.3919), stay within the 0
                // to 16 viewport.
                curveTo(7.3263F, -0.004F, 6.4646F, -0.0559F, 5.6174F, 0.0604F)
                curveTo(4.7703F, 0.1768F, 3.9544F, 0.4591F, 3.2165F, 0.8913F)
                curveTo(2.4785F, 1.3235F, 1.8329F, 1.8971F, 1.3168F, 2.5792F)
                curveTo(0.2777F, 3.9537F, -0.174F, 5.6845F, 0.0607F, 7.3919F)
                curveTo(0.2954F, 9.0992F, 1.1973F, 10.6437F, 2.5686F, 11.6865F)
                curveTo(3.6993F, 12.5444F, 5.0793F, 13.0087F, 6.4982F, 13.0087F)
                curveTo(7.9172F, 13.0087F, 9.2972F, 12.5444F, 10.4279F, 11.6865F)
                lineTo(14.1265F, 15.3874F)
                curveTo(14.4661F, 15.7272F, 15.0155F, 15.7313F, 15.3602F, 15.3967F)
                close()
                // The inner loop runs bottom, left, top, right, opposite to the outer ring's
                // right, top, left, bottom order. Under NonZero its winding cancels the outer one,
                // so the centre stays unfilled.
                moveTo(6.53118F, 11.2721F)
                curveTo(5.283F, 11.2721F, 4.086F, 10.776F, 3.2034F, 9.8929F)
                curveTo(2.3208F, 9.0097F, 1.825F, 7.812F, 1.825F, 6.5631F)
                curveTo(1.825F, 5.3141F, 2.3208F, 4.1164F, 3.2034F, 3.2333F)
                curveTo(4.086F, 2.3501F, 5.283F, 1.854F, 6.5312F, 1.854F)
                curveTo(7.7793F, 1.854F, 8.9764F, 2.3501F, 9.859F, 3.2333F)
                curveTo(10.7415F, 4.1164F, 11.2374F, 5.3141F, 11.2374F, 6.5631F)
                curveTo(11.2374F, 7.1815F, 11.1156F, 7.7938F, 10.8791F, 8.3651F)
                curveTo(10.6426F, 8.9365F, 10.296F, 9.4556F, 9.859F, 9.8929F)
                curveTo(9.4219F, 10.3301F, 8.9031F, 10.677F, 8.3322F, 10.9137F)
                curveTo(7.7612F, 11.1503F, 7.1492F, 11.2721F, 6.5312F, 11.2721F)
                close()
            }
        }.build()
        return _SearchGray!!
    }

@Preview(name = "SearchGray")
@Composable
private fun VectorPreview() {
    // Private top-level functions are file-scoped, so each icon file can reuse the name
    // VectorPreview without a clash in the package.
    Image(imageVector = SearchGray, contentDescription = null)
}
