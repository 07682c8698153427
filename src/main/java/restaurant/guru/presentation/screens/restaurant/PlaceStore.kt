/*
 * Drives the screen for one place as an Orbit MVI store: it loads the place and the first page of
 * its reviews, then turns user actions into state reductions, navigation side effects or shared
 * events. Construction launches both requests at once. Deleting a review and the UpdateComments
 * event reload both. Changes to search, rating, source filter or sort reload only the reviews.
 * Review requests read sortReviewList, searchText, areaFilter and ratingSelected from state, so
 * filter changes are reduced into state before the reload runs. Several actions need state.content
 * to be a loaded PlaceFullWidgetInfo and do nothing otherwise.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RatingType
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.Snippet
import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.models.review.toUi
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryWithCategory.GalleryNewScreen
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapScreen
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.models.PlaceRankType
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByGroupEvent
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByRankEvent
import restaurant.guru.presentation.screens.restaurant.shared.UpdateComments
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.models.SortReview
import restaurant.guru.presentation.screens.review.models.SortReviewType
import restaurant.guru.presentation.screens.review.reviews.ReviewsScreen
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentsIntent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.resources.ResourceProvider
import timber.log.Timber

/**
 * Dagger builds this store through Factory: it supplies placeId and parentTab at creation and
 * injects the interactors and helpers. placeId is the key for every place, review and map request
 * made here, and parentTab decides whether rank and group clicks also pop this screen.
 */
class PlaceStore @AssistedInject constructor(
    val restaurantInteractor: RestaurantInteractor,
    private val reviewInteractor: ReviewInteractor,
    private val authInteractor: AuthInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    val shareLinkInteractor: ShareLinkInteractor,
    private val voteHandler: CommentVoteHandler,
    private val resourceProvider: ResourceProvider,
    @Assisted val placeId: Long,
    @Assisted val parentTab: ParentSearchTab
) : BaseStore<PlaceStoreState>(), PlaceCommentsIntent {

    /**
     * Each call launches its own intent, so the reviews request and the place request run side by
     * side. Their results can reach state in either order.
     */
    init {
        onCommentsLoad()
        loadPlace()
    }

    override val initialState: PlaceStoreState
        get() = PlaceStoreState.INITIAL

    /**
     * Likes and dislikes go to the shared vote handler together with the current review list. They
     * do not pass through an intent here.
     */
    override fun onCommentLikeClick(commentId: Long) {
        voteHandler.isLikeClick(commentId, state.reviews)
    }

    override fun onCommentDisLikeClick(commentId: Long) {
        voteHandler.isDislikeClick(commentId, state.reviews)
    }

    override fun onCommentEditClick(data: CommentUiInfo) {
        onAddReview(cid = data.commentId)
    }

    /**
     * A reply uses the tapped comment id as both parentId and replyId.
     */
    override fun onCommentCommentingClick(commentId: Long) {
        onAddReview(parentId = commentId, replyId = commentId)
    }

    override fun onCommentMoreClick(data: CommentUiInfo) {
        intent { this.onCommentMoreClick(data) }
    }

    /**
     * Only top-level comments are matched. The matching entry is replaced by a copy of the passed
     * data whose isShowFull is the opposite of the stored flag, so each tap toggles the full text.
     */
    override fun onCommentFullReviewClick(data: CommentUiInfo) {
        intent {
            reduce {
                val updateReviews = state.reviews.map {
                    if (it.commentId == data.commentId) data.copy(isShowFull = !it.isShowFull) else it
                }
                state.copy(
                    reviews = updateReviews
                )
            }
        }
    }

    /**
     * Loads data.childsCnt replies for one top-level comment. On success that comment is replaced
     * by a copy of the passed data with isShowComments set and the replies mapped to UI items. A
     * failure here writes the error into content, which holds the place itself.
     */
    override fun onCommentFullReviewCommentsClick(data: CommentUiInfo) {
        intent {
            val flow = reviewInteractor.getReviewComments(placeId, data.commentId, data.childsCnt)
            loadAsResource(flow, { it }) { reducer, resource ->
                when (resource) {
                    is Resource.Loading -> state.copy(
                        content = reducer.content
                    )
                    is Resource.Loaded -> state.copy(
                        reviews = state.reviews.map {
                            if (it.commentId == data.commentId) {
                                data.copy(
                                    isShowComments = true,
                                    child = resource.data.map { item ->
                                        item.toUi(placeId)
                                    }
                                )
                            } else it
                        }
                    )

                    is Resource.Error -> {
                        Timber.e(resource.error)
                        state.copy(
                            content = resource
                        )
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

    /**
     * Always opens the url in the in-app web screen with no deeplink path. It does not check
     * Michelin status as onWebsiteClick does.
     */
    fun onOpenWebsiteClick(url: String) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    SimpleWebScreen(
                        url = url,
                        deeplinkPath = null
                    )
                )
            )
        }
    }

    /**
     * The selected sort type is read before the intent launches, so callers must have reduced a
     * new sort selection into state before calling this, as onSortReviewChanged does through
     * invokeOnCompletion. Each load asks for page 1 with at most 3 reviews. WithPhoto or Language
     * sorting sends 1 for its flag and null for the other.
     */
    private fun onCommentsLoad() {
        val type = state.sortReviewList.firstOrNull { it.isSelected }?.type
        intent {
            // The search text is only applied once it is longer than three characters
            val flow = reviewInteractor.getReviews(
                id = placeId,
                query = state.searchText.text.takeIf { it.length > 3 },
                page = 1,
                withPhoto = if (type == SortReviewType.WithPhoto) 1 else null,
                perpage = 3,
                bylang = if (type == SortReviewType.Language) 1 else null,
                negativeSort = null,
                agencies = state.areaFilter.filter,
                ratings = state.ratingSelected?.toFloat(),
                meals = null
            )

            // Loading clears the list so earlier results are not shown under a new filter.
            loadAsResource(flow, { it }) { reducer, resource ->
                when (resource) {
                    is Resource.Loading -> {
                        state.copy(
                            content = reducer.content,
                            isReviewsLoading = true,
                            reviews = emptyList()
                        )
                    }
                    is Resource.Loaded -> {
                        // The current selection is passed to generateSortFilters so it survives
                        // the rebuild of the sort list.
                        val sort = state.sortReviewList.firstOrNull { it.isSelected }

                        if (resource.data != null) {
                            // The review total for the active filter comes from pager.found, not
                            // from the size of the returned page, which is at most 3.
                            state.copy(
                                sortReviewList = generateSortFilters(
                                    resource.data.byLang,
                                    sort
                                ),
                                reviews = resource.data.review.map { data ->
                                    data.toUi(placeId)
                                },
                                reviewsByFilterCount = resource.data.pager.found,
                                isReviewsLoading = false,
                                // Michelin is not offered as a review source filter
                                filters = resource.data.agencies.filter {
                                    // The check ignores case, so "Michelin" and "MICHELIN" are
                                    // also dropped.
                                    !it.type.name.equals(MICHELIN, true)
                                }.mapNotNull { area ->
                                    RatingType.entries.find {
                                        // An agency is kept only when its type name equals a
                                        // RatingType sortId. Agencies with no match are dropped by
                                        // mapNotNull.
                                        it.sortId == area.type.name
                                    }?.let { rate ->
                                        CommentsFilter.Rating(
                                            ratingType = rate,
                                            reviewsCount = area.count,
                                            linkName = area.linkName,
                                            linkOnAgencyReviews = area.linkOnAgencyReviews
                                        )
                                    }
                                }.toMutableList<CommentsFilter>().also {
                                    // The "no filter" option is always first. For example,
                                    // agencies [michelin, A matching a RatingType, B matching
                                    // none] give [None, Rating(A)].
                                    it.add(0, CommentsFilter.None())
                                }
                            )
                        } else {
                            // A loaded result without data only clears the loading flag. Reviews,
                            // filters and sort options stay as they were.
                            state.copy(
                                isReviewsLoading = false
                            )
                        }

                    }

                    is Resource.Error -> {
                        Timber.e(resource.error)
                        state.copy(
                            content = reducer.content,
                            isReviewsLoading = false
                        )
                    }
                }
            }
        }
    }

    fun onReadMoreSnippetClick(
        snippet: Snippet,
        tagWidget: PlaceTagWidgetInfo
    ) {
        // The extension call gets the store itself so it can reach the store's members.
        intent { this.onReadMoreSnippetClick(store = this@PlaceStore, snippet = snippet, tagWidget = tagWidget) }
    }

    fun showDeleteReviewDialog(id: Long) {
        intent {
            reduce {
                state.copy(idRemoveReview = id)
            }
        }
    }

    fun onApplyDeleteReviewClick() {
        // The id is read when the user confirms. If no delete dialog is pending, nothing is
        // launched.
        state.idRemoveReview?.let { id ->
            intent {
                val flow = authInteractor.userDeleteReview(id)
                // Loading closes the confirmation and any schedule dialog by clearing
                // idRemoveReview and isSchedule.
                loadAsResource(flow, { }) { reducer, resource ->
                    when (resource) {
                        is Resource.Loading -> state.copy(
                            isSchedule = false,
                            idRemoveReview = null
                        )
                        is Resource.Loaded -> {
                            // After a successful delete, the place and the reviews are both
                            // reloaded so counts and the list match the server. State is returned
                            // unchanged.
                            loadPlace()
                            onCommentsLoad()
                            state
                        }

                        is Resource.Error -> {
                            Timber.e(resource.error)
                            state.copy(
                                content = resource
                            )
                        }
                    }
                }
            }
        }
    }

    fun onCancelDeleteReview() {
        intent {
            reduce {
                state.copy(idRemoveReview = null)
            }
        }
    }

    fun onDisLikeClick(commentId: Long) {
        voteHandler.isDislikeClick(commentId, state.reviews)
    }

    fun onLikeClick(commentId: Long) {
        voteHandler.isLikeClick(commentId, state.reviews)
    }

    /**
     * Holds the last share-link coroutine so that repeated taps cannot start a second request
     * while one is running.
     */
    private var shareLinkJob: Job? = null

    fun createShareLink() {
        if (shareLinkJob?.isActive == true) return
        // The request runs on the IO dispatcher. The empty exception handler ignores any failure
        // inside loadShareLink, so it ends the coroutine without crashing the scope, and a later
        // tap can try again.
        shareLinkJob =
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                loadShareLink()
            }
    }

    fun onBackClick() = intent {
        postSideEffect(CompositeEffect.PopScreen())
    }

    fun onPhoneClick(phone: String) = intent { this.onPhoneClick(phone) }

    /**
     * Does nothing until the place has loaded. content.data is cast to PlaceFullWidgetInfo without
     * a check.
     */
    fun onWebsiteClick(url: String) = intent {
        (state.content as? Resource.Loaded)?.let { content ->
            val isMichelinStar = (content.data as PlaceFullWidgetInfo).agencyMichelin?.qualityType == "star"
            // Only a place with a Michelin star opens the page externally. That url gets a
            // fixed referral query appended, for example "x" becomes
            // "x?utm_source=guruapp&utm_medium=referral".
            if (isMichelinStar == true) {
                openUrl(
                    url = "$url${if (url.contains('?')) '&' else '?'}utm_source=guruapp&utm_medium=referral",
                    scope = CompositeEffect.ScopeWeb.EXTERNAL
                )

            } else {
                // Places without a Michelin star open the plain url inside the app.
                SimpleWebScreen(
                    url = url,
                    deeplinkPath = null
                )
                    .let {
                        postSideEffect(CompositeEffect.Navigate(it))
                    }
            }
        }
    }

    /**
     * Selecting the rating already in state does nothing. Otherwise reviews reload only after the
     * reducing intent completes, so the reload reads the new rating.
     */
    fun onRatingSelect(rating: Int?) {
        if (state.ratingSelected == rating) return
        intent {
            reduce {
                state.copy(ratingSelected = rating)
            }
        }.invokeOnCompletion { onCommentsLoad() }
    }

    fun onRoutClick(lat: Double, lng: Double, address: String) = intent {
        routTo(
            lat = lat,
            lng = lng,
            address = address
        )
    }

    fun onMoreTags() {
        intent {
            reduce {
                state.copy(
                    isTagsFull = !state.isTagsFull
                )
            }
        }
    }

    fun onMoreDescription() {
        intent {
            reduce {
                state.copy(
                    isDescriptionFull = !state.isDescriptionFull
                )
            }
        }
    }

    fun onSearchChange(text: TextFieldValue) {
        intent {
            reduce {
                state.copy(
                    searchText = text
                )
            }
        }
    }

    fun onSearchClick() {
        onCommentsLoad()
    }

    fun onFilterSelect(filter: CommentsFilter) {
        // Repeating the current filter does nothing. The reload is called inside the same intent
        // after reduce, so it sees the new areaFilter.
        if(state.areaFilter == filter) return
        intent {
            reduce {
                state.copy(
                    areaFilter = filter
                )
            }
            onCommentsLoad()
        }
    }

    /**
     * Tapping an option flips its selection and clears all others. For example, with [Language
     * selected, WithPhoto not], tapping WithPhoto gives [Language off, WithPhoto on], and tapping
     * it again leaves nothing selected. sortReview.type must already be in sortReviewList, because
     * its index is used directly.
     */
    fun onSortReviewChanged(sortReview: SortReview) {

        val items: MutableList<SortReview> = state.sortReviewList.toMutableList()
        val index = items.indexOfFirst {
            it.type == sortReview.type
        }

        items[index] = items[index].copy(isSelected = !items[index].isSelected)

        // Only one sort option can be selected at a time
        val dependenciesFiltered = items.mapIndexed { itemIndex, review ->
            if (itemIndex != index) {
                review.copy(isSelected = false)
            } else {
                review
            }
        }

        intent {
            reduce {
                state.copy(
                    sortReviewList = dependenciesFiltered.toImmutableList()
                )
            }
        }.invokeOnCompletion {
            // The reload waits for the reduce to finish because onCommentsLoad reads the selected
            // sort type before launching its intent.
            onCommentsLoad()
        }


    }

    fun onScheduleDialog(isSchedule: Boolean) {
        intent {
            reduce {
                state.copy(
                    isSchedule = isSchedule
                )
            }
        }
    }

    fun showBottomSheet(
        bottomSheetState: PlaceBottomSheetState
    ) {
        intent {
            reduce {
                state.copy(
                    placeBottomSheetState = bottomSheetState
                )
            }
        }
    }

    fun onLeaveFeedbackClick() {
        onAddReview()
    }

    /**
     * Does nothing until the place has loaded. The group search is placed in the place's city when
     * cityId is set; for example, cityId "42" gives locationId "ci42". Otherwise it uses the
     * place's coordinates as a user location.
     */
    fun onGroupClick(
        data: RestaurantGroupData
    ) {
        val cont = state.content
        (cont as? Resource.Loaded)?.let { content ->
            val groups = data
            val cityId = (content.data as PlaceFullWidgetInfo).cityId
            val place = if (cityId.isNotBlank()) {
                SuggestPlace.SuggestCity(
                    locationId = "ci${cityId}",
                    cityName = content.data.city,
                    lon = content.data.location.longitude,
                    lat = content.data.location.latitude
                )
            } else {
                SuggestPlace.SuggestUserLocation(
                    location = content.data.location
                )
            }

            val event = OnSuggestFilterEvent(
                SearchFilter.Group(
                    groupData = groups,
                    suggestPlace = place
                ),
                ParentSearchTab.Search
            )
            // The shared event is posted before the filter is sent. The filter always targets the
            // Search tab, whatever parentTab is.
            postSharedEvent(
                ShowSuggestByGroupEvent()
            )
            restaurantInteractor.sendSuggestByRank(event)

            // This screen is popped only when it was opened from the Search tab.
            if (parentTab == ParentSearchTab.Search) {
                intent {
                    postSideEffect(
                        CompositeEffect.PopScreen()
                    )
                }
            }
        }
    }

    /**
     * A ListBest rank starts a city search sorted by common rating with all_places set to "0".
     * Other ranks go to the rank-set flow only when they have a setId or cityId. A rank with
     * neither returns early, so the screen is not popped.
     */
    fun onPlaceRankClick(
        rank: RestaurantCustomRankUi
    ) {
        if (rank.rankType == PlaceRankType.ListBest) {
            val set = SuggestSet(
                filterQuery = persistentMapOf(
                    "sorting" to Sort.CommonRating.sortId,
                    "all_places" to "0"
                )
            )
            // When cityId is blank, the countryId is used as the location. Unlike onGroupClick, no
            // "ci" prefix is added here.
            val cityId = rank.cityId.ifBlank { rank.countryId }
            val place = SuggestPlace.SuggestCity(
                locationId = cityId,
                cityName = rank.cityName,
            )
            val filter = SearchFilter.Set(
                set = set,
                suggestPlace = place
            )
            val event = OnSuggestFilterEvent(
                filter = filter, parentTab = ParentSearchTab.Search
            )

            postSharedEvent(
                ShowSuggestByRankEvent()
            )

            restaurantInteractor.sendSuggestByRank(event)
        } else if (rank.setId.isNotBlank() || rank.cityId.isNotBlank()) {
            intent {
                onPlaceRankSetClick(
                    rank = rank
                )
            }
        } else {
            return
        }

        if (parentTab == ParentSearchTab.Search) {
            intent {
                postSideEffect(
                    CompositeEffect.PopScreen()
                )
            }
        }
    }

    fun onAllReviews(
        fromSearch: Boolean = false
    ) {
        intent {
            navigateToAllReviews(
                fromSearch = fromSearch,
                store = this@PlaceStore
            )
        }
    }

    /**
     * Opens the full review list already narrowed to one agency. The current sort options and star
     * rating are carried over, and the area filter is set to that agency's rating type.
     */
    fun onAllReviews(
        rating: Agency.Other
    ) {
        intent {
            val screen = ReviewsScreen(
                reviewSource = ReviewSource.Default(
                    placeId = placeId,
                    parentTab = parentTab,
                    sortReviews = state.sortReviewList.toList(),
                    ratingStar = state.ratingSelected,
                    agency = rating,
                    areaFilter = CommentsFilter.Rating(
                        ratingType = rating.rating.type
                    ),
                )
            )
            postSideEffect(CompositeEffect.Navigate(screen))
        }
    }

    fun onAllReviews(
        meals: PlaceTagWidgetInfo
    ) {
        intent {
            navigateToTagReviews(
                meals, this@PlaceStore
            )
        }
    }

    /**
     * Used for new reviews, edits (cid) and replies (parentId and replyId). Does nothing until the
     * place has loaded. When cid is given, the matching comment is looked up at any nesting depth
     * and passed along. If no comment matches, review is null.
     */
    fun onAddReview(
        parentId: Long? = null,
        replyId: Long? = null,
        cid: Long? = null,
        score: Int? = null
    ) {
        val cont = state.content
        (cont as? Resource.Loaded)?.let {
            val review = cid?.let { id ->
                searchReview(state.reviews, id)
            }
            intent {
                navigateToAddReview(
                    data = it as Resource.Loaded<PlaceFullWidgetInfo>,
                    score = score,
                    review = review,
                    parentId = parentId,
                    replyId = replyId,
                    cid = cid
                )
            }
        }
    }

    /**
     * Resets every dialog flag this store owns in one reduce: the dialog state, the schedule
     * dialog and a pending review deletion.
     */
    fun onDismissDialog() {
        intent {
            reduce {
                state.copy(
                    placeDialogState = PlaceDialogState.None,
                    isSchedule = false,
                    idRemoveReview = null
                )
            }
        }
    }

    /**
     * Needs a loaded place and a review with the given id, which may be a nested reply. Missing
     * photo sizes become 0. If no photo path equals url, the start index is -1.
     */
    fun onShowReviewPhotos(
        id: Long,
        url: String
    ) {
        val content = state.content
        (content as? Resource.Loaded)?.let { place ->

            searchReview(state.reviews, id)?.let { review ->
                val photoContent = review.photos
                    .map {
                        MediaWidgetInfo(
                            isPhoto = true,
                            id = it.id,
                            height = it.height ?: 0,
                            width = it.width ?: 0,
                            contentPath = it.uri,
                            agency = review.author
                        )
                    }

                val currentPhotoIndex = photoContent.indexOfFirst {
                    it.contentPath.contentEquals(url)
                }

                // The photo list is cached under the review id before navigation so the photo
                // screen can read it by that id.
                reviewInteractor.cacheTempReviews(id, photoContent.toPersistentList())
                intent {
                    showReviewPhotos(id, currentPhotoIndex, place)
                }
            }

        }
    }

    /**
     * The placeId parameter shadows the store's own placeId, so any place can be toggled, not just
     * the one shown.
     */
    fun onWishlistClick(
        placeId: Long,
        inWishlist: Boolean
    ) {
        intent {
            applyWishlistClick(
                inWishlist = inWishlist,
                placeId = placeId,
                store = this@PlaceStore
            )
        }
    }

    fun onPromotionWishlistClick(
        promotionId: Long,
        inWishlist: Boolean
    ) {
        intent {
            onPromotionWishlistClick(
                inWishlist = inWishlist,
                promotionId = promotionId,
                syntax = this
            )
        }
    }

    /**
     * Loading and success both keep content as given by reducer. Only an error replaces content,
     * and it is logged first.
     */
    fun onReportProblemClick(
        commentId: String,
        comment: String,
        cause: String
    ) {
        intent {
            val flow = reviewInteractor.reportProblem(
                commentId, comment, cause, ComplainObjectType.Review
            )
            loadAsResource(flow, { }) { reducer, resource ->
                when (resource) {
                    is Resource.Loading -> state.copy(
                        content = reducer.content
                    )
                    is Resource.Loaded -> state.copy(
                        content = reducer.content
                    )
                    is Resource.Error -> {
                        Timber.e(resource.error)
                        state.copy(
                            content = resource
                        )
                    }
                }
            }
        }
    }

    /**
     * A null selection is sent as -1.
     */
    fun onShowGallery(
        selectedIndex: Int?
    ) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    GalleryNewScreen(
                        incomingType = GalleryIncomingType.FromPlaceGallery(
                            placeId = placeId,
                            selectedIndex = selectedIndex ?: -1,
                            parentTab = parentTab
                        )
                    )
                )
            )
        }
    }

    fun onRelatedClick(
        relatedId: Long
    ) {
        intent {
            navigateToRelated(
                relatedId = relatedId,
                store = this@PlaceStore
            )
        }
    }

    fun onMapClick() {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    SingleRestaurantMapScreen(placeId, parentTab)
                )
            )
        }
    }

    /**
     * UpdateComments reloads both the place and its reviews. Every other shared event goes to the
     * base store.
     */
    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is UpdateComments -> {
                loadPlace()
                onCommentsLoad()
            }

            else -> {
                super.obtainSharedEvent(event)
            }
        }
    }

    /**
     * parentTab is sent as its ordinal. The rating selector's current value is read when the
     * response is mapped, so later changes to the selector do not affect content that has already
     * loaded.
     */
    private fun loadPlace() {
        intent {
            val flow = restaurantInteractor.getPlace(placeId, parentTab.ordinal)
            loadAsResource(
                flow = flow,
                dataMapper = {
                    restaurantsToPlaceWidgets.invoke(
                        it,
                        filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                    )
                }
            ) { reducer, resource ->
                when (resource) {
                    is Resource.Loading -> state.copy(
                        content = resource
                    )

                    is Resource.Loaded -> {
                        // isSortVisible is a holder set in place rather than through copy. With 3
                        // reviews it is false, and with 4 it is true.
                        state.isSortVisible.value = resource.data.reviewsCount > 3
                        state.copy(
                            content = resource,
                            isReviewed = resource.data.isReviewed
                        )
                    }

                    is Resource.Error -> state.copy(
                        content = resource
                    )
                }
            }
        }
    }

    // Depth-first search through the comments and their nested replies
    private fun searchReview(
        reviews: List<CommentUiInfo>,
        commentId: Long
    ): CommentUiInfo? {
        // Returns the first match in pre-order: a comment before its replies, and earlier siblings
        // before later ones. Returns null when the id is absent or the list is empty. Recursion
        // goes as deep as the replies are nested.
        var result: CommentUiInfo? = null
        for (review in reviews) {
            if (commentId == review.commentId) {
                result = review
                break
            } else {
                result = searchReview(review.child, commentId)
                if (result != null) break
            }
        }
        return result
    }

    @AssistedFactory
    interface Factory {
        fun create(placeId: Long, parentTab: ParentSearchTab): PlaceStore
    }

    /**
     * Rebuilds the sort options after each review load. The Language option appears only when
     * byLang is not blank, and WithPhoto always appears. With no prior selection nothing is
     * selected. For example, byLang "English" with WithPhoto selected gives [Language off,
     * WithPhoto on], and a blank byLang gives only [WithPhoto].
     */
    private fun generateSortFilters(
        byLang: String,
        sortReview: SortReview?
    ): ImmutableList<SortReview> {
        val isFirst = sortReview == null

        val list = mutableListOf<SortReview>()

        if (byLang.isNotBlank()) {
            list.add(
                SortReview(
                    title = byLang,
                    type = SortReviewType.Language,
                    isSelected = !isFirst && sortReview?.type == SortReviewType.Language
                )
            )
        }

        list.add(
            SortReview(
                title = resourceProvider.getString(restaurant.guru.R.string.filter_photo),
                type = SortReviewType.WithPhoto,
                isSelected = !isFirst && sortReview?.type == SortReviewType.WithPhoto
            )
        )

        return list.toImmutableList()
    }

    companion object {
        /**
         * Compared against agency type names ignoring case, to leave Michelin out of the review
         * source filters.
         */
        private const val MICHELIN = "michelin"
    }

}
