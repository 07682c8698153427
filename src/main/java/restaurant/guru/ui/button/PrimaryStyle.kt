/*
 * Sealed base for outlined primary buttons: a lightsWhite fill, color204 content and a 1 dp
 * color204 border, with subclasses adding a shape or overriding colors.
 */
package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.lightsWhite

@OptIn(ExperimentalMaterial3Api::class)
sealed class PrimaryStyle: ButtonStyle() {
    override val fillColor: Color
        @Composable get() = lightsWhite
    /**
     * The disabled fill and content colors equal the enabled ones, so this style alone does not
     * make a disabled button look different.
     */
    override val disabledFillColor:  Color
        @Composable get() = lightsWhite
    override val contentColor:  Color
        @Composable get() = color204
    override val disabledContentColor:  Color
        @Composable get() = color204
    override val border: BorderStroke
        @Composable get() = BorderStroke(1.dp, color204)
    override val rippleConfiguration: RippleConfiguration
        get() = RippleConfiguration(grey_D5)
}
