/*
 * Folds a shared event into the search state. A point picked on the filters map becomes the
 * selected suggest place, and the place search field shows the store's placeOnMap text.
 */
package restaurant.guru.presentation.screens.searchPlaces

import androidx.compose.ui.text.input.TextFieldValue

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnFiltersPointSelectedEvent
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.utils.SharedEvent

suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.reduceWithSharedEvent(
    event: SharedEvent,
    store: AbstractSearchStore,
) {
    // reduce swaps in the copied state as a whole, and every other field of searchWidgetInfo keeps
    // its value.
    reduce {
        // Only an OnFiltersPointSelectedEvent may be passed here. The as cast throws
        // ClassCastException for any other SharedEvent, and that error surfaces inside reduce.
        val pointEvent = event as OnFiltersPointSelectedEvent
        // The point keeps the event's radius. The place search field and the selected-place
        // placeholder both take store.placeOnMap.
        state.copy(
            searchWidgetInfo = state.searchWidgetInfo.copy(
                suggestPlaceSelector = SuggestPlace.SuggestMapPoint(
                    location = pointEvent.location,
                    radiusFilterSelector = pointEvent.radius,
                ),
                searchPlaces = TextFieldValue(store.placeOnMap),
                searchPlacesSelectedPlaceHolder = store.placeOnMap,
            )
        )
    }
}
