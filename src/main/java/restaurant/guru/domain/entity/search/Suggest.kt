/*
 * Gathers every kind of suggestion result into one Serializable value, holding one list per
 * category.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable
import restaurant.guru.domain.entity.RestaurantGroupData

data class Suggest(
    val restaurants: List<SuggestRestaurant>,
    val groups: List<RestaurantGroupData>,
    val meals: List<SuggestMeal>,
    val tagMeals: List<SuggestTagMeal>,
    val sets: List<SuggestSet>,
    val places: List<SuggestPlace>,
    val types: List<SearchType>,
    val cuisines: List<SearchCuisine>,
    val wordPlaces: List<SuggestPlace.SuggestWordPlace>,
) : Serializable
