/*
 * Sealed base for filled secondary buttons: a color204 fill with lightsWhite content and no
 * border, whose fill turns grey when disabled while the content color stays lightsWhite.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.greenRippleColor
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.lightsWhite

@OptIn(ExperimentalMaterial3Api::class)
sealed class SecondaryStyle: ButtonStyle() {
    override val fillColor: Color
        @Composable get() = color204
    override val disabledFillColor: Color
        @Composable get() = grey
    override val contentColor: Color
        @Composable get() = lightsWhite
    override val disabledContentColor: Color
        @Composable get() = lightsWhite
    /**
     * Null means this style supplies no outline, unlike the 1 dp border in PrimaryStyle.
     */
    override val border: BorderStroke?
        @Composable get() = null
    override val rippleConfiguration: RippleConfiguration
        get() = RippleConfiguration(greenRippleColor)
}
