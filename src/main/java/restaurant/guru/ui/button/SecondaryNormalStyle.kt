/*
 * Secondary button style that keeps every inherited SecondaryStyle color and ripple and adds only
 * a 10 dp rounded shape.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SecondaryNormalStyle : SecondaryStyle() {
    override val shape: Shape
        @Composable get() = RoundedCornerShape(10.dp)
}
