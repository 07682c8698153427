/*
 * Orbit intent step that runs when a suggested place is picked. It puts that place at the head of
 * the preview list without duplicates. Then, in one reduce, it writes the place's name into the
 * place field and stores the place as both the selection and the last user search.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onSelectCity(
    place: SuggestPlace
) {
    // State is read before reduce, and toMutableList gives a new list, so the stored immutable
    // previews stay unchanged until the copy below.
    val allPlaces = state.searchPlaceWidgetsInfo.previewPlaces.toMutableList()
    // Inserting at index 0 before distinctBy makes the new entry win over an older copy: previews
    // [B, A] plus A give [A, B].
    allPlaces.add(0, place)

    // The selected place goes first; later entries with the same id are dropped.
    val distinctPlaces = allPlaces.distinctBy { it.placeId }

    // Text, selection and previews are written in a single reduce, so they change together in one
    // new state.
    reduce {
        state.copy(
            searchWidgetInfo = state.searchWidgetInfo.copy(
                searchPlaces = TextFieldValue(place.name),
                suggestPlaceSelector = place,
                lastSearchByUser = place.name
            ),
            searchPlaceWidgetsInfo = state.searchPlaceWidgetsInfo.copy(
                previewPlaces = distinctPlaces.toImmutableList()
            )
        )
    }
}
