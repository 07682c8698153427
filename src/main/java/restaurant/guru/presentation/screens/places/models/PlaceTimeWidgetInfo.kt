package restaurant.guru.presentation.screens.places.models

import androidx.compose.ui.graphics.Color

/**
 * The constructor is private, so instances are built only inside this class.
 */
data class PlaceTimeWidgetInfo private constructor(
    val timeColor: Color,
    val timeTitle: String,
    val isUnknown: Boolean,
    val isBold: Boolean,
)
