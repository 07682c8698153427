/*
 * Supplies a small downward chevron as a cached ImageVector, along with a private composable that
 * draws it through a Material 3 Icon.
 */
package unnamed

import androidx.compose.material3.Icon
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
 * Passing Color.Unspecified as the tint makes Icon apply no tint, so the path's own fill color
 * shows instead of the theme's content color.
 */
@Composable
private fun _ArrowDown() {
	Icon(imageVector = arrowDown, contentDescription = null, tint = Color.Unspecified)
}

public val arrowDown: ImageVector
	get() {
		if (_ArrowDown != null) {
			return _ArrowDown!!
		}
		_ArrowDown = Builder(name = "ArrowDown", defaultWidth = 8.0.dp, defaultHeight =
				6.0.dp, viewportWidth = 8.0f, viewportHeight = 6.0f).apply {
			// The chevron is one contour inside an 8 by 6 viewport. Its arms meet at the tip
			// (4.01, 5.43), and their outer ends are rounded by curves near x 0.04–1.35 and x
			// 6.68–7.99, around y 0.4–1.7.
			path(fill = SolidColor(Color(0xFF272727)), stroke = null, strokeLineWidth =
					1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					1.0f, pathFillType = EvenOdd) {
				moveTo(7.70883f, 0.707424f)
				curveTo(7.4252f, 0.4235f, 6.9652f, 0.4233f, 6.6813f, 0.7069f)
				lineTo(4.01545f, 3.36988f)
				lineTo(1.35244f, 0.704072f)
				curveTo(1.0688f, 0.4202f, 0.6088f, 0.4199f, 0.3249f, 0.7035f)
				curveTo(0.041f, 0.9871f, 0.0407f, 1.4472f, 0.3243f, 1.7311f)
				lineTo(4.01436f, 5.42501f)
				lineTo(7.70828f, 1.73499f)
				curveTo(7.9922f, 1.4514f, 7.9924f, 0.9913f, 7.7088f, 0.7074f)
				close()
			}
		}
		.build()
		return _ArrowDown!!
	}

private var _ArrowDown: ImageVector? = null
