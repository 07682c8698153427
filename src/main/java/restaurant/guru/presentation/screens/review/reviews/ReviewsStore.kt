/*
 * Runs the reviews screen for one place. It reads the place source and snippet keys from the
 * injected Bundle, follows the cached place, and loads paged reviews through ReviewInteractor
 * using the current search text, sort, rating, area filter and meal. Most state changes go through
 * orbit intent and reduce blocks, but a few visibility flags on the state are written directly.
 * Search text goes into a MutableStateFlow that is debounced before it triggers a reload, and each
 * sort, rating or filter change ends in a fresh first-page load. Comment actions route to voting,
 * the add-review screen, dialogs, reply loading and deletion, and the last two edit the nested
 * review tree without reloading.
 */
package restaurant.guru.presentation.screens.review.reviews

import android.os.Build
import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.domain.entity.RatingType
import restaurant.guru.domain.entity.ReviewsPager
import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.models.review.toUi
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.places.models.PlaceRankType
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByRankEvent
import restaurant.guru.presentation.screens.restaurant.shared.UpdateComments
import restaurant.guru.presentation.screens.review.add_review.AddReviewScreen
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.models.SortReview
import restaurant.guru.presentation.screens.review.models.SortReviewType
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentsIntent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabs
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler
import restaurant.guru.utils.SharedEvent
import timber.log.Timber

/**
 * Built through Factory with the screen's Bundle. That Bundle is read during construction and
 * rewritten by onShowAllReviewClick, so later reads of reviewSource see the replacement source.
 */
class ReviewsStore @AssistedInject constructor(
    private val reviewInteractor: ReviewInteractor,
    private val authInteractor: AuthInteractor,
    internal val restaurantInteractor: RestaurantInteractor,
    private val commentVoteHandler: CommentVoteHandler,
    @Assisted private val bundle: Bundle
) : BaseStore<ReviewsStoreState>(), PlaceCommentsIntent {

    /**
     * MICHELIN is compared case-insensitively with agency type names so that agency is left out of
     * the filters; the other three constants are Bundle keys.
     */
    companion object {
        private const val MICHELIN = "michelin"
        private const val SOURCE_KEY = "SOURCE_KEY"
        private const val SOURCE_WORD_KEY = "SOURCE_WORD_KEY"
        private const val SOURCE_REVIEW_ID_KEY = "SOURCE_REVIEW_ID_KEY"
    }

    /**
     * Read from the bundle again on every access, so a source put there by onShowAllReviewClick
     * takes effect at once. The Bundle must hold a ReviewSource under SOURCE_KEY, otherwise the
     * cast fails; API 33 and above use the typed overload.
     */
    private val reviewSource: ReviewSource
        get() {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getSerializable(SOURCE_KEY, ReviewSource::class.java)
                }
                else -> {
                    bundle.getSerializable(SOURCE_KEY)
                }
            } as ReviewSource
        }

    override val initialState: ReviewsStoreState
        get() = ReviewsStoreState.INITIAL

    /**
     * Set and cleared by onCompositionReady and onCompositionDisposed; requestFocus waits for it
     * before touching the focus requester.
     */
    private var composeReadyForRequestFocus = false

    /**
     * Sent as the meals argument of every getReviews call; onShowAllReviewClick clears it.
     */
    internal var mealId: String? = null

    /**
     * Drives the pipeline in init. Every change toggles sort and rating visibility at once. After
     * 800 ms of quiet, values of length 1 or 2 are dropped, empty text reloads normally, and three
     * or more characters reload with byQuery set. For example, typing "pi" and pausing loads
     * nothing, while "piz" loads page 1 by query.
     */
    private val searchText = MutableStateFlow("")
    /**
     * Computed once at construction; onShowAllReviewClick keeps the same placeId, so this value
     * stays valid after the source is replaced.
     */
    private val placeId: Long = reviewSource.placeId

    /**
     * Both snippet values come from the bundle in init, go into every getReviews call, and are
     * nulled when all reviews are shown.
     */
    internal var snippetReviewId: String?
    internal var snippetWord: String?

    init {
        snippetReviewId = bundle.getString(SOURCE_REVIEW_ID_KEY)
        snippetWord = bundle.getString(SOURCE_WORD_KEY)
        // Applies the setup for the current source before any reviews are requested.
        setScreenBySource()
        // collectLatest keeps collecting the cached place, which is keyed by placeId and the
        // parent tab's ordinal, so every emission is passed to applyRestaurant.
        intent {
            restaurantInteractor
                .fetchCachePlace(placeId, reviewSource.parentTab.ordinal)
                .collectLatest { applyRestaurant(it) }
        }
        // Reload reviews once the search input settles
        searchText
            .onEach(::updateUiBySearchChange)
            .debounce(800)
            .filter { it.isEmpty() || it.length >= 3 }
            .onEach { load(byQuery = it.length >= 3) }
            .launchIn(viewModelScope)
    }

    /**
     * Voting is delegated together with the whole current review tree; CommentVoteHandler decides
     * how the tree is searched and updated.
     */
    override fun onCommentLikeClick(commentId: Long) {
        commentVoteHandler.isLikeClick(commentId, state.review)
    }

    override fun onCommentDisLikeClick(commentId: Long) {
        commentVoteHandler.isDislikeClick(commentId, state.review)
    }

    /**
     * Editing reuses add-review navigation with cid set to the comment id, so the form is
     * prefilled from this comment.
     */
    override fun onCommentEditClick(data: CommentUiInfo) {
        onAddReview(cid = data.commentId, review = data)
    }

    /**
     * A reply passes the tapped comment id as both replyId and parentId.
     */
    override fun onCommentCommentingClick(commentId: Long) {
        onAddReview(replyId = commentId, parentId = commentId)
    }

    override fun onCommentMoreClick(data: CommentUiInfo) {
        openDialog(ReviewsDialogState.ReviewsReviewMoreDialog(data))
    }

    override fun onCommentFullReviewClick(data: CommentUiInfo) {
        intent { toggleCommentFull(data) }
    }

    /**
     * Loads up to childsCnt replies of the tapped comment and swaps in only that entry's child
     * list. The rest of the tree is left as it is.
     */
    override fun onCommentFullReviewCommentsClick(data: CommentUiInfo) {
        intent {
            loadAsResource(
                reviewInteractor.getReviewComments(
                    objectId = placeId,
                    parentId = data.commentId,
                    limit = data.childsCnt
                ),
                dataMapper = { it }
            ) { prev, result ->
                when (result) {
                    is Resource.Loaded -> {
                        state.copy(
                            content = Resource.Loaded(Unit),
                            review = state.review.map { info ->
                                when {
                                    // Only top-level entries are compared here, and the matched
                                    // entry is replaced by the tapped copy with the replies
                                    // loaded.
                                    info.commentId == data.commentId -> {
                                        data.copy(
                                            isShowComments = true,
                                            child = result.data.map { it.toUi(objectId = placeId) }
                                        )
                                    }
                                    else -> info
                                }
                            }
                        )
                    }
                    is Resource.Loading -> state.copy(content = prev.content)
                    is Resource.Error -> {
                        // A failed reply load replaces the whole screen content with the error.
                        Timber.e(result.error)
                        state.copy(content = result)
                    }
                }
            }
        }
    }

    override fun onCommentRemoveClick(commentId: Long) {
        showDeleteReviewDialog(commentId)
    }

    override fun onCommentPhotoClick(id: Long, photo: String) {
        onShowReviewPhotos(id, photo)
    }

    fun hideTabs() {
        postSharedEvent(OnHideShowTabs(isTabs = false))
    }

    fun showTabs() {
        postSharedEvent(OnHideShowTabs(isTabs = true))
    }

    /**
     * Page 1 replaces the list and later pages append to it. Two guards drop requests before any
     * intent starts. Example: after load(3), a second load(3) returns at once, while load(1)
     * always passes both guards.
     */
    fun load(page: Int = 1, byQuery: Boolean = false) {
        // Drops a repeated non-query request for the same page above 1. prevPage is recorded
        // before the request finishes, so a second trigger for that page while it loads is
        // ignored.
        if (
            byQuery.not() &&
            prevPage > 1 &&
            page == prevPage
        ) {
            return
        }

        // Once the last page is reached (current == max and above 1), non-query loads stop here
        // for every page above 1; page 1 reloads still pass.
        if (
            byQuery.not() &&
            page > 1 &&
            state.pager.current == state.pager.max &&
            state.pager.current > 1
        ) {
            return
        }

        // Recorded before the intent so the first guard already sees it while this request is in
        // flight.
        prevPage = page
        // onSortReviewChanged leaves at most one sort selected. Its type becomes the withPhoto or
        // bylang flag, each sent as 1 or null.
        val sort = state.sortReviewList.firstOrNull { it.isSelected }?.type
        intent {
            // The query is read from state.searchText, not from the debounced value, and is sent
            // only when it has three or more characters. ignoreIsEmpty follows byQuery.
            loadAsResource(
                reviewInteractor.getReviews(
                    id = placeId,
                    query = state.searchText.text.takeIf { it.length >= 3 },
                    page = page,
                    withPhoto = if (sort == SortReviewType.WithPhoto) 1 else null,
                    bylang = if (sort == SortReviewType.Language) 1 else null,
                    negativeSort = null,
                    agencies = state.areaFilter.filter,
                    ratings = state.ratingSelect?.toFloat(),
                    meals = mealId,
                    ignoreIsEmpty = byQuery,
                    snippetWord = snippetWord,
                    snippetReviewId = snippetReviewId
                ),
                dataMapper = { it },
            ) { prev, result ->
                when (result) {
                    is Resource.Loaded -> {
                        // A null payload keeps the current list and only sets
                        // isEmptySearchByQuery.
                        result.data
                            ?.let { reviews ->
                                val filters = reviews.agencies
                                    .filterNot { it.type.name.equals(MICHELIN, ignoreCase = true) }
                                    .mapNotNull { source ->
                                        RatingType.entries
                                            .find { it.sortId == source.type.name }
                                            ?.let {
                                                // Agencies whose type name matches a RatingType
                                                // sortId become Rating filters, and a None filter
                                                // always goes first. For example, agencies
                                                // [michelin, a known type, an unknown type] give
                                                // [None, Rating(known)].
                                                CommentsFilter.Rating(
                                                    ratingType = it,
                                                    reviewsCount = source.count,
                                                    rating = source.rating,
                                                    linkName = source.linkName,
                                                    linkOnAgencyReviews = source.linkOnAgencyReviews
                                                )
                                            }
                                    }.toMutableList<CommentsFilter>().apply {
                                        add(0, CommentsFilter.None())
                                    }

                                state.copy(
                                    content = Resource.Loaded(Unit),
                                    review = if (page == 1) {
                                        // snippetReviewId is passed to toUi on both the replace
                                        // and the append path.
                                        reviews.review.map { it.toUi(placeId, snippetReviewId) }
                                    } else {
                                        state.review + reviews.review.map { it.toUi(placeId, snippetReviewId) }
                                    },
                                    pager = if (reviews.review.isNotEmpty()) {
                                        // On an empty page, current is set to the requested page,
                                        // which the end-of-list guard in load compares with max.
                                        reviews.pager
                                    } else {
                                        reviews.pager.copy(current = page)
                                    },
                                    counts = reviews.counts,
                                    areaFilter = filters.firstOrNull {
                                        // The selected area filter is kept by matching its filter
                                        // value, taking the fresh instance with new counts. If it
                                        // is gone from the list, the old selection stays.
                                        it.filter == state.areaFilter.filter
                                    } ?: state.areaFilter,
                                    filters = filters,
                                    isEmptySearchByQuery = false
                                )
                            } ?: state.copy(isEmptySearchByQuery = true)
                    }
                    is Resource.Loading -> {
                        // Only page 1 shows the loading state; later pages keep the list on screen
                        // while they load.
                        when (page) {
                            1 -> state.copy(content = Resource.Loading)
                            else -> state
                        }
                    }
                    is Resource.Error -> {
                        Timber.e(result.error)
                        state.copy(content = result)
                    }
                }
            }
        }
    }

    fun onBackClick() {
        intent { navigateUp() }
    }

    fun onSearchChange(text: TextFieldValue) {
        intent {
            reduce {
                // Written inside the same reduce as state.searchText, so the flow and the state
                // change together.
                searchText.value = text.text
                state.copy(searchText = text)
            }
        }
    }

    fun onSearchClose() {
        // An empty value passes the pipeline filter, so the unfiltered list reloads after the
        // debounce.
        onSearchChange(TextFieldValue())
    }

    /**
     * Toggles the tapped sort and clears all the others. Example: with [Photo selected, Language],
     * tapping Language gives [Photo, Language selected]; tapping it again selects nothing. Search
     * visibility is then recomputed.
     */
    fun onSortReviewChanged(sortReview: SortReview) {
        val updatedBottomSheet = state.sortReviewList.toMutableList()
        val index = updatedBottomSheet.indexOf(
            updatedBottomSheet.firstOrNull { it.type == sortReview.type }
        )
        updatedBottomSheet[index] = updatedBottomSheet[index].copy(
            isSelected = updatedBottomSheet[index].isSelected.not()
        )
        val sorts = updatedBottomSheet.mapIndexed { i, sortReview ->
            if (i == index) sortReview else sortReview.copy(isSelected = false)
        }
        updateSearchVisibleState(state.ratingSelect, sorts)
        // load is chained to the end of the intent, so it reads the updated sort list from state.
        intent { sortReviewChanged(sorts) }.invokeOnCompletion { load() }
    }

    fun onRatingSelect(rating: Int?) {
        // Choosing the current rating again returns early and skips a reload; null clears the
        // rating.
        if (rating == state.ratingSelect) return
        updateSearchVisibleState(rating, state.sortReviewList)
        intent { selectRating(rating) }.invokeOnCompletion { load() }
    }

    fun onFilterSelect(filter: CommentsFilter) {
        if (filter == state.areaFilter) return
        // Clears the list and resets the pager before loading. load runs inside this intent after
        // reduce, so it sees the new areaFilter.
        intent {
            reduce {
                state.copy(
                    review = emptyList(),
                    pager = ReviewsPager(),
                    areaFilter = filter
                )
            }
            load()
        }
    }

    fun onWebsiteClick(url: String) {
        intent { websiteClick(url) }
    }

    /**
     * With no arguments this opens a new review. cid turns it into an edit, and parentId with
     * replyId turns it into a reply. The score is truncated to Int.
     */
    fun onAddReview(
        parentId: Long? = null, replyId: Long? = null, cid: Long? = null,
        review: CommentUiInfo? = null
    ) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    AddReviewScreen(
                        AddReviewIncoming(
                            objectId = placeId.toString(),
                            objectType = ReviewObjectType.Restaurant,
                            title = state.placeName,
                            cid = cid,
                            parentId = parentId,
                            replyId = replyId,
                            author = review?.author,
                            score = review?.score?.toInt(),
                            photos = review?.photos.orEmpty(),
                            content = review?.review.orEmpty()
                        )
                    )
                )
            )
        }
    }

    /**
     * ListBest posts an event and sends a city suggestion sorted by common rating, using countryId
     * when cityId is blank. Other ranks need a setId or cityId; a rank with neither returns
     * without navigating.
     */
    fun onRankClick(rank: RestaurantCustomRankUi) {
        when {
            rank.rankType == PlaceRankType.ListBest -> {
                postSharedEvent(ShowSuggestByRankEvent())
                restaurantInteractor.sendSuggestByRank(
                    OnSuggestFilterEvent(
                        filter = SearchFilter.Set(
                            set = SuggestSet(
                                filterQuery = persistentMapOf(
                                    "sorting" to Sort.CommonRating.sortId,
                                    "all_places" to "0"
                                )
                            ),
                            suggestPlace = SuggestPlace.SuggestCity(
                                locationId = rank.cityId.ifBlank { rank.countryId },
                                cityName = rank.cityName
                            )
                        ),
                        parentTab = ParentSearchTab.Search
                    )
                )
            }
            rank.setId.isNotBlank() || rank.cityId.isNotBlank() -> {
                intent { showRankSuggestions(rank) }
            }
            else -> return
        }

        // Reached only after one of the two handled branches, and navigates only when the screen
        // was opened from the Search tab.
        if (reviewSource.parentTab == ParentSearchTab.Search) {
            intent { navigateToPlaces() }
        }
    }

    fun openDialog(dialogState: ReviewsDialogState) {
        // Inside intent, this is the intent's receiver, so this calls the scope-level openDialog
        // rather than this method again.
        intent { this.openDialog(dialogState) }
    }

    fun onDismissDialog() {
        intent { dismissDialog() }
    }

    fun showBottomSheet(reviewsBottomSheetState: ReviewsBottomSheetState) {
        intent { this.showBottomSheet(reviewsBottomSheetState) }
    }

    /**
     * Success and loading both keep the previous content; only an error replaces it.
     */
    fun onReportProblemClick(commentId: String, comment: String, cause: String) {
        intent {
            loadAsResource(
                reviewInteractor.reportProblem(
                    objectId = commentId,
                    comment = comment,
                    cause = cause,
                    complainObjectType = ComplainObjectType.Review
                ),
                dataMapper = { }
            ) { prev, result ->
                when (result) {
                    is Resource.Loaded -> state.copy(content = prev.content)
                    is Resource.Loading -> state.copy(content = prev.content)
                    is Resource.Error -> {
                        Timber.e(result.error)
                        state.copy(content = result)
                    }
                }
            }
        }
    }

    fun showDeleteReviewDialog(id: Long) {
        intent { this.showDeleteReviewDialog(id) }
    }

    fun onApplyDeleteReviewClick() {
        // Does nothing when no deletion is pending. Loading hides the confirmation and clears the
        // id, and success prunes the comment from the tree at any depth without a reload.
        state.idRemoveReview?.let { id ->
            intent {
                loadAsResource(
                    authInteractor.userDeleteReview(id),
                    dataMapper = { }
                ) { _, result ->
                    when (result) {
                        is Resource.Loaded -> {
                            state.copy(
                                review = state.review.mapNotNull { removeReviewIfCan(it, id) }
                            )
                        }
                        is Resource.Loading -> state.copy(isRemoveReviewVisible = false, idRemoveReview = null)
                        is Resource.Error -> {
                            Timber.e(result.error)
                            state.copy(content = result)
                        }
                    }
                }
            }
        }
    }

    fun onCancelDeleteReview() {
        intent { cancelDeleteReview() }
    }

    fun onCompositionReady() {
        composeReadyForRequestFocus = true
    }

    fun onCompositionDisposed() {
        composeReadyForRequestFocus = false
    }

    fun onShowReviewPhotos(
        id: Long,
        url: String
    ) {
        // An id not found anywhere in the tree does nothing. Missing photo sizes become 0.
        searchReview(state.review, id)?.let { data ->
            val medias = data.photos.map { photo ->
                MediaWidgetInfo(
                    id = photo.id,
                    height = photo.height ?: 0,
                    width = photo.width ?: 0,
                    contentPath = photo.uri,
                    agency = data.author,
                    isPhoto = true
                )
            }

            // Is -1 when url matches no photo. The medias are cached under the review id before
            // the viewer opens.
            val startPage = medias.indexOfFirst { it.contentPath.contentEquals(url) }
            reviewInteractor.cacheTempReviews(id, medias)
            intent {
                showReviewPhotos(reviewId = id, photoIndex = startPage)
            }
        }
    }

    fun onShowAllReviewClick() {
        // Replaces the stored source with a Default source for the same place, tab and sort.
        // reviewSource then returns this new source, and the snippet and meal narrowing is dropped
        // before page 1 reloads.
        bundle.putSerializable(
            SOURCE_KEY, ReviewSource.Default(
                placeId = reviewSource.placeId,
                parentTab = reviewSource.parentTab,
                sortReviews = reviewSource.sortReviews
            )
        )
        mealId = null
        snippetReviewId = null
        snippetWord = null
        state.isTagVisible.value = false
        setScreenBySource()
        load()
    }

    /**
     * UpdateComments reloads page 1, saving instance state stores the snippet values, and any
     * other event goes to the base store.
     */
    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is UpdateComments -> {
                load()
            }
            is LifecycleActivityEvent.OnSaveInstanceState -> saveLastSource(
                event.outState
            )
            else -> super.obtainSharedEvent(event)
        }
    }

    /**
     * Writes the current snippet values into the store's bundle under the keys that init reads.
     */
    private fun saveLastSource(outState: Bundle) {
        bundle.putString(SOURCE_WORD_KEY, snippetWord)
        bundle.putSerializable(SOURCE_REVIEW_ID_KEY, snippetReviewId)
    }

    /**
     * Retries every 100 ms on viewModelScope until the composition is ready and the content has
     * loaded. Nothing else limits the retries, so they stop only when the scope is cancelled.
     */
    internal fun requestFocus() {
        when {
            composeReadyForRequestFocus && state.content is Resource.Loaded -> {
                state.searchFocusRequester.requestFocus()
            }
            else -> viewModelScope.launch {
                delay(100)
                requestFocus()
            }
        }
    }

    /**
     * A matching comment returns null so that mapNotNull drops it, at any depth. Example: deleting
     * C from A[B[C]] leaves A[B[]].
     */
    private fun removeReviewIfCan(review: CommentUiInfo, reviewId: Long): CommentUiInfo? {
        return when {
            review.commentId == reviewId -> null
            else -> {
                review.copy(
                    child = review.child.mapNotNull {
                        if (it.commentId == reviewId) null else removeReviewIfCan(
                            it,
                            reviewId
                        )
                    }
                )
            }
        }
    }

    /**
     * Last requested page. It starts at 1, so the repeat guard cannot fire until a page above 1
     * has been requested.
     */
    private var prevPage = 1

    /**
     * Searches depth-first and returns the first match, checking each entry before its replies.
     */
    private fun searchReview(
        reviews: List<CommentUiInfo>,
        commentId: Long
    ): CommentUiInfo? {
        for (review in reviews) {
            if (commentId == review.commentId) return review
            val replyReview = searchReview(review.child, commentId)
            if (replyReview != null) return replyReview
        }
        return null
    }

    private fun setScreenBySource() {
        // The tag flag follows the source type; the scope-level overload then receives the source
        // itself.
        state.isTagVisible.value = reviewSource is ReviewSource.Tag
        setScreenBySource(reviewSource)
    }

    private fun updateUiBySearchChange(search: String) {
        // Runs before the debounce, so sort and rating hide on the first non-blank keystroke.
        state.isRatingFilterVisible.value = search.isBlank()
        state.isSortVisible.value = search.isBlank()
    }

    internal fun updateSearchVisibleState(rating: Int?, sorts: List<SortReview>) {
        // Search is shown only when no rating and no sort are selected.
        state.isSearchVisible.value = rating == null && sorts.none { it.isSelected }
    }

    /**
     * Supplies the Bundle for each instance; the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(bundle: Bundle): ReviewsStore
    }
}
