/*
 * Builds a 21 by 12 vector image of three filled horizontal bars on first request and caches it in
 * a file-private field, so later reads return the same object. The getter is the only entry point,
 * and the preview composable reads it like any other caller.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Passes "_Filters" as the content description, which accessibility services can read out for the
 * image.
 */
@Composable
private fun VectorPreview() {
    Image(filters, "_Filters")
}

public val filters: ImageVector
        get() {
            // After the first build, the cached instance is returned and the Builder below never
            // runs again.
            if (_filters != null) {
                return _filters!!
            }
            // The viewport matches the 21 by 12 dp default size, so one path unit is one dp at
            // that size.
            _filters = Builder(name = "Frame 2311", defaultWidth = 21.0.dp, defaultHeight
                    = 12.0.dp, viewportWidth = 21.0f, viewportHeight = 12.0f).apply {
                // Each bar is one closed contour with no inner contour, so EvenOdd fills it just
                // as NonZero would.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = EvenOdd) {
                    // Top bar runs from x 0.0625 to 20.0625 between y 0.3545 and 2.12, about 1.77
                    // tall, with curved ends of roughly half that radius.
                    moveTo(0.0625f, 1.23727f)
                    curveTo(0.0625f, 0.7497f, 0.4583f, 0.3545f, 0.9465f, 0.3545f)
                    horizontalLineTo(19.1785f)
                    curveTo(19.6667f, 0.3545f, 20.0625f, 0.7497f, 20.0625f, 1.2373f)
                    curveTo(20.0625f, 1.7248f, 19.6667f, 2.12f, 19.1785f, 2.12f)
                    horizontalLineTo(0.946478f)
                    curveTo(0.4583f, 2.12f, 0.0625f, 1.7248f, 0.0625f, 1.2373f)
                    close()
                }
                // Same shape shifted down by 4.7656, now spanning y 5.1201 to 6.8857.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = EvenOdd) {
                    moveTo(0.0625f, 6.00289f)
                    curveTo(0.0625f, 5.5153f, 0.4583f, 5.1201f, 0.9465f, 5.1201f)
                    horizontalLineTo(19.1785f)
                    curveTo(19.6667f, 5.1201f, 20.0625f, 5.5153f, 20.0625f, 6.0029f)
                    curveTo(20.0625f, 6.4904f, 19.6667f, 6.8857f, 19.1785f, 6.8857f)
                    horizontalLineTo(0.946478f)
                    curveTo(0.4583f, 6.8857f, 0.0625f, 6.4904f, 0.0625f, 6.0029f)
                    close()
                }
                // Shifted down another 4.7656 to span y 9.8857 to 11.6513, which stays inside the
                // 12-unit viewport.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 1.0f, pathFillType = EvenOdd) {
                    moveTo(0.0625f, 10.7685f)
                    curveTo(0.0625f, 10.281f, 0.4583f, 9.8857f, 0.9465f, 9.8857f)
                    horizontalLineTo(19.1785f)
                    curveTo(19.6667f, 9.8857f, 20.0625f, 10.281f, 20.0625f, 10.7685f)
                    curveTo(20.0625f, 11.2561f, 19.6667f, 11.6513f, 19.1785f, 11.6513f)
                    horizontalLineTo(0.946478f)
                    curveTo(0.4583f, 11.6513f, 0.0625f, 11.2561f, 0.0625f, 10.7685f)
                    close()
                }
            }
            .build()
            return _filters!!
        }

/**
 * Backing cache for the getter; null until the first read.
 */
private var _filters: ImageVector? = null
