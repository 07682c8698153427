/*
 * Builds a 21 by 21 dp icon once: the first read of Search creates the ImageVector, stores it in
 * the private field _Search and returns that same instance on every later read. The drawing is one
 * filled path with two closed subpaths. The first is an outline with a diagonal handle. The second
 * is an inner loop wound the other way, so it stays empty.
 */
package restaurant.guru.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Silences the naming lint for the leading underscore; the field stays null until Search is first
 * read.
 */
@Suppress("ObjectPropertyName")
private var _Search: ImageVector? = null
/**
 * Иконка поиска, строится один раз и кэшируется
 */
val Search: ImageVector
    get() {
        if (_Search != null) {
            // Kotlin cannot smart-cast a mutable top-level var, so the non-null assertion is
            // needed even right after the null check.
            return _Search!!
        }
        // One viewport unit is one dp at the default size; drawn at 42 dp, every coordinate
        // doubles.
        _Search = ImageVector.Builder(
            name = "Search",
            defaultWidth = 21.0.dp,
            defaultHeight = 21.0.dp,
            viewportWidth = 21F,
            viewportHeight = 21F
        ).apply {
            path(
                fill = SolidColor(Color(0xFF8C0233)),
                stroke = null,
                strokeLineWidth = 1.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0F,
                pathFillType = PathFillType.NonZero
            ) {
                // The handle runs from (20.92, 19.02) in to (15.50, 13.60). The path then goes
                // around the ring right, top, left, bottom, which is counterclockwise on screen,
                // and returns along the handle.
                moveTo(20.9207F, 19.0229F)
                lineTo(15.4957F, 13.5979F)
                curveTo(16.8074F, 11.8677F, 17.3783F, 9.6874F, 17.083F, 7.5363F)
                curveTo(16.7876F, 5.3852F, 15.6502F, 3.4394F, 13.9207F, 2.1267F)
                curveTo(12.1962F, 0.8117F, 10.0201F, 0.2353F, 7.8707F, 0.5241F)
                curveTo(5.7213F, 0.8128F, 3.7746F, 1.9432F, 2.4582F, 3.6667F)
                curveTo(1.256F, 5.2412F, 0.6658F, 7.1983F, 0.7974F, 9.175F)
                curveTo(0.9289F, 11.1516F, 1.7731F, 13.0133F, 3.1733F, 14.4146F)
                curveTo(4.5736F, 15.8159F, 6.4347F, 16.6616F, 8.4112F, 16.7946F)
                curveTo(10.3877F, 16.9276F, 12.3454F, 16.339F, 13.9207F, 15.1379F)
                lineTo(19.3457F, 20.563F)
                lineTo(20.9207F, 19.0229F)
                close()
                // The inner subpath runs bottom, left, top, right, opposite to the outer one, so
                // under NonZero the windings cancel; reversing it would fill the centre.
                moveTo(9.01198F, 14.5867F)
                curveTo(7.84F, 14.5884F, 6.6938F, 14.2425F, 5.7185F, 13.5926F)
                curveTo(4.7432F, 12.9428F, 3.9826F, 12.0182F, 3.5329F, 10.9359F)
                curveTo(3.0832F, 9.8537F, 2.9646F, 8.6623F, 3.1922F, 7.5126F)
                curveTo(3.4198F, 6.363F, 3.9833F, 5.3067F, 4.8114F, 4.4773F)
                curveTo(5.6395F, 3.648F, 6.695F, 3.0829F, 7.8443F, 2.8537F)
                curveTo(8.9937F, 2.6244F, 10.1852F, 2.7412F, 11.2681F, 3.1893F)
                curveTo(12.3511F, 3.6374F, 13.2767F, 4.3966F, 13.928F, 5.371F)
                curveTo(14.5793F, 6.3453F, 14.927F, 7.491F, 14.927F, 8.663F)
                curveTo(14.927F, 10.2325F, 14.3041F, 11.7379F, 13.195F, 12.8486F)
                curveTo(12.086F, 13.9592F, 10.5815F, 14.5844F, 9.012F, 14.5867F)
                close()
            }
        }.build()
        return _Search!!
    }

@Preview(name = "Search")
@Composable
private fun VectorPreview() {
    Image(imageVector = Search, contentDescription = null)
}
