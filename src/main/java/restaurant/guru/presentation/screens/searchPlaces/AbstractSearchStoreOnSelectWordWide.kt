/*
 * Reducer for picking a word-wide suggestion. It empties the restaurant query and shows the
 * suggestion's name in the place field. It also stores the suggestion as both the selection and
 * the last user search.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

/**
 * Accepts only the SuggestWordPlace subtype of SuggestPlace.
 */
internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onSelectWordWide(
    place: SuggestPlace.SuggestWordPlace
) = reduce {
    // Unlike onSelectCity, this clears the search text and leaves
    // previewPlaces untouched.
    state.copy(
        searchWidgetInfo = state.searchWidgetInfo.copy(
            searchRestaurants = TextFieldValue(),
            searchPlaces = TextFieldValue(place.name),
            suggestPlaceSelector = place,
            lastSearchByUser = place.name
        )
    )
}
