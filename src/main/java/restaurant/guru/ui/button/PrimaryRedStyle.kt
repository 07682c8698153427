/*
 * Primary button variant with 10 dp rounded corners that replaces the inherited color204 outline
 * and enabled content color with color206, keeping the white fills and grey ripple.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import restaurant.guru.ui.theme.color206

object PrimaryRedStyle : PrimaryStyle() {
    override val shape: Shape
        @Composable get() = RoundedCornerShape(10.dp)
    override val border: BorderStroke
        @Composable get() = BorderStroke(1.dp, color206)
    override val contentColor: Color
        /**
         * Only the enabled content color changes, so disabledContentColor stays color204 from
         * PrimaryStyle.
         */
        @Composable get() = color206
}
