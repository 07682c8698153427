package restaurant.guru.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import restaurant.guru.ui.theme.typography

/**
 * The colours, border, shape and ripple BaseButton draws a button with.
 */
@OptIn(ExperimentalMaterial3Api::class)
abstract class ButtonStyle {
    @get:Composable
    abstract val fillColor: Color
    @get:Composable
    abstract val disabledFillColor: Color
    @get:Composable
    abstract val contentColor: Color
    @get:Composable
    abstract val disabledContentColor: Color
    @get:Composable
    abstract val border: BorderStroke?
    @get:Composable
    abstract val shape: Shape
    abstract val rippleConfiguration: RippleConfiguration
}

/**
 * The button's title in the app's button text style; the colour comes from the button.
 */
@Composable
fun ButtonContent(text: String) {
    Text(text = text, style = typography.button)
}
