/*
 * A SharedEvent describing a chosen map point: its location, whether it is a Restaurants or
 * Suggest result, the radius filter selection, the map zoom level and the owning search tab.
 */
package restaurant.guru.presentation.screens.places.shared

import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

data class OnFiltersPointSelectedEvent(
    val location: Location,
    val state: MapPointResult,
    val parentTab: ParentSearchTab,
    val radius: RadiusFilterSelector,
    val zoom: Float
) : SharedEvent
