/*
 * Builds the place header as one lazy list item and connects each header action to the matching
 * PlaceStore call. The expanded flag comes from state.isSchedule. Every callback is remembered, so
 * PlaceHeader keeps the same instances between recompositions.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.composable.PlaceHeader

@Composable
internal fun LazyItemScope.PlaceHeaderItem(screen: PlaceScreen, place: PlaceFullWidgetInfo) {
    val isMultiVenue = screen.state.isSchedule

    // Both handler objects are keyed on the store, so they are rebuilt only when a different store
    // is supplied.
    val placeRankClickHandler = remember(screen.store) { PlaceRankClickHandler(screen.store) }
    val groupClickHandler = remember(screen.store) { PlaceGroupClickHandler(screen.store) }

    PlaceHeader(
        info = place,
        expanded = isMultiVenue,
        onBack = remember(screen) { { screen.store.onBackClick() } },
        onShare = remember(screen) { { screen.store.createShareLink() } },
        onFavorite = remember(screen, place) {
            { screen.store.onWishlistClick(screen.placeId, place.isInWishList.value) }
        },
        onScheduleDialog = remember(screen) { { screen.store.onScheduleDialog(it) } },
        onAllReviews = remember(screen) { { screen.store.onAllReviews() } },
        onLeaveFeedback = remember(screen) { { screen.store.onLeaveFeedbackClick() } },
        onRankClick = placeRankClickHandler,
        onGroupClick = groupClickHandler,
    )
}
