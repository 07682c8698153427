/*
 * Keeps the favorites tab's state: a count, a loading or result status with no payload, the place
 * widgets to show and the paging data, with INITIAL as the starting value.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

data class ProfileFavoriteState(
    val count: Int,
    val content: Resource<Unit>,
    val places: ImmutableList<PlaceFullWidgetInfo>,
    val pager: RestaurantsPager
) {
    companion object {
        /**
         * Starts in Loading with zero count, an empty list and a freshly built pager, so the
         * screen shows loading until results arrive.
         */
        val INITIAL = ProfileFavoriteState(
            count = 0,
            content = Resource.Loading,
            places = persistentListOf(),
            pager = RestaurantsPager()
        )
    }
}
