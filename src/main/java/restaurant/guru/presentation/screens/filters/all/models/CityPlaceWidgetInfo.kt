/*
 * One city place that can be picked as a filter: id, display name, location, and a selected flag
 * that defaults to false.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.runtime.Stable
import restaurant.guru.location.domain.model.Location

@Stable
data class CityPlaceWidgetInfo(
    val locationId: String,
    val placeName: String,
    val location: Location,
    val isSelected: Boolean = false,
)
