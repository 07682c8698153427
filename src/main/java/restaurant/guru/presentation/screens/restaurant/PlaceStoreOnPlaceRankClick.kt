/*
 * Turns a tapped custom rank into a city-scoped search filter, then signals listeners and hands
 * the filter event to the interactor.
 */
package restaurant.guru.presentation.screens.restaurant

import kotlinx.collections.immutable.persistentMapOf

import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByRankEvent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

internal fun PlaceStore.onPlaceRankSetClick(rank: RestaurantCustomRankUi) {
    // The query pairs the rank's set id with common-rating sorting, and the suggested place is the
    // rank's city, so results cover that set within that city.
    val filter = SearchFilter.Set(
        set = SuggestSet(
            filterQuery = persistentMapOf(
                "set" to rank.setId,
                "sorting" to Sort.CommonRating.sortId,
            ),
        ),
        suggestPlace = SuggestPlace.SuggestCity(
            locationId = rank.cityId,
            cityName = rank.cityName,
        )
    )
    val event = OnSuggestFilterEvent(
        filter = filter,
        parentTab = ParentSearchTab.Search,
    )
    // The shared event is posted before the interactor call, and the filter event, aimed at the
    // Search tab, goes only to the interactor.
    postSharedEvent(ShowSuggestByRankEvent())
    restaurantInteractor.sendSuggestByRank(event)
}
