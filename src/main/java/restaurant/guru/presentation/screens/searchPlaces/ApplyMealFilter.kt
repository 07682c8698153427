/*
 * Builds a meal search filter and posts it, with the store's parent tab, as a shared event. Before
 * posting, the meal's filter query gets a sorting entry chosen from the current suggest place.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.collections.immutable.toImmutableMap

import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter

suspend fun AbstractSearchStore.applyMealFilter(filter: SuggestMeal) {
    // A user-location place picks the smart rating sort id. Any other result of getSuggestPlace
    // picks the common rating id.
    val sort = when (getSuggestPlace()) {
        is SuggestPlace.SuggestUserLocation -> Sort.SmartRating.sortId
        else -> Sort.CommonRating.sortId
    }
    // The query is copied into a mutable map, so setting "sorting" replaces any existing value
    // without touching the passed filter. The copy is made immutable again before use.
    val newFilterQuery = filter.filterQuery.toMutableMap()
    newFilterQuery["sorting"] = sort
    val newFilter = filter.copy(filterQuery = newFilterQuery.toImmutableMap())
    val currentLocation = getSuggestPlace()
    val resultFilter = SearchFilter.Meal(newFilter, currentLocation)
    postSharedEvent(
        OnSuggestFilterEvent(
            filter = resultFilter,
            parentTab = parentTab,
        )
    )
}
