/*
 * Tags which of two kinds a selected map point stands for; OnFiltersPointSelectedEvent carries it
 * as its state field.
 */
package restaurant.guru.presentation.screens.places.shared

enum class MapPointResult {
    Restaurants,
    Suggest,
}
