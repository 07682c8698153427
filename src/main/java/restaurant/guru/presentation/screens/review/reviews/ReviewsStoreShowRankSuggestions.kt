/*
 * Turns a custom rank into a set search, sorted by common rating and limited to the rank's city,
 * and passes it on. It extends ReviewsStore directly, so it changes no reviews state.
 */
package restaurant.guru.presentation.screens.review.reviews

import kotlinx.collections.immutable.persistentMapOf
import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByRankEvent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

fun ReviewsStore.showRankSuggestions(
    rank: RestaurantCustomRankUi
) {
    // The query map pairs the rank's setId with the CommonRating sort id; the city comes from the
    // rank's cityId and cityName, and the Search tab is the parent.
    val filter = OnSuggestFilterEvent(
        filter = SearchFilter.Set(
            set = SuggestSet(
                filterQuery = persistentMapOf(
                    "set" to rank.setId,
                    "sorting" to Sort.CommonRating.sortId
                )
            ),
            suggestPlace = SuggestPlace.SuggestCity(
                locationId = rank.cityId,
                cityName = rank.cityName
            )
        ),
        parentTab = ParentSearchTab.Search
    )
    postSharedEvent(ShowSuggestByRankEvent())
    restaurantInteractor.sendSuggestByRank(filter)
}
