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
    reduce {
        // Unchecked cast: any other SharedEvent type throws ClassCastException, so callers must
        // pass only OnFiltersPointSelectedEvent.
        val pointEvent = event as OnFiltersPointSelectedEvent
        // The radius becomes the camera zoom. The search field and placeOnMap both take
        // store.placeOnMap, and the widget collapses.
        state.copy(
            searchWidgetInfo = state.searchWidgetInfo.copy(
                currentLocation = SuggestPlace.SuggestMapPoint(
                    coordinates = pointEvent.location,
                    cameraZoom = pointEvent.radius,
                ),
                searchRestaurants = TextFieldValue(store.placeOnMap),
                isLocationSelected = true,
                isExpanded = false,
                placeOnMap = store.placeOnMap,
            )
        )
    }
}
