/*
 * Holds everything the place screen shows as one value: the loading state of the place, its
 * reviews and their filtered count, the filters, sort options, search text, dialog and
 * bottom-sheet state, and flags for expanded sections. Updates are made by copying the data class,
 * and INITIAL is the starting point.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.SortReview

/**
 * The four MutableState visibility flags are objects, not plain values, so copy() passes the same
 * instances to every new state unless they are given explicitly; writing to one shows up in every
 * copy.
 */
data class PlaceStoreState(
    val content: Resource<PlaceFullWidgetInfo>,
    val reviews: List<CommentUiInfo>,
    val reviewsByFilterCount: Int,
    val isReviewsLoading: Boolean,
    val isTagsFull: Boolean,
    val isRanksFull: Boolean,
    val isDescriptionFull: Boolean,
    val searchText: TextFieldValue,
    val isSchedule: Boolean,
    val areaFilter: CommentsFilter,
    val filters: List<CommentsFilter>,
    val placeDialogState: PlaceDialogState,
    val placeBottomSheetState: PlaceBottomSheetState,
    val isReviewed: Boolean,
    val isRemoveReviewVisible: Boolean,
    val idRemoveReview: Long?,
    val ratingSelected: Int?,
    val sortReviewList: ImmutableList<SortReview>,
    val isRatingFilterVisible: MutableState<Boolean> = mutableStateOf(true),
    val isSearchVisible: MutableState<Boolean> = mutableStateOf(true),
    val isPlatformVisible: MutableState<Boolean> = mutableStateOf(true),
    val isSortVisible: MutableState<Boolean> = mutableStateOf(true),
) {

    companion object {

        /**
         * Starts with the place loading, reviews loading and empty, sections collapsed, no filter,
         * rating or review marked for removal, and no dialog or sheet open. Because this is one
         * shared value, its four visibility flags are created once and shared by every state
         * copied from it.
         */
        val INITIAL = PlaceStoreState(
            content = Resource.Loading,
            reviews = emptyList(),
            reviewsByFilterCount = 0,
            isReviewsLoading = true,
            isTagsFull = false,
            isRanksFull = false,
            isDescriptionFull = false,
            searchText = TextFieldValue(),
            isSchedule = false,
            areaFilter = CommentsFilter.None(),
            filters = emptyList(),
            placeDialogState = PlaceDialogState.None,
            placeBottomSheetState = PlaceBottomSheetState.None,
            isReviewed = false,
            isRemoveReviewVisible = false,
            idRemoveReview = null,
            ratingSelected = null,
            sortReviewList = persistentListOf()
        )

    }

}
