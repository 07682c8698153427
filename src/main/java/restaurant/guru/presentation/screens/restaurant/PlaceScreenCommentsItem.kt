/*
 * Composable list item that draws the review search, filter, sort and rating controls on the place
 * screen, then a gap below them. It reads every displayed value from screen.state and sends every
 * user action to screen.store. A change therefore reaches these controls only after the store
 * updates the screen's state and recomposition reads it again. The lazy item scope is taken only
 * as the receiver of with, and nothing inside uses it.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceSearchComments
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

class PlaceScreenCommentsItem (
    private val place: PlaceFullWidgetInfo,
    private val screen: PlaceScreen
) {
    @Suppress("unused")
    @Composable
    operator fun invoke(parentScope: LazyItemScope) = with(parentScope) {
        // isReviewsScreen is fixed to false, and All reviews always calls onAllReviews with true.
        // Search, sort and rating callbacks are passed as bound store method references rather
        // than lambdas.
        PlaceSearchComments(
            searchText = screen.state.searchText,
            isReviewsScreen = false,
            isSearchVisible = screen.state.isSearchVisible,
            isPlatformVisible = screen.state.isPlatformVisible,
            isSortVisible = screen.state.isSortVisible,
            isRatingFilterVisible = screen.state.isRatingFilterVisible,
            ratingSelected = screen.state.ratingSelected,
            areaFilter = screen.state.areaFilter,
            sortReviewList = screen.state.sortReviewList,
            filters = screen.state.filters,
            // Search text input is ignored on the place screen
            onSearchTextChange = { },
            onSearchButtonClick = screen.store::onSearchClick,
            onAllReviewsClick = { screen.store.onAllReviews(true) },
            onFilterClick = { screen.store.onFilterSelect(it) },
            onSortClick = screen.store::onSortReviewChanged,
            onRatingSelect = screen.store::onRatingSelect
        )
        SpacerHeight(height = MaterialTheme.dimens.dp25)
    }
}
