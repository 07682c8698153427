/*
 * Builds a tag-meal search filter whose query gets a sorting entry chosen from the store's current
 * suggested place, then hands it to the store as a shared event for its parent tab. The syntax
 * argument is not used, so no state is reduced and no side effect is posted.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.collections.immutable.toImmutableMap

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestTagMeal
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal class ApplyTagMealFilterAction(
    private val store: AbstractSearchStore,
    private val tagMeal: SuggestTagMeal
) {
    suspend operator fun invoke(syntax: SimpleSyntax<SearchState, CompositeEffect<*>>) {
        // The user's-location suggestion gets the smart-rating sort id; any other suggested place
        // gets the common-rating id.
        val sorting = if (store.getSuggestPlace() is SuggestPlace.SuggestUserLocation) {
            Sort.SmartRating.sortId
        } else {
            Sort.CommonRating.sortId
        }
        // toMutableMap makes a new map, so the original tagMeal query stays as it was; an existing
        // "sorting" key is overwritten.
        val newTagMeal = tagMeal.copy(
            filterQuery = tagMeal
                .filterQuery
                .toMutableMap()
                .apply {
                    put("sorting", sorting)
                }
                .toImmutableMap()
        )
        // The filter carries the same suggested place that decided the sorting above.
        val filter = SearchFilter.TagMeal(newTagMeal, store.getSuggestPlace())
        store.postSharedEvent(
            OnSuggestFilterEvent(
                filter,
                store.parentTab
            )
        )
    }
}
