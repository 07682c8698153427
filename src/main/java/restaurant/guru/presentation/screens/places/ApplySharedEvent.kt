/*
 * Applies a filters-changed event to the places screen. The event's restaurants become place
 * widgets, with rating visibility read from the rating selector's current value, and its pager
 * replaces the stored one.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.places.shared.OnFiltersChangedEvent
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.utils.SharedEvent

internal suspend fun AbstractPlacesStore.applySharedEvent(
    syntax: SimpleSyntax<PlacesStoreState, CompositeEffect<*>>,
    sharedEvent: SharedEvent
) = syntax.reduce {
    // Any other SharedEvent type fails this cast with ClassCastException, so callers must pass
    // only OnFiltersChangedEvent.
    val event = sharedEvent as OnFiltersChangedEvent
    state.copy(
        places = restaurantsToPlaceWidgets.invokeNew(
            restaurants = event.places,
            isRatingVisible = filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value,
        ),
        pager = event.pager,
        timeFilterWidgetInfo = if (state.timeFilterWidgetInfo == TimeFilterWidgetInfo.INITIAL) {
            // Generated only while the info is still INITIAL; later events keep the existing time
            // filter info.
            genTimeFilterWidgetInfo()
        } else {
            state.timeFilterWidgetInfo
        },
    )
}
