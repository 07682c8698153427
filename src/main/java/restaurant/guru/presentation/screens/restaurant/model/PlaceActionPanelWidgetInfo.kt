/*
 * Gathers the phone, menu and booking links, location and a Compose vector call icon for an action
 * panel.
 */
package restaurant.guru.presentation.screens.restaurant.model

import androidx.compose.ui.graphics.vector.ImageVector

data class PlaceActionPanelWidgetInfo(
    val phone: String,
    val menuUrl: String,
    val bookingUrl: String,
    val geo: GeoInfo,
    val callIcon: ImageVector,
)
