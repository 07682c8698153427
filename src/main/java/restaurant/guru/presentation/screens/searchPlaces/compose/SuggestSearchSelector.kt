/*
 * Declares two constants, Place and Restaurants, with ordinals 0 and 1.
 */
package restaurant.guru.presentation.screens.searchPlaces.compose

enum class SuggestSearchSelector {
    Place,
    Restaurants,
}
