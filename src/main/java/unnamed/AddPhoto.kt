/*
 * Provides a single-color icon of a body with a lens and a plus sign as a Compose ImageVector that
 * is built once and then reused. The getter returns the private backing field when it is already
 * set. Otherwise it runs the Builder, which lays three filled paths into a 34 by 30 viewport, then
 * stores the result and returns it, so later reads skip building the paths.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val addPhoto: ImageVector
	get() {
		// Once a read has stored the vector, the !! cannot fail, because the field was just
		// checked and nothing in this file sets it back to null.
		if (_Add_photo != null) {
			return _Add_photo!!
		}
		// Viewport units match the default dp size one to one, so a coordinate of 1.0 is 1 dp when
		// the icon is drawn at its default 34 by 30 dp.
		_Add_photo = Builder(name = "Add_photo", defaultWidth = 34.0.dp, defaultHeight =
				30.0.dp, viewportWidth = 34.0f, viewportHeight = 30.0f).apply {
			// An empty clip path means the group does no clipping; it only holds the three paths.
			group(clipPathData = EmptyPath) {
				// The first path is the plus sign, with arms 2.56 units thick (x 26.11–28.67, y
				// 22.10–24.73) spanning x 20.98–33.79 and y 16.83–30.0.
				path(fill = SolidColor(Color(0xFF6D6D6D)), stroke = null, strokeLineWidth =
						1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
						strokeLineMiter = 1.0f, pathFillType = NonZero) {
					moveTo(33.7927f, 22.0976f)
					horizontalLineTo(28.6678f)
					verticalLineTo(16.8262f)
					horizontalLineTo(26.1053f)
					verticalLineTo(22.0976f)
					horizontalLineTo(20.9805f)
					verticalLineTo(24.729f)
					horizontalLineTo(26.1053f)
					verticalLineTo(30.0005f)
					horizontalLineTo(28.6678f)
					verticalLineTo(24.729f)
					horizontalLineTo(33.7927f)
					verticalLineTo(22.0976f)
					close()
				}
				// The body's outer contour runs counterclockwise on screen and is notched at the
				// lower right, with edges at x 23.87 and y 19.78, which leaves about 2.2–2.3 units
				// between it and the plus. The slot and circle subpaths below run clockwise, so
				// under NonZero their winding cancels and they show as holes.
				path(fill = SolidColor(Color(0xFF6D6D6D)), stroke = null, strokeLineWidth =
						1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
						strokeLineMiter = 1.0f, pathFillType = NonZero) {
					moveTo(18.7419f, 19.783f)
					horizontalLineTo(23.8668f)
					verticalLineTo(14.5115f)
					horizontalLineTo(28.6268f)
					verticalLineTo(5.9401f)
					curveTo(28.63f, 5.5541f, 28.5593f, 5.1713f, 28.4187f, 4.8137f)
					curveTo(28.278f, 4.4561f, 28.0703f, 4.1308f, 27.8074f, 3.8567f)
					curveTo(27.5444f, 3.5825f, 27.2316f, 3.3649f, 26.8869f, 3.2165f)
					curveTo(26.5422f, 3.068f, 26.1724f, 2.9915f, 25.799f, 2.9915f)
					horizontalLineTo(21.3707f)
					curveTo(21.2682f, 2.1673f, 20.8795f, 1.4095f, 20.277f, 0.8593f)
					curveTo(19.6744f, 0.309f, 18.8991f, 0.0037f, 18.095f, 1.0E-4f)
					horizontalLineTo(10.4658f)
					curveTo(9.6521f, -0.0062f, 8.8646f, 0.2968f, 8.253f, 0.8515f)
					curveTo(7.6414f, 1.4062f, 7.2484f, 2.174f, 7.1487f, 3.0087f)
					horizontalLineTo(2.76188f)
					curveTo(2.3905f, 3.0075f, 2.0226f, 3.082f, 1.6791f, 3.2279f)
					curveTo(1.3356f, 3.3737f, 1.0232f, 3.5881f, 0.7599f, 3.8587f)
					curveTo(0.4965f, 4.1293f, 0.2873f, 4.4509f, 0.1442f, 4.8051f)
					curveTo(0.0011f, 5.1593f, -0.0731f, 5.5391f, -0.0742f, 5.923f)
					verticalLineTo(21.8487f)
					curveTo(-0.0731f, 22.2325f, 0.0011f, 22.6124f, 0.1442f, 22.9665f)
					curveTo(0.2873f, 23.3207f, 0.4965f, 23.6423f, 0.7599f, 23.9129f)
					curveTo(1.0232f, 24.1835f, 1.3356f, 24.3979f, 1.6791f, 24.5437f)
					curveTo(2.0226f, 24.6896f, 2.3905f, 24.7641f, 2.7619f, 24.763f)
					horizontalLineTo(18.7419f)
					verticalLineTo(19.783f)
					close()
					// Rounded slot spanning x 21.36–26.69 and y 4.92–7.55.
					moveTo(22.739f, 4.9201f)
					horizontalLineTo(25.3097f)
					curveTo(25.4855f, 4.9054f, 25.6623f, 4.9285f, 25.829f, 4.988f)
					curveTo(25.9958f, 5.0475f, 26.1488f, 5.142f, 26.2784f, 5.2656f)
					curveTo(26.4081f, 5.3892f, 26.5115f, 5.5392f, 26.5823f, 5.7062f)
					curveTo(26.653f, 5.8732f, 26.6896f, 6.0535f, 26.6896f, 6.2358f)
					curveTo(26.6896f, 6.4181f, 26.653f, 6.5984f, 26.5823f, 6.7654f)
					curveTo(26.5115f, 6.9324f, 26.4081f, 7.0824f, 26.2784f, 7.206f)
					curveTo(26.1488f, 7.3296f, 25.9958f, 7.4242f, 25.829f, 7.4836f)
					curveTo(25.6623f, 7.5431f, 25.4855f, 7.5662f, 25.3097f, 7.5515f)
					horizontalLineTo(22.739f)
					curveTo(22.5632f, 7.5662f, 22.3863f, 7.5431f, 22.2196f, 7.4836f)
					curveTo(22.0529f, 7.4242f, 21.8999f, 7.3296f, 21.7702f, 7.206f)
					curveTo(21.6406f, 7.0824f, 21.5371f, 6.9324f, 21.4664f, 6.7654f)
					curveTo(21.3956f, 6.5984f, 21.3591f, 6.4181f, 21.3591f, 6.2358f)
					curveTo(21.3591f, 6.0535f, 21.3956f, 5.8732f, 21.4664f, 5.7062f)
					curveTo(21.5371f, 5.5392f, 21.6406f, 5.3892f, 21.7702f, 5.2656f)
					curveTo(21.8999f, 5.142f, 22.0529f, 5.0475f, 22.2196f, 4.988f)
					curveTo(22.3863f, 4.9285f, 22.5632f, 4.9054f, 22.739f, 4.9201f)
					close()
					// Lens opening around (14.3, 13.9), from x 7.9 to 20.7 and from y 7.3 to 20.5.
					moveTo(7.89505f, 13.8772f)
					curveTo(7.8885f, 12.5671f, 8.2584f, 11.2843f, 8.9578f, 10.1917f)
					curveTo(9.6573f, 9.099f, 10.6548f, 8.2455f, 11.824f, 7.7394f)
					curveTo(12.9932f, 7.2333f, 14.2815f, 7.0974f, 15.5255f, 7.3488f)
					curveTo(16.7695f, 7.6002f, 17.9134f, 8.2278f, 18.812f, 9.1518f)
					curveTo(19.7107f, 10.0758f, 20.3237f, 11.2548f, 20.5734f, 12.5394f)
					curveTo(20.8231f, 13.8239f, 20.6983f, 15.1561f, 20.2147f, 16.3672f)
					curveTo(19.7312f, 17.5784f, 18.9107f, 18.6139f, 17.8572f, 19.3425f)
					curveTo(16.8037f, 20.0711f, 15.5646f, 20.4601f, 14.297f, 20.4601f)
					curveTo(12.6042f, 20.4624f, 10.9795f, 19.7707f, 9.7794f, 18.5366f)
					curveTo(8.5793f, 17.3026f, 7.9016f, 15.627f, 7.8951f, 13.8772f)
					close()
				}
				// The third path fills an ellipse centered at (14.28, 13.81) with radii 4.22
				// across and 4.36 down, which leaves a ring about 2 units wide inside the lens
				// opening.
				path(fill = SolidColor(Color(0xFF6D6D6D)), stroke = null, strokeLineWidth =
						1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
						strokeLineMiter = 1.0f, pathFillType = NonZero) {
					moveTo(14.2796f, 18.171f)
					curveTo(16.6107f, 18.171f, 18.5005f, 16.2177f, 18.5005f, 13.8082f)
					curveTo(18.5005f, 11.3986f, 16.6107f, 9.4453f, 14.2796f, 9.4453f)
					curveTo(11.9484f, 9.4453f, 10.0586f, 11.3986f, 10.0586f, 13.8082f)
					curveTo(10.0586f, 16.2177f, 11.9484f, 18.171f, 14.2796f, 18.171f)
					close()
				}
			}
		}
		.build()
		return _Add_photo!!
	}

/**
 * Null until addPhoto is first read; after that it holds the built vector.
 */
private var _Add_photo: ImageVector? = null
