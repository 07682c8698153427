/*
 * A SharedEvent pairing a list of restaurants with a RestaurantsPager and the ParentSearchTab they
 * belong to.
 */
package restaurant.guru.presentation.screens.places.shared

import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

data class OnFiltersChangedEvent(
    val places: List<Restaurant>,
    val pager: RestaurantsPager,
    val parentTab: ParentSearchTab
) : SharedEvent
