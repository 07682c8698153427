/*
 * Holds the search tab's suggestion widgets as one immutable value. Restaurants, groups, meals,
 * tag meals, sets, cuisines, types and word places each get a list. All of these except groups
 * also carry a matching all* list and a show-more flag. The last completed query text and a
 * first-search marker sit alongside them. Because it is a data class built from ImmutableList
 * fields, state changes come from copy calls rather than in-place edits, usually starting from
 * INITIAL.
 */
package restaurant.guru.presentation.screens.tab_search.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.domain.entity.search.SuggestTagMeal

/**
 * Groups is the one category with no all* list and no show-more flag, unlike the other seven. Only
 * isFirstSearchComplete has a default value, so every other field must be passed when this is
 * constructed.
 */
data class SearchRestaurantWidgetsInfo(
    val restaurants: ImmutableList<SuggestRestaurant>,
    val groups: ImmutableList<RestaurantGroupData>,
    val meals: ImmutableList<SuggestMeal>,
    val tagMeals: ImmutableList<SuggestTagMeal>,
    val sets: ImmutableList<SuggestSet>,
    val cuisines: ImmutableList<SearchCuisine>,
    val types: ImmutableList<SearchType>,
    val wordPlaces: ImmutableList<SuggestPlace.SuggestWordPlace>,
    val lastCompletedSearch: String,

    // all lists
    val allRestaurants: ImmutableList<SuggestRestaurant>,
    val allMeals: ImmutableList<SuggestMeal>,
    val allTagMeals: ImmutableList<SuggestTagMeal>,
    val allSets: ImmutableList<SuggestSet>,
    val allCuisines: ImmutableList<SearchCuisine>,
    val allTypes: ImmutableList<SearchType>,
    val allWordPlaces: ImmutableList<SuggestPlace.SuggestWordPlace>,

    val showMoreMealsVisible: Boolean,
    val showMoreTagMealsVisible: Boolean,
    val showMoreRestaurantsVisible: Boolean,
    val showMoreSetsVisible: Boolean,
    val showMoreCuisinesVisible: Boolean,
    val showMoreTypesVisible: Boolean,
    val showMoreWordPlacesVisible: Boolean,
    val isFirstSearchComplete: Boolean = false
) {
    companion object {
        /**
         * State before any search. Every list is empty through persistentListOf,
         * lastCompletedSearch holds no text, and every flag is false. isFirstSearchComplete is
         * also passed as false here, even though that is already its default.
         */
        val INITIAL = SearchRestaurantWidgetsInfo(
            restaurants = persistentListOf(),
            groups = persistentListOf(),
            meals = persistentListOf(),
            tagMeals = persistentListOf(),
            sets = persistentListOf(),
            cuisines = persistentListOf(),
            types = persistentListOf(),
            wordPlaces = persistentListOf(),
            lastCompletedSearch = "",
            allRestaurants = persistentListOf(),
            allMeals = persistentListOf(),
            allTagMeals = persistentListOf(),
            allSets = persistentListOf(),
            allCuisines = persistentListOf(),
            allTypes = persistentListOf(),
            allWordPlaces = persistentListOf(),
            showMoreMealsVisible = false,
            showMoreTagMealsVisible = false,
            showMoreRestaurantsVisible = false,
            showMoreSetsVisible = false,
            showMoreCuisinesVisible = false,
            showMoreTypesVisible = false,
            showMoreWordPlacesVisible = false,
            isFirstSearchComplete = false
        )
    }
}
