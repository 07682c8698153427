/*
 * Builds one filled vector outline the first time Star is read and stores it in a private
 * file-level variable. Every later read returns that stored ImageVector without running the
 * builder again. The preview composable reads the property like any other caller.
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

/**
 * Draws the icon through the Star getter with a null content description, so no accessibility
 * label is attached.
 */
@Composable
private fun VectorPreview() {
    Image(Star, null)
}

public val Star: ImageVector
    get() {
        if (_Star != null) {
            return _Star!!
        }
        // The 12.0 viewport matches the 12.0 dp default size, so one path unit is one dp at
        // default size; drawn at 24 dp, the point (6, 6) lands at (12 dp, 12 dp).
        _Star = Builder(name = "Star", defaultWidth = 12.0.dp, defaultHeight =
                12.0.dp, viewportWidth = 12.0f, viewportHeight = 12.0f).apply {
            // Opaque white fill (alpha 0xFF) and a null stroke, so the stroke width, cap, join and
            // miter settings draw nothing.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    1.0f, pathFillType = NonZero) {
                moveTo(11.9642f, 4.94692f)
                curveTo(11.8852f, 4.7129f, 11.6697f, 4.5472f, 11.4157f, 4.525f)
                lineTo(7.95167f, 4.2221f)
                lineTo(6.58266f, 1.1348f)
                curveTo(6.4816f, 0.908f, 6.2516f, 0.7616f, 5.9956f, 0.7616f)
                curveTo(5.7396f, 0.7616f, 5.5095f, 0.908f, 5.4091f, 1.1348f)
                lineTo(4.04011f, 4.2221f)
                lineTo(0.575517f, 4.52503f)
                curveTo(0.3215f, 4.5476f, 0.1065f, 4.7133f, 0.027f, 4.9469f)
                curveTo(-0.052f, 5.181f, 0.021f, 5.4377f, 0.2131f, 5.6f)
                lineTo(2.83159f, 7.81164f)
                lineTo(2.05952f, 11.0871f)
                curveTo(2.003f, 11.328f, 2.1001f, 11.577f, 2.3075f, 11.7215f)
                curveTo(2.419f, 11.7995f, 2.5501f, 11.8385f, 2.6815f, 11.8385f)
                curveTo(2.7945f, 11.8385f, 2.9076f, 11.8096f, 3.0086f, 11.7514f)
                lineTo(5.99561f, 10.031f)
                lineTo(8.98211f, 11.7514f)
                curveTo(9.2012f, 11.8775f, 9.4767f, 11.8659f, 9.6837f, 11.7215f)
                curveTo(9.8911f, 11.577f, 9.9882f, 11.328f, 9.9317f, 11.0871f)
                lineTo(9.15963f, 7.81164f)
                lineTo(11.7782f, 5.59996f)
                curveTo(11.9702f, 5.4377f, 12.0432f, 5.1815f, 11.9642f, 4.9469f)
                // The last curve ends at (11.9642, 4.9469), which matches the moveTo start to four
                // decimals, so close() shuts the single outline.
                close()
            }
        }
        .build()
        return _Star!!
    }

/**
 * Stays null until the first read of Star; the getter is its only writer and never clears it.
 */
private var _Star: ImageVector? = null
