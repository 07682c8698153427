/*
 * Merges a search-suggestion response into the current search screen state and returns the updated
 * copy. invoke marks content as loaded and recomputes the search field's tints and empty flag. It
 * then rebuilds only the panel whose field is focused: restaurant-side categories get capped
 * preview lists, full lists and show-more flags, while places get per-kind capped lists for a
 * typed query. Focus and query are read from the state passed in, and the unfocused panel is
 * returned unchanged.
 */
package restaurant.guru.presentation.mapper.search

import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.search.Suggest
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_search.models.SearchPlaceWidgetsInfo
import restaurant.guru.presentation.screens.tab_search.models.SearchRestaurantWidgetsInfo
import restaurant.guru.presentation.screens.tab_search.models.SearchWidgetInfo
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.utils.resources.ResourceProvider

class SearchScreenMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    operator fun invoke(
        ui: SearchState,
        domain: Suggest
    ): SearchState {

        // Tag meals and places are not part of this union, so a response holding only those still
        // counts as empty for the empty flag.
        val allSearchedList =
            domain.sets + domain.meals + domain.types + domain.cuisines + domain.restaurants + domain.wordPlaces + domain.groups
        // The empty message depends only on the new response being empty.
        return ui.copy(
            content = Resource.Loaded(Unit),
            searchWidgetInfo = updateSearchWidgetInfo(ui.searchWidgetInfo, allSearchedList.isEmpty()),
            searchRestaurantWidgetsInfo = updateRestaurantsWidgetsInfoIfNeed(
                isNeedUpdate = ui.searchWidgetInfo.isRestaurantFocused,
                old = ui.searchRestaurantWidgetsInfo,
                domain = domain
            ),
            searchPlaceWidgetsInfo = updatePlacesWidgetsInfoIfNeed(
                isNeedUpdate = ui.searchWidgetInfo.isPlaceFocused,
                old = ui.searchPlaceWidgetsInfo,
                domain = domain,
                lastQuery = ui.searchWidgetInfo.searchPlaces.text
            ),
        )
    }

    /**
     * Each preview list is cut to its constant while the all-lists keep the whole response. For
     * example, 10 restaurants give 8 previews, 10 in allRestaurants and showMoreRestaurantsVisible
     * true. Groups and sets are never cut and have no show-more flag.
     */
    private fun updateRestaurantsWidgetsInfoIfNeed(
        isNeedUpdate: Boolean,
        old: SearchRestaurantWidgetsInfo,
        domain: Suggest
    ): SearchRestaurantWidgetsInfo = if (isNeedUpdate) old.copy(
        restaurants = domain.restaurants.take(SHORT_RESTAURANTS_ITEMS).toImmutableList(),
        groups = domain.groups.toImmutableList(),
        meals = domain.meals.take(SHORT_MEAL_ITEMS).toImmutableList(),
        tagMeals = domain.tagMeals.take(SHORT_MEAL_ITEMS).toImmutableList(),
        sets = domain.sets.toImmutableList(),
        cuisines = domain.cuisines.take(SHORT_ITEMS).toImmutableList(),
        types = domain.types.take(SHORT_MEAL_ITEMS).toImmutableList(),
        wordPlaces = domain.wordPlaces.take(SHORT_WORLD_PLACES_ITEMS).toImmutableList(),

        allRestaurants = domain.restaurants.toImmutableList(),
        allMeals = domain.meals.toImmutableList(),
        allTagMeals = domain.tagMeals.toImmutableList(),
        allSets = domain.sets.toImmutableList(),
        allTypes = domain.types.toImmutableList(),
        allCuisines = domain.cuisines.toImmutableList(),
        allWordPlaces = domain.wordPlaces.toImmutableList(),

        showMoreTypesVisible = domain.types.size > SHORT_MEAL_ITEMS,
        showMoreCuisinesVisible = domain.cuisines.size > SHORT_ITEMS,
        showMoreMealsVisible = domain.meals.size > SHORT_MEAL_ITEMS,
        showMoreTagMealsVisible = domain.tagMeals.size > SHORT_MEAL_ITEMS,
        showMoreRestaurantsVisible = domain.restaurants.size > SHORT_RESTAURANTS_ITEMS,
        showMoreWordPlacesVisible = domain.wordPlaces.size > SHORT_WORLD_PLACES_ITEMS,
        isFirstSearchComplete = true
    ) else old


    /**
     * Places are rebuilt only when the place field is focused; lastQuery is that field's text and
     * is stored as lastCompletedSearch.
     */
    private fun updatePlacesWidgetsInfoIfNeed(
        isNeedUpdate: Boolean,
        old: SearchPlaceWidgetsInfo,
        domain: Suggest,
        lastQuery: String,
    ): SearchPlaceWidgetsInfo = if (isNeedUpdate) {
        val topPlaces = buildList {
            // A blank query shows every place uncut.
            if (lastQuery.isNotBlank()) {
                // Limit how many places of each kind are shown for a typed query
                val shortPlaces = mutableListOf<SuggestPlace>()
                var countMall = 0
                var countIsland = 0
                var countCity = 0
                var countOther = 0

                domain.places.forEach { place ->
                    when (place) {
                        is SuggestPlace.SuggestCity -> {
                            // The counter is post-incremented, so its old value is compared: 0, 1
                            // and 2 pass, and the fourth city and later are skipped while the
                            // counter keeps rising. Malls and islands stop after two, other kinds
                            // after three.
                            if (countCity++ < 3) {
                                shortPlaces.add(place)
                            }
                        }

                        is SuggestPlace.SuggestMall -> {
                            if (countMall++ < 2) {
                                shortPlaces.add(place)
                            }
                        }

                        is SuggestPlace.SuggestIsland -> {
                            if (countIsland++ < 2) {
                                shortPlaces.add(place)
                            }
                        }

                        else -> {
                            if (countOther++ < 3) {
                                shortPlaces.add(place)
                            }
                        }
                    }
                }

                addAll(shortPlaces)
            } else {
                addAll(domain.places)
            }
        }
        // The show-more flag counts the whole response, not the per-kind caps. Four cities give
        // three shown places and a true flag, while two malls and one island give three shown
        // places and a false flag.
        old.copy(
            places = topPlaces.toImmutableList(),
            showMorePlacesVisible = domain.places.size > 3,
            allPlaces = domain.places.toImmutableList(),
            lastCompletedSearch = lastQuery,
        )
    } else old

    /**
     * Each leading icon is dark grey only while its field is unfocused and holds text, otherwise
     * grey_99. The empty flag can be true only for the focused restaurant field with typed text
     * and no results.
     */
    private fun updateSearchWidgetInfo(
        old: SearchWidgetInfo,
        isItemsEmpty: Boolean
    ): SearchWidgetInfo =
        old.copy(
            leadingIconRestaurantTint = if (!old.isRestaurantFocused && old.searchRestaurants.text.isNotEmpty()) darkGrey else grey_99,
            leadingIconPlaceTint = if (!old.isPlaceFocused && old.searchPlaces.text.isNotEmpty()) darkGrey else grey_99,
            searchEmptyMessage = resourceProvider.getString(R.string.suggest_search_empty),
            isSearchEmpty = old.isRestaurantFocused
                    && old.searchRestaurants.text.isNotEmpty() && isItemsEmpty
        )

    companion object {
        // Cuisines preview up to seven items.
        private const val SHORT_ITEMS = 7
        // Meals, tag meals and types each preview one item, so show more appears from the second.
        private const val SHORT_MEAL_ITEMS = 1
        private const val SHORT_RESTAURANTS_ITEMS = 8
        private const val SHORT_WORLD_PLACES_ITEMS = 6
    }
}
