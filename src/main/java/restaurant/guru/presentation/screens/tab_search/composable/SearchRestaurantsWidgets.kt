/*
 * Builds the search-suggestion part of a lazy list from one SearchRestaurantWidgetsInfo snapshot.
 * For each non-empty category it adds a keyed title, that category's rows and a divider, in a
 * fixed order: types, cuisines, sets, meals, tag meals, restaurants (with groups) and word places.
 * Every title and row click is handed the shared SearchIntent, so this function only lays out
 * items and forwards the user's choices. When the first search has completed and all seven checked
 * lists are empty, a centered not-found message quoting lastSearch is added. Being an extension on
 * LazyListScope, it must be called from a lazy list's content block.
 */
package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestType
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestCuisineWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestGroupWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestMealWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestRestaurantWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestSetWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestTagMealWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestTypeWidget
import restaurant.guru.presentation.screens.searchPlaces.compose.SuggestWordWideWidget
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.tab_search.models.ItemType
import restaurant.guru.presentation.screens.tab_search.models.SearchRestaurantWidgetsInfo
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Section keys such as "allEmpty", "types" and "sets" are fixed strings. Lazy list keys must be
 * unique within the list, so these must not clash with each other or with the type ids used as row
 * keys below.
 */
fun LazyListScope.restaurantsContent(
    intent: SearchIntent,
    info: SearchRestaurantWidgetsInfo,
    lastSearch: String
) {
    // Search not found
    if (info.isFirstSearchComplete
        && info.types.isEmpty()
        && info.cuisines.isEmpty()
        && info.sets.isEmpty()
        && info.meals.isEmpty()
        && info.tagMeals.isEmpty()
        && info.restaurants.isEmpty()
        && info.wordPlaces.isEmpty()
    ) item("allEmpty") {
        // Результаты поиска ничего не нашли
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.dp16),
            contentAlignment = Alignment.Center
        ) {
            // The formatted message quotes lastSearch, the parameter, not
            // info.lastCompletedSearch, so it shows whatever query the caller passes in.
            Text(
                text = stringResource(R.string.suggest_not_found, lastSearch),
                color = color204,
                textAlign = TextAlign.Center,
                style = typography.bodyMnormalRoboto
            )
        }
    }

    // Caterogies
    val types = info.types
    if (types.isNotEmpty()) {

        // Every section uses this same title widget. Only the ItemType and the matching showMore
        // flag tell the sections apart, so both must be changed together when a section is added
        // or renamed.
        item(key = "types") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.suggest_types),
                type = ItemType.Types,
                showMore = info.showMoreTypesVisible
            )
        }

        // Only this section keys its rows, using each type's id, so two types with the same id
        // would produce a duplicate-key failure. The type is captured per row, so the click
        // applies the filter that row shows.
        items(types.size, key = { types[it].id }) { index: Int ->
            val type = types[index]
            SuggestTypeWidget(
                item = type,
                onClick = {
                    intent.onApplyTypeFilter(type)
                }
            )
        }

        // This divider is unkeyed and closes the section. It is emitted only when at least one
        // type exists.
        item { HorizontalDivider() }
    }

    val cuisines = info.cuisines
    if (cuisines.isNotEmpty()) {

        item(key = "cuisines") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.suggest_cuisines),
                type = ItemType.Cuisines,
                showMore = info.showMoreCuisinesVisible
            )
        }

        // These rows have no key, so they are tracked by position. If the cuisine order changes
        // between snapshots, row state follows the index rather than the cuisine.
        items(cuisines.size) { index ->
            val cuisine = cuisines[index]
            SuggestCuisineWidget(
                item = cuisine,
                onClick = { intent.onApplyCuisineFilter(cuisine) }
            )
        }

        item { HorizontalDivider() }
    }

    val sets = info.sets
    if (sets.isNotEmpty()) {
        item(key = "sets") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.collections),
                type = ItemType.Sets,
                showMore = info.showMoreSetsVisible
            )
        }

        items(sets.size) { index ->
            val set = sets[index]
            SuggestSetWidget(
                set = set,
                onClick = {
                    intent.onApplySetFilter(set)
                }
            )
        }

        item { HorizontalDivider() }
    }

    val meals = info.meals
    if (meals.isNotEmpty()) {
        item(key = "meals") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.suggest_meals),
                type = ItemType.Meals,
                showMore = info.showMoreMealsVisible
            )
        }

        items(meals.size) { index ->
            val meal = meals[index]
            SuggestMealWidget(
                meal = meal,
                onClick = { intent.onApplyMealFilter(meal) }
            )
        }

        item { HorizontalDivider() }
    }

    val tagMeals = info.tagMeals
    if (tagMeals.isNotEmpty()) {
        item(key = "tagMeals") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.restaurant_features),
                type = ItemType.TagMeals,
                showMore = info.showMoreTagMealsVisible
            )
        }

        items(tagMeals.size) { index ->
            val meal = tagMeals[index]
            SuggestTagMealWidget(
                item = meal,
                onClick = {
                    intent.onApplyTagMealFilter(meal)
                }
            )
        }

        item { HorizontalDivider() }
    }

    val restaurants = info.restaurants
    if (restaurants.isNotEmpty()) {

        item(key = "restaurants") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.suggest_restaurants),
                type = ItemType.Restaurants,
                showMore = info.showMoreRestaurantsVisible
            )
        }

        // Restaurant Groups
        val groups = info.groups
        // Groups are listed before the restaurants, under the restaurants title, and only inside
        // this branch. A snapshot with groups but no restaurants therefore shows no groups at all.
        items(groups.size) { index ->
            val group = groups[index]
            SuggestGroupWidget(
                item = group,
                onClick = {
                    intent.onOpenGroupFilter(group)
                }
            )
        }

        // Restaurants
        items(restaurants.size) { index ->
            val suggestRestaurant = restaurants[index]
            // Each restaurant row opens its own suggestion through onOpenRestaurantFilter. Word
            // places of restaurant type also reach this handler further down.
            SuggestRestaurantWidget(
                restaurant = suggestRestaurant,
                onClick = {
                    intent.onOpenRestaurantFilter(suggestRestaurant)
                }
            )
        }

        item { HorizontalDivider() }
    } else if (info.lastCompletedSearch.isNotEmpty()) {
        // When there are no restaurants but a search has already completed, a bare divider is
        // still added. For example, with lastCompletedSearch = "pizza" and an empty restaurants
        // list, this divider separates the earlier sections from the word places that follow.
        item { HorizontalDivider() }
    }

    val wordWides = info.wordPlaces
    // Word places come last and have no trailing divider, unlike every section above.
    if (wordWides.isNotEmpty()) {
        item(key = "wordWides") {
            SuggestItemsTitleWidget(
                intent = intent,
                title = stringResource(R.string.suggest_word_laces),
                type = ItemType.WordPlaces,
                showMore = info.showMoreWordPlacesVisible
            )
        }

        items(wordWides.size) { index ->
            val place = wordWides[index]
            SuggestWordWideWidget(
                place = place,
                onClick = {
                    if (place.type == SuggestType.RESTAURANT.type) {
                        // A place whose type string equals SuggestType.RESTAURANT.type is routed
                        // to the same handler as restaurant rows. Any other type goes to
                        // onSelectWordWide instead.
                        intent.onOpenRestaurantFilter(place)
                    } else {
                        intent.onSelectWordWide(place)
                    }
                }
            )
        }
    }
}
