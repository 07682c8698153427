/*
 * Supplies a right-pointing chevron in a 20 by 21 viewport as an ImageVector that is built on the
 * first read of arrowRight and then cached in a private field.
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

public val arrowRight: ImageVector
	get() {
		if (_ArrowRight != null) {
			return _ArrowRight!!
		}
		_ArrowRight = Builder(name = "ArrowRight", defaultWidth = 20.0.dp, defaultHeight =
				21.0.dp, viewportWidth = 20.0f, viewportHeight = 21.0f).apply {
			// The first subpath is the chevron itself, with its tip at x 14.97 around y 10.5 and
			// its arms reaching back to about x 6.8 near y 3.0 and y 18.0.
			path(fill = SolidColor(Color(0xFF6F6F6F)), stroke = null, strokeLineWidth =
					1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					1.0f, pathFillType = NonZero) {
				moveTo(14.9747f, 11.2071f)
				curveTo(15.3652f, 10.8166f, 15.3652f, 10.1834f, 14.9747f, 9.7929f)
				lineTo(8.61072f, 3.42893f)
				curveTo(8.2202f, 3.0384f, 7.587f, 3.0384f, 7.1965f, 3.4289f)
				curveTo(6.806f, 3.8195f, 6.806f, 4.4526f, 7.1965f, 4.8431f)
				lineTo(12.8534f, 10.5f)
				lineTo(7.19651f, 16.1569f)
				curveTo(6.806f, 16.5474f, 6.806f, 17.1805f, 7.1965f, 17.5711f)
				curveTo(7.587f, 17.9616f, 8.2202f, 17.9616f, 8.6107f, 17.5711f)
				lineTo(14.9747f, 11.2071f)
				close()
				// The next three subpaths are a half-round cap and two slivers between x 13.25 and
				// 14.27 at y 9.5–11.5. They lie inside the chevron's tip region and run in the
				// same direction as the chevron, so NonZero filling keeps that area solid.
				moveTo(14.25f, 9.5f)
				curveTo(13.6977f, 9.5f, 13.25f, 9.9477f, 13.25f, 10.5f)
				curveTo(13.25f, 11.0523f, 13.6977f, 11.5f, 14.25f, 11.5f)
				lineTo(14.25f, 9.5f)
				close()
				moveTo(14.2676f, 9.5f)
				lineTo(14.2531f, 9.5f)
				lineTo(14.2531f, 11.5f)
				lineTo(14.2676f, 11.5f)
				lineTo(14.2676f, 9.5f)
				close()
				moveTo(14.2531f, 9.5f)
				lineTo(14.25f, 9.5f)
				lineTo(14.25f, 11.5f)
				lineTo(14.2531f, 11.5f)
				lineTo(14.2531f, 9.5f)
				close()
			}
		}
		.build()
		return _ArrowRight!!
	}

private var _ArrowRight: ImageVector? = null
