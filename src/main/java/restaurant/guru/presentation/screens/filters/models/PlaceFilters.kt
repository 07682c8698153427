/*
 * Turns the screen's list of PlacesFilters sections into typed lists for display, swaps a
 * section's option list, and flattens every section into a query-parameter map. Each helper finds
 * a section by its subtype with firstOrNull, so only the first section of each kind is used and a
 * missing section gives an empty result. toQueryMap first works out which type, meal and cuisine
 * ids the selected sets already cover, so those are not sent twice.
 */
package restaurant.guru.presentation.screens.filters.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.data.model.SetFilterResponse
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.filters.getCuisinesBySelectedSet
import restaurant.guru.domain.filters.getMealsBySelectedSet
import restaurant.guru.domain.filters.getTypesBySelectedSet
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector

/**
 * Joins values from different sources that share one query key; ids within one group use a bare
 * "," instead.
 */
private const val SEPARATOR = ", "

internal inline fun <reified T : Any> getFilterFromPlaceFilters(
    searchText: String = "",
    placesFilters: List<PlacesFilters>,
): ImmutableList<T> {
    // T::class is compared for exact equality, so the Filter::class branch matches only when T is
    // Filter itself, never a subclass; an unmatched T gives an empty list.
    return when (T::class) {
        Filter.FilterMeals::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Dishes }
                    as PlacesFilters.Dishes?)?.filters.orEmpty())
                .filter { it.name.startsWith(searchText, ignoreCase = true) }.toImmutableList()

        // Types are returned without the searchText prefix filter that the other option lists
        // apply.
        Filter.FilterTypes::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Types }
                    as PlacesFilters.Types?)?.filters.orEmpty())
                .toImmutableList()


        Filter.FilterDrinks::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Beverages }
                    as PlacesFilters.Beverages?)?.filters.orEmpty())
                .filter { it.name.startsWith(searchText, ignoreCase = true) }.toImmutableList()

        Filter.FilterCuisines::class -> ((placesFilters.firstOrNull { it is PlacesFilters.Kitchen }
                as PlacesFilters.Kitchen?)?.filters.orEmpty())
            .filter { it.name.startsWith(searchText, ignoreCase = true) }.toImmutableList()

        Filter.FilterSet::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Set } as PlacesFilters.Set?)?.filters.orEmpty())
                .filter { it.name.startsWith(searchText, ignoreCase = true) }.toImmutableList()

        // Price gives its selected values rather than its options, and ignores searchText.
        PriceFilterSelector::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Price } as PlacesFilters.Price?)?.selected.orEmpty()).toImmutableList()
        Filter::class ->
            ((placesFilters.firstOrNull { it is PlacesFilters.Features }
                    as PlacesFilters.Features?)?.filters.orEmpty())
                .filter { it.name.startsWith(searchText, ignoreCase = true) }.toImmutableList()

        else -> persistentListOf()
    } as ImmutableList<T>
}

/**
 * Returns a copy of the section holding the new options; sections not listed come back unchanged.
 */
fun PlacesFilters.setNewFilters(filters: List<Filter>) = when (this) {
    is PlacesFilters.Beverages -> copy(filters as List<Filter.FilterDrinks>)
    is PlacesFilters.Dishes -> copy(filters as List<Filter.FilterMeals>)
    is PlacesFilters.Features -> copy(filters)
    is PlacesFilters.Kitchen -> copy(filters as List<Filter.FilterCuisines>)
    is PlacesFilters.Set -> copy(filters)
    is PlacesFilters.Types -> copy(filters as List<Filter.FilterTypes>)
    else -> this
}

fun List<PlacesFilters>.toQueryMap(prefSetFilters : List<SetFilterResponse>): Map<String, String> {
    val query = mutableMapOf<String, String>()
    // Only ids of selected sets are expanded through prefSetFilters into the types, meals and
    // cuisines they include.
    val sets = (firstOrNull { it is PlacesFilters.Set } as PlacesFilters.Set?)?.selectedList.orEmpty()
    val setsIds = sets.map { it.id }
    // Duplicates across sets are harmless because these lists are only used for contains checks.
    val setCategories = setsIds.map { getTypesBySelectedSet(it,prefSetFilters) }.flatten()
    val setMeals = setsIds.map { getMealsBySelectedSet(it,prefSetFilters) }.flatten()
    val setCuisines = setsIds.map { getCuisinesBySelectedSet(it,prefSetFilters) }.flatten()

    (this.firstOrNull { it is PlacesFilters.Grid } as PlacesFilters.Grid?)?.grid?.apply {
        // A blank grid value adds no key.
        if (isNotBlank()) query["grid"] = this
    }
    // Selected types, meals and cuisines already covered by a selected set are left out
    val typesQuery = (this.firstOrNull { it is PlacesFilters.Types } as PlacesFilters.Types?)?.selectedList.orEmpty()
        .filter { !setCategories.contains(it.id) }
        .groupBy { it.key }
        .map { filter ->
            filter.key to filter.value.joinToString(",") { it.id }
        }.toMap()

    // Meal ids are grouped by key and joined, e.g. ids 3 and 7 under key "m" become "m" to "3,7".
    val mealsQuery = (this.firstOrNull { it is PlacesFilters.Dishes } as PlacesFilters.Dishes?)?.selectedList.orEmpty()
        .filter { !setMeals.contains(it.id) }
            .groupBy { it.key }
            .map { filter ->
        filter.key to filter.value.joinToString(",") { it.id }
    }.toMap()

    val cuisinesQuery = (this.firstOrNull { it is PlacesFilters.Kitchen } as PlacesFilters.Kitchen?)?.selectedList.orEmpty()
        .filter { !setCuisines.contains(it.id) }
        .groupBy { it.key }
        .map { filter ->
        filter.key to filter.value.joinToString(",") { it.id }
    }.toMap()

    // On a key clash between maps, the later map wins, so cuisines override meals and meals
    // override types.
    val selectedQuery = (typesQuery + mealsQuery + cuisinesQuery).filter { it.value.isNotBlank() }

    // Every other section, Grid included, adds its own key-value pairs; a repeated key is
    // appended, e.g. "a" then "b" gives "a, b".
    filterNot { it is PlacesFilters.Types || it is PlacesFilters.Dishes || it is PlacesFilters.Kitchen }.forEach { filter ->
        filter.filter().forEach { filters ->
            filters.value.apply {
                if (this.isNotBlank()) {
                    query[filters.key] = query[filters.key]?.let { "$it$SEPARATOR$this" } ?: this
                }
            }
        }
    }
    // Grouped ids are merged last, after the other sections' values, e.g. existing "5" plus "1,2"
    // gives "5, 1,2".
    selectedQuery.forEach { (key, value) ->
        query[key] = query[key]?.let { "$it$SEPARATOR$value" } ?: value
    }
    return query
}
