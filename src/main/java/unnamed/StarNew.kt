/*
 * Lazily builds and caches a 13 by 12 dp filled star outline as a Compose ImageVector. The public
 * StarNew getter returns the cached vector when the private backing field is set. Otherwise it
 * builds the single path once, stores it through also, and returns it. A private composable shows
 * it in an Image for previewing.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of StarNew, then holds the built vector so later reads skip
 * rebuilding.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _StarNew: ImageVector? = null

@Composable
private fun VectorPreview() {
    Image(imageVector = StarNew, contentDescription = null)
}

public val StarNew: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast, which a mutable top-level var does
        // not allow.
        val current = _StarNew
        if (current != null) return current

        // The viewport matches the default size, so one path unit is one dp at default size.
        return ImageVector.Builder(
            name = "StarNew",
            defaultWidth = 13.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 13.0F,
            viewportHeight = 12.0F,
        ).apply {
            // Fill only: stroke is null, so the stroke settings draw nothing.
            path(
                fill = SolidColor(Color(0xFF272727)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 1.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0F,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the right tip and traces the outline through the top, left and bottom
                // tips; curves round each tip and straight lines join the inner corners.
                moveTo(12.8514F, 4.31364F)
                curveTo(12.7724F, 4.07960F, 12.5569F, 3.91390F, 12.3029F, 3.89170F)
                lineTo(8.83887F, 3.58881F)
                lineTo(7.46986F, 0.50151F)
                curveTo(7.36880F, 0.27470F, 7.13880F, 0.12830F, 6.88280F, 0.12830F)
                curveTo(6.62680F, 0.12830F, 6.39680F, 0.27470F, 6.29630F, 0.50150F)
                lineTo(4.92732F, 3.58881F)
                lineTo(1.46272F, 3.89174F)
                curveTo(1.20870F, 3.91430F, 0.99370F, 4.08000F, 0.91420F, 4.31360F)
                curveTo(0.83520F, 4.54770F, 0.90820F, 4.80440F, 1.10030F, 4.96670F)
                lineTo(3.71880F, 7.17835F)
                lineTo(2.94672F, 10.4539F)
                curveTo(2.89020F, 10.6947F, 2.98730F, 10.9437F, 3.19470F, 11.0882F)
                curveTo(3.30630F, 11.1662F, 3.43730F, 11.2052F, 3.56870F, 11.2052F)
                curveTo(3.68170F, 11.2052F, 3.79480F, 11.1763F, 3.89580F, 11.1181F)
                lineTo(6.88281F, 9.39771F)
                lineTo(9.86932F, 11.1181F)
                curveTo(10.0884F, 11.2442F, 10.3639F, 11.2326F, 10.5709F, 11.0882F)
                curveTo(10.7784F, 10.9437F, 10.8754F, 10.6947F, 10.8189F, 10.4539F)
                lineTo(10.0468F, 7.17835F)
                lineTo(12.6654F, 4.96667F)
                curveTo(12.8574F, 4.80440F, 12.9304F, 4.54820F, 12.8514F, 4.31360F)
                // Joins the last curve back to the start point so the NonZero fill covers a closed
                // shape.
                close()
            }
        }.build().also { _StarNew = it }
    }
