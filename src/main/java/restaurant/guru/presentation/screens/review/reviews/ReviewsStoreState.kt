/*
 * Holds the whole state of the reviews screen as one snapshot, plus five Compose visibility flags.
 * Plain fields change by building a new instance, while the flags are MutableState holders whose
 * value can be flipped in place to trigger recomposition. INITIAL is the starting value: content
 * loading, nothing loaded, no dialog or sheet open, and every nullable selection null.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.ReviewsPager
import restaurant.guru.domain.entity.TagRating
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.SortReview

/**
 * Because copy() passes the existing property values along, every copy shares the same five
 * MutableState objects and the same FocusRequester instead of getting fresh ones, so setting a
 * flag through one copy is seen through all of them.
 */
data class ReviewsStoreState(
    val content: Resource<Unit>,
    val review: List<CommentUiInfo>,
    val pager: ReviewsPager,
    val placeName: String,
    val ranks: ImmutableList<Pair<String, List<RestaurantCustomRankUi>>>,
    val counts: Long,
    val searchText: TextFieldValue,
    val searchFocusRequester: FocusRequester,
    val isEmptySearchByQuery: Boolean,
    val isSchedule: Boolean,
    val areaFilter: CommentsFilter,
    val filters: List<CommentsFilter>,
    val reviewsDialogState: ReviewsDialogState,
    val reviewsBottomSheetState: ReviewsBottomSheetState,
    val isRemoveReviewVisible: Boolean,
    val idRemoveReview: Long?,
    val ratingSelect: Int?,
    val sortReviewList: List<SortReview>,
    val tagName: String?,
    val tagRating: TagRating?,
    val agencies: Map<String, Agency>,

    val isTagVisible: MutableState<Boolean> = mutableStateOf(true),
    val isSearchVisible: MutableState<Boolean> = mutableStateOf(true),
    val isSortVisible: MutableState<Boolean> = mutableStateOf(true),
    val isPlatformVisible: MutableState<Boolean> = mutableStateOf(true),
    val isRatingFilterVisible: MutableState<Boolean> = mutableStateOf(true),
) {

    companion object {
        /**
         * Built once, so every state derived from it by copy shares its single FocusRequester and
         * flag holders. Arguments are positional and must follow the constructor order; the five
         * flags are omitted and start as true.
         */
        val INITIAL = ReviewsStoreState(
            Resource.Loading,
            emptyList(),
            ReviewsPager(),
            "",
            persistentListOf(),
            0,
            TextFieldValue(),
            FocusRequester(),
            false,
            false,
            CommentsFilter.None(),
            emptyList(),
            ReviewsDialogState.None,
            ReviewsBottomSheetState.None,
            false,
            null,
            null,
            emptyList(),
            null,
            null,
            emptyMap()
        )
    }
}
