/*
 * Lazily builds a map-pin icon as a Compose ImageVector and caches it in a private nullable
 * property, so the path data is turned into a vector once and later reads of LocationNew return
 * the same stored instance. The getter checks the cache, builds on a miss, stores the result and
 * returns it.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val LocationNew: ImageVector
    get() {
        // Cache hit: once the vector has been built, later reads skip the Builder work.
        if (_location != null) {
            return _location!!
        }
        // The viewport matches the default dp size, so one path unit maps to one dp when the icon
        // is drawn at its default size.
        _location = Builder(name = "LocationNew", defaultWidth = 9.0.dp, defaultHeight =
                14.0.dp, viewportWidth = 9.0f, viewportHeight = 14.0f).apply {
            // Stroke is null, so only the fill is painted and the stroke settings have no visible
            // effect. EvenOdd lets the inner subpath punch a hole in the outer one.
            path(
                fill = SolidColor(Color(0xFF272727)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = EvenOdd
            ) {
                // Outer pin outline: a rounded head narrowing down to the tip at (4.51, 13.5),
                // near the bottom of the 14-unit viewport.
                moveTo(7.79208f, 1.77433f)
                curveTo(7.1361f, 1.148f, 6.311f, 0.732f, 5.409f, 0.5675f)
                curveTo(4.9273f, 0.4806f, 4.0304f, 0.476f, 3.5845f, 0.5629f)
                curveTo(1.591f, 0.9515f, 0.1457f, 2.4555f, 0.0074f, 4.2886f)
                curveTo(-0.0285f, 4.7275f, 0.0689f, 5.34f, 0.2482f, 5.8063f)
                curveTo(0.3097f, 5.9663f, 1.2937f, 7.7583f, 2.4366f, 9.7972f)
                lineTo(4.51215f, 13.5f)
                lineTo(6.6236f, 9.72858f)
                curveTo(8.5605f, 6.2656f, 8.8886f, 5.6821f, 8.9673f, 5.0668f)
                curveTo(8.9838f, 4.938f, 8.9893f, 4.8079f, 8.9964f, 4.6498f)
                curveTo(9.0426f, 3.5435f, 8.6428f, 2.588f, 7.7921f, 1.7743f)
                close()
                // Inner loop of four curves centred near (4.5, 4.7), about 3 units across; under
                // EvenOdd it shows as the pin's hole.
                moveTo(4.50017f, 6.28547f)
                curveTo(5.3373f, 6.2855f, 6.016f, 5.5741f, 6.016f, 4.6966f)
                curveTo(6.016f, 3.8191f, 5.3373f, 3.1077f, 4.5002f, 3.1077f)
                curveTo(3.663f, 3.1077f, 2.9844f, 3.8191f, 2.9844f, 4.6966f)
                curveTo(2.9844f, 5.5741f, 3.663f, 6.2855f, 4.5002f, 6.2855f)
                close()
            }
        }.build()
        return _location!!
    }

@Suppress("ObjectPropertyName")
private var _location: ImageVector? = null
