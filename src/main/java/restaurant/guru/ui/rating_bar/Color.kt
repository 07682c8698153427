/*
 * Defines the default amber rating color and a gradient built from it.
 */
package restaurant.guru.ui.rating_bar

import androidx.compose.ui.graphics.Color

/**
 * Default colors:
 * [DefaultColor]
 * [DefaultFillGradientColors]
 */
val DefaultColor = Color(0xFFFFB300)

/**
 * Alpha stops 0.9, 0.3, 0.9 fade faint in the middle.
 */
val DefaultFillGradientColors = listOf(
    DefaultColor.copy(alpha = 0.9f),
    DefaultColor.copy(alpha = 0.3f),
    DefaultColor.copy(alpha = 0.9f),
)
