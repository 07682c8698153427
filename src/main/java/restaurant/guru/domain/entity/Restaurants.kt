/*
 * Carries a list of restaurants with its total count and pager, plus the filter groups and display
 * strings that come with it, as one serializable value.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class Restaurants(
    val restaurantsCount: Int,
    val places: List<Restaurant>,
    val pager: RestaurantsPager,
    val agencies: List<String>,
    val meals: List<Filter.FilterMeals>,
    val hiddenMeals: List<String>,
    val features: List<Filter>,
    val types: List<Filter.FilterTypes>,
    val cuisines: List<Filter.FilterCuisines>,
    val sets: List<Filter.FilterSet>,
    val drinks: List<Filter.FilterDrinks>,
    val distance: Int,
    val customTypes: List<Filter>,
    val searchFiledTitle: String,
    val distanceUnit: String,
    val grid: String
) : Serializable
