/*
 * Reads the search, filter, rating, sort and visibility values from screen.state and passes them,
 * with store callbacks, into PlaceSearchComments. Data moves from the state into the child. User
 * actions move back only through the callbacks into screen.store.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceSearchComments

@Composable
fun AnimatedVisibilityScope.PlaceSearchContent(screen: ReviewsScreen) {
    val searchText = screen.state.searchText
    val searchFocusRequester = screen.state.searchFocusRequester

    val areaFilter = screen.state.areaFilter
    val filters = screen.state.filters
    val isEmptySearchByQuery = screen.state.isEmptySearchByQuery
    val rating = screen.state.ratingSelect
    val sortReviews = screen.state.sortReviewList
    val isSearchVisible = screen.state.isSearchVisible
    val isSortVisible = screen.state.isSortVisible
    val isPlatformVisible = screen.state.isPlatformVisible
    val isRatingFilterVisible = screen.state.isRatingFilterVisible

    // These method references are remembered per store, so the same callback objects reach the
    // child across recompositions until the store changes.
    val onSearchClose = remember(screen.store) { screen.store::onSearchClose }
    val onSortClick = remember(screen.store) { screen.store::onSortReviewChanged }
    val onRatingSelect = remember(screen.store) { screen.store::onRatingSelect }
    // These two lambdas are keyed on screen rather than store, so a new screen object rebuilds
    // them even when its store is unchanged.
    val onSearchChange = remember(screen) { { text: TextFieldValue -> screen.store.onSearchChange(text) } }
    val onFilterSelect = remember(screen) { { filter: CommentsFilter -> screen.store.onFilterSelect(filter) } }

    // Each visibility flag is passed on its own, so the search, sort, platform and rating controls
    // can be shown or hidden independently.
    PlaceSearchComments(
        searchText = searchText,
        focusRequester = searchFocusRequester,
        isEmptySearchByQuery = isEmptySearchByQuery,
        ratingSelected = rating,
        areaFilter = areaFilter,
        sortReviewList = sortReviews,
        filters = filters,
        isSearchVisible = isSearchVisible,
        isPlatformVisible = isPlatformVisible,
        isSortVisible = isSortVisible,
        isRatingFilterVisible = isRatingFilterVisible,
        onSearchTextChange = onSearchChange,
        onSortClick = onSortClick,
        onFilterClick = onFilterSelect,
        onRatingSelect = onRatingSelect,
        onSearchClose = onSearchClose
    )
}
