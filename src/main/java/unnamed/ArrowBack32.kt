/*
 * Supplies a left-pointing arrow as an ImageVector in a 33 by 32 viewport. It uses the same getter
 * that caches the vector on first read in a private nullable field.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val arrowBack32: ImageVector
	get() {
		if (_ArrowBack32 != null) {
			return _ArrowBack32!!
		}
		_ArrowBack32 = Builder(name = "ArrowBack32", defaultWidth = 33.0.dp,
				defaultHeight = 32.0.dp, viewportWidth = 33.0f, viewportHeight = 32.0f).apply {
			// The arrow is one closed contour. The head's tip sits at (7.89, 16), its arms reach x
			// 15.67 at y 8.8 and y 23.2, and the shaft runs from x 11.01 to 24.6 with a round
			// right end of radius about 1.0. Because the contour never crosses itself, EvenOdd
			// fills the same area that NonZero would.
			path(fill = SolidColor(Color(0xFF8C0233)), stroke = null, strokeLineWidth =
					1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
					1.0f, pathFillType = EvenOdd) {
				moveTo(7.88884f, 16.7202f)
				curveTo(7.4983f, 16.3224f, 7.4983f, 15.6776f, 7.8888f, 15.2798f)
				lineTo(14.2528f, 8.7983f)
				curveTo(14.6433f, 8.4006f, 15.2765f, 8.4006f, 15.667f, 8.7983f)
				curveTo(16.0575f, 9.196f, 16.0575f, 9.8409f, 15.667f, 10.2386f)
				lineTo(11.0102f, 14.9815f)
				horizontalLineTo(24.5959f)
				curveTo(25.1482f, 14.9815f, 25.5959f, 15.4375f, 25.5959f, 16.0f)
				curveTo(25.5959f, 16.5625f, 25.1482f, 17.0185f, 24.5959f, 17.0185f)
				horizontalLineTo(11.0102f)
				lineTo(15.667f, 21.7614f)
				curveTo(16.0575f, 22.1591f, 16.0575f, 22.804f, 15.667f, 23.2017f)
				curveTo(15.2765f, 23.5994f, 14.6433f, 23.5994f, 14.2528f, 23.2017f)
				lineTo(7.88884f, 16.7202f)
				close()
			}
		}
		.build()
		return _ArrowBack32!!
	}

/**
 * Stays null until arrowBack32 is first read.
 */
private var _ArrowBack32: ImageVector? = null
