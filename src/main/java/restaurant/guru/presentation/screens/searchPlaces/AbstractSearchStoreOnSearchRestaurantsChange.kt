/*
 * Orbit reducer that stores the text typed into the restaurant search field. It replaces only
 * searchRestaurants inside searchWidgetInfo and keeps every other state field as it was.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onSearchRestaurantsChange(
    value: TextFieldValue
) = reduce {
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            searchRestaurants = value
        )
    )
}
