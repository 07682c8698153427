/*
 * Enumerates eight item kinds as plain constants, with no data or behaviour attached.
 */
package restaurant.guru.presentation.screens.tab_search.models

enum class ItemType {
    Sets,
    Meals,
    TagMeals,
    Restaurants,
    Types,
    Cuisines,
    WordPlaces,
    Places
}
