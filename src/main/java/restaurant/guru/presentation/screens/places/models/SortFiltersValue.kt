/*
 * Enumerates the four place sort filter values, including UnSort.
 */
package restaurant.guru.presentation.screens.places.models

enum class SortFiltersValue {
    SortByName,
    SortByLevel,
    SortBySelected,
    UnSort;
}
