/*
 * Primary button style that keeps every inherited PrimaryStyle color, border and ripple and adds
 * only a 10 dp rounded shape.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object PrimaryNormalStyle : PrimaryStyle() {
    override val shape: Shape
        @Composable get() = RoundedCornerShape(10.dp)
}
