/*
 * Lazily builds a rounded five-pointed star as a Compose ImageVector and caches it in a private
 * nullable property, so the outline is assembled once and later reads of NewStar return the stored
 * instance. The getter checks the cache, builds on a miss, stores the result and returns it.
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

val NewStar: ImageVector
    get() {
        if (_newStar != null) {
            return _newStar!!
        }
        // The 30 by 29 viewport equals the default dp size, so one unit equals one dp at default
        // size.
        _newStar = Builder(
            name = "NewStar",
            defaultWidth = 30.0.dp,
            defaultHeight = 29.0.dp,
            viewportWidth = 30.0f,
            viewportHeight = 29.0f
        ).apply {
            // Only the fill is drawn, because stroke is null and the stroke width, cap, join and
            // miter values are never used.
            path(
                fill = SolidColor(Color(0xFFD4D2D2)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // Traces a single closed outline clockwise from the top tip. Each curveTo rounds a
                // tip or inner corner, and each lineTo is a straight edge. The outline mirrors
                // about x = 15: the right inner corner at 21.2374 pairs with the left one at 30 -
                // 21.2374 = 8.7626.
                moveTo(13.2161f, 2.06777f)
                curveTo(13.9567f, 0.6069f, 16.0433f, 0.6069f, 16.7839f, 2.0678f)
                lineTo(19.7623f, 7.94311f)
                curveTo(20.0531f, 8.5167f, 20.6020f, 8.9155f, 21.2374f, 9.0148f)
                lineTo(27.7455f, 10.0319f)
                curveTo(29.3638f, 10.2848f, 30.0086f, 12.2692f, 28.8480f, 13.4250f)
                lineTo(24.1806f, 18.0732f)
                curveTo(23.7249f, 18.5270f, 23.5153f, 19.1723f, 23.6172f, 19.8073f)
                lineTo(24.6610f, 26.3112f)
                curveTo(24.9206f, 27.9284f, 23.2325f, 29.1549f, 21.7747f, 28.4083f)
                lineTo(15.9116f, 25.4057f)
                // The bottom inner corner is centred on x = 15, with control points at 15.3392 and
                // 14.6608.
                curveTo(15.3392f, 25.1126f, 14.6608f, 25.1126f, 14.0884f, 25.4057f)
                lineTo(8.22533f, 28.4083f)
                curveTo(6.7675f, 29.1549f, 5.0794f, 27.9284f, 5.3389f, 26.3112f)
                lineTo(6.3828f, 19.8073f)
                curveTo(6.4847f, 19.1723f, 6.2751f, 18.5270f, 5.8194f, 18.0732f)
                lineTo(1.15197f, 13.4250f)
                curveTo(-0.0086f, 12.2692f, 0.6362f, 10.2848f, 2.2545f, 10.0319f)
                lineTo(8.76263f, 9.01481f)
                curveTo(9.3980f, 8.9155f, 9.9469f, 8.5167f, 10.2377f, 7.9431f)
                // This returns exactly to the moveTo point, so close() adds no visible segment.
                lineTo(13.2161f, 2.06777f)
                close()
            }
        }.build()
        return _newStar!!
    }

/**
 * The backing cache stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _newStar: ImageVector? = null
