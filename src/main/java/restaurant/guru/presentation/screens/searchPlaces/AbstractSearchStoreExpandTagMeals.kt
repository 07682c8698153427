/*
 * Expands the tag-meal section of the search state in one Orbit reduce step, copying the full
 * allTagMeals list into the visible tagMeals list.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.expandTagMeals() {
    reduce {
        // The nested copies leave every other state field unchanged; only these two widget fields
        // change.
        state.copy(
            searchRestaurantWidgetsInfo = state.searchRestaurantWidgetsInfo
                .copy(
                    tagMeals = state.searchRestaurantWidgetsInfo.allTagMeals,
                    showMoreTagMealsVisible = false,
                )
        )
    }
}
