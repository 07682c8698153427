/*
 * Holds the chosen cuisine, type and meal ids and a sorting string.
 */
package restaurant.guru.domain.entity

data class RestaurantsCurrentFilters(
    val cuisines: List<Int> = emptyList(),
    val types: List<Int> = emptyList(),
    val meals: List<Int> = emptyList(),
    val sorting: String = ""
)
