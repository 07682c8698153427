/*
 * Defines a gray map-pin icon as a Compose ImageVector that is built once and then reused. The
 * public getter checks the private nullable backing field. On the first read it builds the vector
 * and stores it there, and later reads return that stored instance. The vector has two filled
 * paths: the pin shape and a round dot inside it.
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
 * Private, so it can only be called from this file; it draws the icon with a null content
 * description.
 */
@Composable
private fun VectorPreview() {
  Image(Location, null)
}

val Location: ImageVector
  get() {
    // Returns the cached vector when one exists, so the paths below are built only on the first
    // read that finds the field null.
    if (`_Location` != null) {
      return `_Location`!!
    }
    // The viewport equals the default size (15 by 20), so one path unit draws as one dp.
    `_Location` = Builder(name = "Location", defaultWidth = 15.0.dp, defaultHeight = 20.0.dp,
        viewportWidth = 15.0f, viewportHeight = 20.0f).apply {
      // One path holds two closed subpaths. The outer pin runs from the tip near (7.5, 19.125) up
      // to the top at y 0.875. With the NonZero fill type, the winding directions of the two
      // subpaths decide whether the region between them is filled.
      path(fill = SolidColor(Color(0xFF7D7D7D)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 1.0f, pathFillType = NonZero) {
        moveTo(8.59707f, 17.8581f)
        lineTo(7.49996f, 19.125f)
        lineTo(6.13792f, 17.549f)
        curveTo(5.8662f, 17.2297f, 5.6216f, 16.941f, 5.4212f, 16.6964f)
        curveTo(5.1699f, 16.3873f, 4.8642f, 16.0035f, 4.5109f, 15.545f)
        curveTo(4.1713f, 15.1f, 3.818f, 14.6211f, 3.4784f, 14.1354f)
        curveTo(3.1285f, 13.6327f, 2.7787f, 13.1028f, 2.4492f, 12.556f)
        curveTo(2.1163f, 12.0057f, 1.8038f, 11.4419f, 1.5389f, 10.8814f)
        curveTo(1.2672f, 10.3108f, 1.0362f, 9.7368f, 0.8732f, 9.1763f)
        curveTo(0.6999f, 8.5819f, 0.6014f, 8.0079f, 0.6014f, 7.4678f)
        curveTo(0.6014f, 5.6371f, 1.3827f, 3.9897f, 2.636f, 2.7975f)
        curveTo(3.8928f, 1.6087f, 5.6182f, 0.875f, 7.5f, 0.875f)
        curveTo(9.3783f, 0.875f, 11.1004f, 1.6155f, 12.3537f, 2.8043f)
        curveTo(13.6139f, 3.9999f, 14.3985f, 5.6506f, 14.3985f, 7.4678f)
        curveTo(14.3985f, 8.0079f, 14.3f, 8.5853f, 14.1268f, 9.1763f)
        curveTo(13.9569f, 9.7503f, 13.7293f, 10.3244f, 13.461f, 10.8882f)
        curveTo(13.1893f, 11.4554f, 12.8802f, 12.0193f, 12.5507f, 12.5627f)
        curveTo(12.2213f, 13.1096f, 11.8714f, 13.6429f, 11.5216f, 14.149f)
        curveTo(10.832f, 15.1374f, 10.1391f, 16.0239f, 9.6025f, 16.6794f)
        curveTo(9.0692f, 17.3316f, 8.6718f, 17.7731f, 8.5971f, 17.8581f)
        close()
        // The second subpath is a smaller pin inside the first, with its tip at (7.5, 16.5368) and
        // its top at y 2.5733.
        moveTo(7.42523f, 16.4485f)
        lineTo(7.49996f, 16.5368f)
        curveTo(7.6664f, 16.3466f, 7.9415f, 16.0273f, 8.288f, 15.6061f)
        curveTo(8.8043f, 14.9743f, 9.4734f, 14.1218f, 10.1289f, 13.1775f)
        curveTo(10.4584f, 12.702f, 10.7913f, 12.1993f, 11.097f, 11.6864f)
        curveTo(11.4061f, 11.1769f, 11.6914f, 10.6606f, 11.9291f, 10.1613f)
        curveTo(12.1669f, 9.6552f, 12.3673f, 9.1627f, 12.4998f, 8.7076f)
        curveTo(12.6254f, 8.2728f, 12.7002f, 7.8516f, 12.7002f, 7.4678f)
        curveTo(12.7002f, 6.133f, 12.1194f, 4.917f, 11.1853f, 4.0305f)
        curveTo(10.2376f, 3.1303f, 8.9299f, 2.5733f, 7.5f, 2.5733f)
        curveTo(6.0632f, 2.5733f, 4.7521f, 3.1269f, 3.8045f, 4.0271f)
        curveTo(2.8772f, 4.9068f, 2.2997f, 6.1194f, 2.2997f, 7.4678f)
        curveTo(2.2997f, 7.8516f, 2.3711f, 8.2694f, 2.5002f, 8.7042f)
        curveTo(2.636f, 9.1729f, 2.833f, 9.662f, 3.0674f, 10.1545f)
        curveTo(3.3153f, 10.664f, 3.5972f, 11.1769f, 3.903f, 11.6796f)
        curveTo(4.2086f, 12.1891f, 4.5415f, 12.6918f, 4.871f, 13.1673f)
        curveTo(5.2174f, 13.6632f, 5.5503f, 14.115f, 5.856f, 14.5158f)
        curveTo(6.1549f, 14.903f, 6.4572f, 15.2834f, 6.7357f, 15.6231f)
        lineTo(7.42523f, 16.4485f)
        close()
      }
      // A separate closed dot made of four curves through (7.5, 10.0017), (9.5786, 7.923), (7.5,
      // 5.8442) and (5.4211, 7.923). That puts its center near (7.5, 7.923) with a radius of about
      // 2.08.
      path(fill = SolidColor(Color(0xFF7D7D7D)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 1.0f, pathFillType = NonZero) {
        moveTo(7.49987f, 10.0017f)
        curveTo(8.6479f, 10.0017f, 9.5786f, 9.071f, 9.5786f, 7.923f)
        curveTo(9.5786f, 6.7749f, 8.6479f, 5.8442f, 7.4999f, 5.8442f)
        curveTo(6.3518f, 5.8442f, 5.4211f, 6.7749f, 5.4211f, 7.923f)
        curveTo(5.4211f, 9.071f, 6.3518f, 10.0017f, 7.4999f, 10.0017f)
        close()
      }
    }.build()
    // The non-null assertion holds because the field was assigned on the line before.
    return `_Location`!!
  }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var `_Location`: ImageVector? = null
