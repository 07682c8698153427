/*
 * Describes a button with no fill and no border: grey_65 content whether enabled or disabled, a
 * grey_D5 ripple and 10.dp rounded corners. TransparentButton passes this object to BaseButton as
 * its style.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.grey_D5

@OptIn(ExperimentalMaterial3Api::class)
object TransparentStyle : ButtonStyle() {
    override val fillColor: Color
        @Composable
        get() = Color.Transparent

    override val disabledFillColor: Color
        @Composable
        get() = Color.Transparent

    override val contentColor: Color
        @Composable
        get() = grey_65

    /**
     * This is the same colour as contentColor, so disabled text looks the same as enabled text.
     */
    override val disabledContentColor: Color
        @Composable
        get() = grey_65

    override val rippleConfiguration: RippleConfiguration
        get() = RippleConfiguration(grey_D5)

    override val shape: Shape
        @Composable
        get() = RoundedCornerShape(10.dp)

    override val border: BorderStroke?
        @Composable
        get() = null
}
