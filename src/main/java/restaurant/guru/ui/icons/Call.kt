/*
 * Provides a phone-handset icon as a lazily built ImageVector. The first read of Call runs the
 * builder and stores the result in a file-private field, and every later read returns that stored
 * instance. The icon is a single filled path with a fixed ARGB fill, so any tint has to be applied
 * by the composable that draws it.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
private fun VectorPreview() {
    Image(
        imageVector = Call,
        contentDescription = null,
    )
}

/**
 * Returns the cached vector when present. Otherwise it builds it once from an 18 by 17 viewport
 * sized 18 by 17 dp, so one path unit maps to one dp.
 */
val Call: ImageVector
    get() {
        if (_Call != null) {
            return _Call!!
        }
        _Call = Builder(name = "Call", defaultWidth = 18.0.dp, defaultHeight = 17.0.dp,
                viewportWidth = 18.0f, viewportHeight = 17.0f).apply {
            // Only the fill is drawn. With stroke set to null, the line width, cap, join and miter
            // values have no visible effect.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                // One closed outline starts at the handset's left edge near (0.95, 3.54). It goes
                // up to the top earpiece corner and down the body to the lower-right mouthpiece
                // near (16.75, 13.75). It runs flat briefly along y 16.68, then returns up the
                // left side to the start.
                moveTo(0.946533f, 3.53568f)
                curveTo(1.0349f, 3.1981f, 1.0909f, 2.8433f, 1.2223f, 2.523f)
                curveTo(1.3326f, 2.254f, 1.4909f, 2.0079f, 1.6892f, 1.7969f)
                curveTo(2.0378f, 1.4308f, 2.4462f, 1.0496f, 2.7969f, 0.7398f)
                curveTo(3.1739f, 0.4068f, 3.7358f, 0.4433f, 4.0893f, 0.8011f)
                lineTo(7.08379f, 3.83205f)
                curveTo(7.5569f, 4.311f, 7.4313f, 5.1111f, 6.8341f, 5.4219f)
                lineTo(5.60143f, 6.06348f)
                curveTo(4.9886f, 6.3825f, 4.8747f, 7.2127f, 5.3755f, 7.6886f)
                curveTo(7.0024f, 9.2348f, 9.0595f, 11.2334f, 10.5635f, 12.6021f)
                curveTo(10.9544f, 12.9578f, 11.5266f, 12.9048f, 11.7246f, 12.4149f)
                curveTo(11.951f, 11.8547f, 12.1538f, 11.1513f, 12.3754f, 10.5786f)
                curveTo(12.5787f, 10.053f, 13.1862f, 10.0168f, 13.5758f, 10.4241f)
                lineTo(16.7547f, 13.7472f)
                curveTo(17.1367f, 14.1465f, 17.1112f, 14.7687f, 16.6591f, 15.0865f)
                curveTo(16.3644f, 15.2937f, 16.0717f, 15.5005f, 15.8071f, 15.776f)
                curveTo(15.3135f, 16.2898f, 14.7199f, 16.573f, 14.0195f, 16.6459f)
                curveTo(13.9878f, 16.6524f, 13.9568f, 16.6622f, 13.9272f, 16.6753f)
                horizontalLineTo(13.2602f)
                curveTo(12.9984f, 16.6358f, 12.7339f, 16.6078f, 12.4748f, 16.5541f)
                curveTo(11.1988f, 16.2898f, 10.0346f, 15.744f, 8.9444f, 15.0435f)
                curveTo(6.124f, 13.2342f, 3.8503f, 10.881f, 2.1891f, 7.9382f)
                curveTo(1.7596f, 7.1773f, 1.4114f, 6.3759f, 1.192f, 5.5273f)
                curveTo(1.0863f, 5.1158f, 1.0269f, 4.6939f, 0.9465f, 4.2783f)
                verticalLineTo(3.53568f)
                close()
            }
        }
            .build()
        return _Call!!
    }

/**
 * Stays null until the getter first runs. Being file-private, only the getter assigns it.
 */
private var _Call: ImageVector? = null
