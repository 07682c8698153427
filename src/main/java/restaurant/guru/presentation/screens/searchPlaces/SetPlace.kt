/*
 * Stores a chosen suggested place in the search widget state and shows that place's name as the
 * place placeholder.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.setPlace(
    suggestPlace: SuggestPlace
) = reduce {
    // Other widget fields, including the restaurant query and its placeholders, keep their current
    // values.
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            suggestPlaceSelector = suggestPlace,
            searchPlacesSelectedPlaceHolder = suggestPlace.name
        )
    )
}
