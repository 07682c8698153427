/*
 * Stores a chosen suggested place as setPlace does, but shows the caller's filedValue as the
 * placeholder instead of the place's own name.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.setPlaceWithFiledValue(
    suggestPlace: SuggestPlace,
    filedValue: String
) = reduce {
    // Nothing ties filedValue to the place, so an empty string leaves the placeholder blank while
    // the place stays selected.
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            suggestPlaceSelector = suggestPlace,
            searchPlacesSelectedPlaceHolder = filedValue,
        )
    )
}
