/*
 * Builds the Close icon on its first read, keeps it in a private field and returns that same
 * ImageVector afterwards, using the same lazy null-check pattern as Article. The drawing is two
 * grey strokes, 2 units wide with round caps, on a 32 by 33 viewport. Each stroke is one 45-degree
 * line, and the two cross near (16, 16.3).
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Close: ImageVector
    get() {
        if (_Close != null) {
            return _Close!!
        }
        // The viewport matches the dp size, so one unit is one dp and the icon is 1 dp taller than
        // it is wide.
        _Close = Builder(name = "Close", defaultWidth = 32.0.dp, defaultHeight =
                33.0.dp, viewportWidth = 32.0f, viewportHeight = 33.0f).apply {
            group {
                // Stroke 0xFF515151 is opaque grey and fill is null. Round caps extend each end by
                // half the width, which is 1 unit.
                path(fill = null, stroke = SolidColor(Color(0xFF515151)), strokeLineWidth =
                        2.0f, strokeLineCap = Round, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    moveTo(11.0498f, 11.3491f)
                    lineTo(20.9493f, 21.2486f)
                }
                path(fill = null, stroke = SolidColor(Color(0xFF515151)), strokeLineWidth =
                        2.0f, strokeLineCap = Round, strokeLineJoin = Miter, strokeLineMiter =
                        1.0f, pathFillType = NonZero) {
                    moveTo(20.9492f, 11.3491f)
                    lineTo(11.0497f, 21.2486f)
                }
            }
        }
        .build()
        return _Close!!
    }

private var _Close: ImageVector? = null
