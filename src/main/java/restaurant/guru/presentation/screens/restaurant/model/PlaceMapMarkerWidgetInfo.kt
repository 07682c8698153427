/*
 * Pairs a Maps Compose MarkerState with a tag, a drawable icon resource and a zIndex for draw
 * order.
 */
package restaurant.guru.presentation.screens.restaurant.model

import androidx.annotation.DrawableRes
import com.google.maps.android.compose.MarkerState

data class PlaceMapMarkerWidgetInfo(
    val tag: Long,
    val marketState: MarkerState,

    @field:DrawableRes
    val iconRes: Int,

    val zIndex : Float,
)
