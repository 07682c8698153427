/*
 * Defines a second gray map-pin icon as a lazily cached Compose ImageVector, using the same check,
 * build once and store pattern through a private nullable field. Its pin is a stroked outline with
 * no fill. The inner dot is a filled circle drawn with arcs.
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
  Image(LocationV2, null)
}

val LocationV2: ImageVector
  get() {
    if (`_LocationV2` != null) {
      return `_LocationV2`!!
    }
    // The 14 by 18 viewport matches the 14 by 18 dp default size.
    `_LocationV2` = Builder(name = "LocationV2", defaultWidth = 14.0.dp, defaultHeight = 18.0.dp,
        viewportWidth = 14.0f, viewportHeight = 18.0f).apply {
      // The stroke is centered on the path, so half of the 1.6 width (0.8) lies outside it. The
      // outline spans x 1.6632 to 13.0632, so the stroke reaches about 0.86 to 13.86, inside the
      // 14-unit width.
      path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF7D7D7D)), strokeAlpha =
          1.0f, strokeLineWidth = 1.6f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 1.0f, pathFillType = NonZero) {
        moveTo(7.80342f, 15.8664f)
        lineTo(7.80333f, 15.8664f)
        lineTo(7.79424f, 15.8769f)
        lineTo(7.36241f, 16.3762f)
        curveTo(6.9074f, 15.8517f, 6.4598f, 15.3329f, 6.0246f, 14.8014f)
        curveTo(5.5242f, 14.1904f, 4.875f, 13.3635f, 4.2316f, 12.4395f)
        curveTo(3.5886f, 11.5161f, 2.9487f, 10.492f, 2.469f, 9.4866f)
        curveTo(1.9911f, 8.4852f, 1.6632f, 7.4842f, 1.6632f, 6.612f)
        curveTo(1.6632f, 3.6061f, 4.2499f, 1.2014f, 7.3632f, 1.2014f)
        curveTo(10.477f, 1.2014f, 13.0632f, 3.6389f, 13.0632f, 6.612f)
        curveTo(13.0632f, 7.4842f, 12.7352f, 8.4868f, 12.2574f, 9.4903f)
        curveTo(11.7777f, 10.4978f, 11.1379f, 11.5245f, 10.4948f, 12.4497f)
        curveTo(9.228f, 14.2723f, 7.9377f, 15.7165f, 7.8034f, 15.8664f)
        close()
      }
      // Three arcs of radius 1.95746 go from (9.32104, 7.04242) to (7.36358, 8.99988), then to
      // (5.40612, 7.04242), then back to the start. The last arc joins points 3.91492 apart, which
      // is twice the radius, so it is a half circle. That makes the center (7.36358, 7.04242).
      path(fill = SolidColor(Color(0xFF7D7D7D)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 1.0f, pathFillType = NonZero) {
        moveTo(9.32104f, 7.04242f)
        arcTo(1.95746f, 1.95746f, 0.0f, false, true, 7.36358f, 8.99988f)
        arcTo(1.95746f, 1.95746f, 0.0f, false, true, 5.40612f, 7.04242f)
        arcTo(1.95746f, 1.95746f, 0.0f, false, true, 9.32104f, 7.04242f)
        close()
      }
    }.build()
    return `_LocationV2`!!
  }

/**
 * Holds the built vector after the first read; null until then.
 */
private var `_LocationV2`: ImageVector? = null
