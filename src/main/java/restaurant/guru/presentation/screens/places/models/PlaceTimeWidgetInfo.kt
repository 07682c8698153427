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
) {
    companion object {
        // A status without a schedule (the clock case) reads as unknown; statuses shown without
        // side padding (temporarily or probably closed) are the bold ones.
        operator fun invoke(
            color: Color,
            value: String,
            showClock: Boolean,
            needHorizontalPadding: Boolean,
            getOpenTime: (() -> String)?,
        ) = PlaceTimeWidgetInfo(color, getOpenTime?.invoke() ?: value, showClock, !needHorizontalPadding)
    }
}
