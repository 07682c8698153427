/*
 * Runs the article detail screen as an Orbit store. loadArticleDetail fetches the article for
 * articleId, maps it into a list of ArticleInfo items and reduces that list into ArticleState;
 * most handlers then find their item in state.items by type and id. Some handlers change
 * observable holders inside an item in place, such as photos, isAuth, email and the wish-list
 * flags. Text edits and validation errors instead copy the list with one item replaced and pass it
 * to an intent. Network work runs inside intent blocks or in viewModelScope coroutines on
 * Dispatchers.IO whose handlers swallow errors, and Job fields skip repeat taps while a request is
 * active. Navigation and sharing leave as side effects, scroll positions go out through
 * scrollEvent, and Home-tab filter searches go out as delayed shared events.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.domain.entity.FavoriteChange
import restaurant.guru.domain.entity.Profile
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.all.ArticleAllScreen
import restaurant.guru.presentation.screens.articles.allSets.ArticleAllSetsScreen
import restaurant.guru.presentation.screens.articles.detail.mapper.ArticleToArticleInfoMapper
import restaurant.guru.presentation.screens.articles.detail.models.ArticleContentHeaderButton
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.models.ArticleViewAllType
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.articles.map.ArticleMapScreen
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.restaurant.shared.UpdateComments
import restaurant.guru.presentation.screens.review.add_review.AddReviewScreen
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.indexOrNull
import restaurant.guru.utils.resources.ResourceProvider
import kotlin.text.Regex

/**
 * articleId selects the article to fetch and is also the key for the header wish-list job.
 * parentTab is passed to the all-articles, all-sets and map screens opened from here. Both values
 * come from Factory, and the other dependencies are injected.
 */
class ArticleStore @AssistedInject constructor(
    val articlesInteractor: ArticlesInteractor,
    val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val restaurantInteractor: RestaurantInteractor,
    private val articleInfoMapper: ArticleToArticleInfoMapper,
    private val reviewInteractor: ReviewInteractor,
    private val commentVoteHandler: CommentVoteHandler,
    private val resourceProvider: ResourceProvider,
    @Assisted val articleId: String,
    @Assisted val parentTab: ParentSearchTab,
) : BaseStore<ArticleState>(),
    ArticlesIntent {

    /**
     * Assisted-injection factory: the caller supplies the two per-screen values and Dagger
     * supplies the rest of the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            articleId: String,
            parentTab: ParentSearchTab,
        ): ArticleStore
    }

    companion object {
        private val emailRegex =
            Regex("^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}\$")
    }

    override val initialState: ArticleState
        get() = ArticleState.INITIAL

    /**
     * Holds the running subscribe request, so a second tap while it is still active does nothing.
     */
    private var subscribeOnEmailJob: Job? = null

    /**
     * Keyed by comment id, so each comment has at most one active child load. Finished entries are
     * overwritten on the next load, not removed.
     */
    private val loadCommentChildJobs: HashMap<Long, Job> =
        hashMapOf()

    private val removeCommentJobs: HashMap<String, Job> =
        hashMapOf()

    /**
     * A URL matches only when it is exactly "guides/" followed by digits. For example "guides/123"
     * matches, while "/guides/123" and "guides/123/map" do not and are opened as websites.
     */
    private val guidesRegex = Regex("^guides\\/\\d+$")

    /**
     * This is a rendezvous channel fed with trySend, so a scroll index is dropped when no
     * collector is waiting at that moment.
     */
    private val _scrollEvent = Channel<Int>()
    /**
     * Through receiveAsFlow, each index is delivered to only one collector.
     */
    val scrollEvent = _scrollEvent.receiveAsFlow()

    /**
     * Keyed by article id and shared by the header button (key articleId) and the related-article
     * buttons (their own ids), so a toggle in flight for an id blocks further toggles for that
     * same id.
     */
    private var changeArticleFavoriteStatusJob = hashMapOf<String, Job>()

    /**
     * Both subscriptions start before the first fetch, so favorite and profile changes that arrive
     * while the article loads still reach the handlers.
     */
    init {
        intent {
            // Only values of type FavoriteChange pass the filter.
            restaurantInteractor.subscribeOnFavoriteChanged()
                .filterIsInstance<FavoriteChange>()
                .collectLatest {
                    // Only place changes are handled here; any other FavoriteChange is ignored.
                    // The handler gets the intent syntax.
                    if (it is FavoriteChange.Place) FavoriteChangeHandler(this)(it)
                }
        }
        intent {
            profileInteractor.subscribeOnProfileState().collectLatest {
                // Unlike the favorite handler, this handler gets the store itself rather than the
                // intent syntax.
                ProfileChangeHandler(this@ArticleStore)(it)
            }
        }
        loadArticleDetail()
    }

    /**
     * An UpdateComments event triggers a full reload of the article. Every other event goes to
     * BaseStore.
     */
    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is UpdateComments -> {
                loadArticleDetail()
            }

            else -> {
                super.obtainSharedEvent(event)
            }
        }
    }

    /**
     * Flips isAuth to true on the add-review and subscribe items in place, without a reduce;
     * nothing here ever sets it back to false. The profile email, or empty text when it is null,
     * becomes the subscribe field's value through copy, which keeps that field's other properties.
     */
    fun changeAuthStateOnItems(profile: Profile) {
        state.items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { item -> item as ArticleInfo.AddReviewInfo }
            ?.let { it.isAuth.value = true }

        state.items.firstOrNull { it is ArticleInfo.SubscribeOnNewInfo }
            ?.let { item -> item as ArticleInfo.SubscribeOnNewInfo }
            ?.let {
                it.isAuth.value = true
                it.email.value = it.email.value.copy(profile.email ?: "")
            }
    }

    /**
     * Only an AppException switches the resource to Error; any other failure leaves the state as
     * it was. On success the whole items list is replaced, so in-place edits such as typed text or
     * picked photos do not survive a reload.
     */
    private fun loadArticleDetail() {
        intent {
            runCatching {
                articlesInteractor.fetchArticle(articleId).let { dto ->
                    articleInfoMapper(dto)
                }
            }.onFailure {
                if (it is AppException) reduce { state.copy(resource = Resource.Error(it)) }
            }.onSuccess { items ->
                reduce {
                    state.copy(
                        resource = Resource.Loaded(Unit),
                        items = items
                    )
                }
            }
        }
    }

    /**
     * An empty result does nothing at all. A single denied entry shows one toast and stops, so
     * {a=true, b=false} gives the toast. Only an all-true map opens the file picker.
     */
    override fun onPermissionResult(result: Map<String, Boolean>) {
        if (result.values.isEmpty()) return
        for (i in result.values) {
            if (!i) {
                intent { showPermissionsNotGrantedToast() }
                return
            }
        }
        intent { requestFilePicker() }
    }

    /**
     * Picked URIs are appended as strings, and distinct keeps the first occurrence of each. For
     * example [a, b] plus [b, c] gives [a, b, c]. Nothing happens when the list has no add-review
     * item.
     */
    override fun onFilePickedFromStorage(uris: List<Uri>) {
        val item = state.items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { it as ArticleInfo.AddReviewInfo } ?: return

        val currentPhotos = item.photos.value
        val newPhotos = uris.map { uri -> uri.toString() }

        item.photos.value = (currentPhotos + newPhotos).distinct()
    }

    /**
     * The candidate id is read and reset to -1L before the removal is dispatched. -1L is also the
     * value that onCancelRemoveCommentClick uses for "no candidate". Errors thrown in this
     * coroutine are swallowed by the empty handler.
     */
    override fun onApplyRemoveCommentClick() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val candidatId = state.removeCommentCandidat.value
            state.removeCommentCandidat.value = -1L
            // The removal runs as RemoveCommentAction with the store and the captured id, executed
            // on the intent syntax.
            intent { RemoveCommentAction(this@ArticleStore, candidatId)(this) }
        }
    }

    override fun onCancelRemoveCommentClick() {
        state.removeCommentCandidat.value = -1L
    }

    /**
     * The report is sent as a review complaint. The flow runs in viewModelScope, and any error is
     * passed to the Throwable overload of this method.
     */
    override fun onReportProblemClick(
        commentId: String,
        comment: String,
        cause: String,
    ) {
        reviewInteractor.reportProblem(commentId, comment, cause, ComplainObjectType.Review)
            .catch { onReportProblemClick(it) }
            .launchIn(viewModelScope)
    }

    // article intents
    override fun showBottomSheet(bottomSheetState: PlaceBottomSheetState) {
        // The explicit this is the intent syntax, so this resolves to that receiver's
        // showBottomSheet, not to this method.
        intent {
            this.showBottomSheet(bottomSheetState)
        }
    }

    override fun onDismissBottomSheet() {
        intent { dismissBottomSheet() }
    }

    override fun onBackClick() {
        intent { postBackClick() }
    }

    override fun onArticlesAddReviewSignInClick() {
        // This calls the overload that takes the syntax, not this method again.
        intent { onArticlesAddReviewSignInClick(this) }
    }

    /**
     * Every entry equal to the given photo string is removed. A new list is assigned, so observers
     * of photos see the change.
     */
    override fun onArticlesAddReviewDelPhotoClick(photo: String) {
        val item = state.items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { it as ArticleInfo.AddReviewInfo } ?: return

        val currentPhotos = item.photos.value.toMutableList()
        currentPhotos.removeAll { it.contentEquals(photo) }
        item.photos.value = currentPhotos
    }

    override fun onArticlesAddReviewPickPhotoClick() {
        intent { onArticlesAddReviewPickPhotoClick(this) }
    }

    /**
     * Any exception in the send or upload lands in this handler. An AppException shows an Error,
     * and anything else returns to Loaded, so the loading state never stays on after a failure.
     */
    override fun onArticlesAddReviewSendReviewClick() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            intent {
                reduce {
                    state.copy(
                        resource = if (e is AppException) Resource.Error(e) else Resource.Loaded(Unit)
                    )
                }
            }
        }) {
            // The add-review item is read from state on the IO dispatcher when the coroutine
            // starts. Without it the coroutine ends silently.
            val item = state.items.firstOrNull { it is ArticleInfo.AddReviewInfo }
                ?.let { it as ArticleInfo.AddReviewInfo } ?: return@launch

            // Photos are captured before validation and used for both the isImageUpload flag and
            // the upload.
            val photos = item.photos.value

            // Validation also pushes field error messages into state when it fails.
            val checkFields = checkAddReviewFields(item)

            if (!checkFields) return@launch

            // The loading state is posted only after validation passes, so a rejected form never
            // shows loading.
            intent { onArticlesAddReviewSendReviewClickLoading(this) }

            // Signed-in users are identified from the cached profile; guests use the typed name
            // and email with an empty user id.
            val (userName, userEmail, userAccId) =
                if (item.isAuth.value) {
                    val certainProfile = profileInteractor.fetchCachedProfileData()
                    Triple(
                        certainProfile?.name ?: "",
                        certainProfile?.email ?: "",
                        certainProfile?.id.toString()
                    )
                } else {
                    val name = item.name.text
                    val email = item.email.text
                    val accId = ""
                    Triple(name, email, accId)
                }

            val comment = item.comment.text

            // The call returns the uid of the new review, which the upload below needs.
            articlesInteractor.sendArticleReview(
                articleId = articleId,
                name = userName,
                email = userEmail,
                userId = userAccId,
                content = comment,
                isImageUpload = photos.isNotEmpty()
            ).let { uid ->

                if (photos.isNotEmpty()) {
                    // Images are uploaded after the review exists because the upload needs the uid
                    // it returns. Any failure in this coroutine ends the loading state in the
                    // handler, and the reload below is then skipped.
                    reviewInteractor.uploadImages(
                        commentId = uid,
                        objectType = "article",
                        files = photos
                    )
                }

                // The reload replaces all items, including the add-review item with its typed text
                // and photos, with freshly mapped ones.
                loadArticleDetail()
            }
        }
    }

    /**
     * Typing rebuilds the list with the add-review item copied, its name set to the new value and
     * its error cleared at once. The new list is then handed to an intent.
     */
    override fun onArticlesAddReviewNameChange(value: TextFieldValue) {
        val items = state.items.toMutableList()

        val item = items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { it as ArticleInfo.AddReviewInfo } ?: return

        // This index is the same item found just above, so it cannot be -1 here.
        items[items.indexOfFirst { it is ArticleInfo.AddReviewInfo }] =
            item.copy(
                name = item.name.copy(
                    value = value,
                    isError = false,
                    errorMessage = ""
                )
            )

        intent { articlesAddReviewNameChange(items) }
    }

    /**
     * Same pattern as the name handler, applied to the email field.
     */
    override fun onArticlesAddReviewEmailChange(value: TextFieldValue) {
        val items = state.items.toMutableList()

        val item = items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { it as ArticleInfo.AddReviewInfo } ?: return

        items[items.indexOfFirst { it is ArticleInfo.AddReviewInfo }] =
            item.copy(
                email = item.email.copy(
                    value = value,
                    isError = false,
                    errorMessage = ""
                )
            )

        intent { articlesAddReviewEmailChange(items) }
    }

    /**
     * Same pattern as the name handler, applied to the review text.
     */
    override fun onArticlesAddReviewMessageChange(value: TextFieldValue) {
        val items = state.items.toMutableList()

        val item = items.firstOrNull { it is ArticleInfo.AddReviewInfo }
            ?.let { it as ArticleInfo.AddReviewInfo } ?: return

        items[items.indexOfFirst { it is ArticleInfo.AddReviewInfo }] =
            item.copy(
                comment = item.comment.copy(
                    value = value,
                    isError = false,
                    errorMessage = ""
                )
            )

        intent { articlesAddReviewMessageChange(items) }
    }

    /**
     * The intent and the shared event are independent. The filter event is sent from its own
     * coroutine 200 ms later, whatever the intent does, and carries an immutable copy of the query
     * targeted at the Home tab.
     */
    override fun onCuisineOrPlaceClick(query: Map<String, String>) {
        intent { postCuisineOrPlaceClick() }

        viewModelScope.launch {
            delay(200)
            postSharedEvent(
                OnHomeFilterEvent(query.toImmutableMap(), ParentSearchTab.Home)
            )
        }
    }

    /**
     * A non-numeric id, or an id with no matching restaurant item, is ignored. The current
     * isInWishList chooses between the delete and add flows. This method does not change the flag
     * itself, and errors go to the Throwable overload.
     */
    override fun onRestaurantChangeWishListClick(id: String) {
        val placeId = id.toLongOrNull() ?: return
        val item = state.items.firstOrNull { it is ArticleInfo.RestaurantItemInfo && it.id == id }
            ?.let { it as ArticleInfo.RestaurantItemInfo } ?: return

        if (item.isInWishList.value) {
            restaurantInteractor.delPlaceFromWishlist(placeId)
        } else {
            restaurantInteractor.addPlaceToWishlist(placeId)
        }.catch { onRestaurantChangeWishListClick(it) }
            .launchIn(viewModelScope)
    }

    /**
     * A non-numeric id is ignored without navigating.
     */
    override fun onRestaurantClick(id: String) {
        id.toLongOrNull()?.let {
            intent { navigateToRestaurant(it) }
        }
    }

    override fun onDisclaimerItemClick(url: String) {
        intent {
            postDisclaimerItemClick(url)
        }
    }

    /**
     * The dish must be present in the items. Its own query, not the click argument, feeds the Home
     * filter event sent 200 ms after the intent.
     */
    override fun onArticlesDishClick(mealId: String) {
        val item = state.items.firstOrNull { it is ArticleInfo.DishInfo && it.mealId == mealId }
            ?.let { it as ArticleInfo.DishInfo } ?: return

        intent {
            onArticlesDishClick(this)
        }

        viewModelScope.launch {
            delay(200)
            postSharedEvent(OnHomeFilterEvent(item.query.toImmutableMap(), ParentSearchTab.Home))
        }
    }

    /**
     * The matched dish item is passed to the intent helper together with the syntax.
     */
    override fun onArticlesDishSubTextClick(mealId: String) {
        val item = state.items.firstOrNull { it is ArticleInfo.DishInfo && it.mealId == mealId }
            ?.let { it as ArticleInfo.DishInfo } ?: return

        intent {
            onArticlesDishSubTextClick(this, item)
        }
    }

    /**
     * This picks the first title that ends with the given text. For example, the tap text "Pasta"
     * finds the title "3. Pasta", and an earlier title that also ends in "Pasta" would win. A miss
     * gives -1 and nothing is sent.
     */
    override fun onArticlesExpandableContentTitleClick(title: String) {
        val index =
            state.items.indexOfFirst { it is ArticleInfo.TitleInfo && it.title.endsWith(title) }
        if (index == -1) return
        _scrollEvent.trySend(index)
    }

    /**
     * Each header button type maps to one private action.
     */
    override fun onArticlesHeaderButtonClick(button: ArticleContentHeaderButton) {
        when (button) {
            is ArticleContentHeaderButton.Comment -> scrollToSendComment()
            is ArticleContentHeaderButton.Route -> openMapWithPlacesFromArticle()
            is ArticleContentHeaderButton.Share -> shareArticle()
            is ArticleContentHeaderButton.WishList -> changeArticleWishListStatus()
        }
    }

    /**
     * A tap is skipped while the previous toggle for the same id is still active. The current flag
     * chooses add or remove, and the flag is then set from the returned id collection. For
     * example, adding "42" with a response of ["7", "42"] gives true. On error the flag stays
     * unchanged.
     */
    override fun onArticlesRelatedWishListClick(id: String) {
        val job = changeArticleFavoriteStatusJob[id]
        if (job?.isActive == true) return
        val wishListJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val item =
                state.items.firstOrNull { it is ArticleInfo.RelatedArticle && it.id == id }
                    ?.let { it as ArticleInfo.RelatedArticle } ?: return@launch

            val response = if (!item.isWishList.value) {
                articlesInteractor.addArticleToFavorite(id)
            } else {
                articlesInteractor.removeArticleFromFavorite(id)
            }

            item.isWishList.value = response.contains(id)
        }
        changeArticleFavoriteStatusJob[id] = wishListJob
    }

    /**
     * Works like onArticlesRelatedWishListClick but with the Share-free header's WishList button
     * and the current articleId as the key. It stops quietly when the header or its WishList
     * button is missing.
     */
    private fun changeArticleWishListStatus() {
        val job = changeArticleFavoriteStatusJob[articleId]
        if (job?.isActive == true) return
        val wishListJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val item = state.items.firstOrNull { it is ArticleInfo.HeaderInfo }
                ?.let { it as ArticleInfo.HeaderInfo } ?: return@launch

            val buttonItem = item.buttons.firstOrNull { it is ArticleContentHeaderButton.WishList }
                ?: return@launch

            val response = if (!buttonItem.isSelected.value) {
                articlesInteractor.addArticleToFavorite(articleId)
            } else {
                articlesInteractor.removeArticleFromFavorite(articleId)
            }
            // The selected state follows the server response, not the requested action.
            buttonItem.isSelected.value = response.contains(articleId)
        }

        changeArticleFavoriteStatusJob[articleId] = wishListJob
    }

    override fun onArticlesRelatedItemClick(id: String) {
        intent {
            onArticlesRelatedItemClick(this, id)
        }
    }

    /**
     * Only the value changes in place, so an error flag set by a failed subscribe stays on while
     * the user types.
     */
    override fun onArticlesSubscribeOnNewEmailChanged(value: TextFieldValue) {
        val subscribeItem = state.items.firstOrNull { it is ArticleInfo.SubscribeOnNewInfo }
            ?.let { it as ArticleInfo.SubscribeOnNewInfo } ?: return
        subscribeItem.email.value = subscribeItem.email.value.copy(value)
    }

    /**
     * Guests must enter an email that matches emailRegex. A mismatch only marks the field as an
     * error and sends no request. Signed-in users send null instead of an address.
     */
    override fun onArticlesSubscribeOnNewSubscribeClick() {
        if(subscribeOnEmailJob?.isActive == true) {
            return
        }
        subscribeOnEmailJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val newItems = state.items.toMutableList()
            val index =
                newItems.indexOrNull { it is ArticleInfo.SubscribeOnNewInfo }
                    ?: return@launch
            val subscriber =
                newItems[index].let { it as ArticleInfo.SubscribeOnNewInfo }

            val isAuth = subscriber.isAuth.value

            if (!isAuth) {
                subscriber.email.value.let {
                    if (emailRegex.matches(it.text)) {
                        articlesInteractor.subscribeOnNews(it.text)
                        // The subscribe item is removed first, then the item right before it. For
                        // example, with the subscribe item at 5, index 5 and then index 4 are
                        // removed, and 4 is still the original neighbour.
                        newItems.removeAt(index)
                        newItems.removeAt(index - 1)
                        intent {
                            onArticlesSubscribeOnNewSubscribeClickUpdate(
                                syntax = this,
                                items = newItems
                            )
                        }
                    } else {
                        subscriber.email.value = it.copy(
                            isError = true
                        )
                    }
                }
            } else {
                // The signed-in path removes the same two items but reduces through
                // reduceArticlesSubscribe rather than the guest update helper.
                articlesInteractor.subscribeOnNews(null)
                newItems.removeAt(index)
                newItems.removeAt(index - 1)
                intent {
                    reduceArticlesSubscribe(
                        items = newItems
                    )
                }
            }
        }
    }

    override fun onArticlesTagClick(query: Map<String, String>) {
        intent { postArticlesTagClick() }

        viewModelScope.launch {
            delay(200)
            postSharedEvent(
                OnHomeFilterEvent(query.toImmutableMap(), ParentSearchTab.Home)
            )
        }
    }

    /**
     * RelatedArticles and Sets open their list screens for this article, while CollectionReceipts
     * does nothing.
     */
    override fun onArticlesTitleWithButtonAllClick(type: ArticleViewAllType) {
        when (type) {
            ArticleViewAllType.RelatedArticles -> {
                intent {
                    postSideEffect(
                        CompositeEffect.Navigate(
                            ArticleAllScreen(
                                byArticleId = articleId,
                                parentTab = parentTab
                            )
                        )
                    )
                }
            }

            ArticleViewAllType.CollectionReceipts -> {}

            ArticleViewAllType.Sets -> {
                intent {
                    postSideEffect(
                        CompositeEffect.Navigate(
                            ArticleAllSetsScreen(
                                articleId = articleId,
                                parentTab = parentTab
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onArticleCommentMoreClick(id: Long) {
        intent {
            articleCommentMoreClick(id)
        }
    }

    /**
     * Toggles the expanded flag in place; an unknown id is ignored.
     */
    override fun onArticleCommentExpandContent(id: Long) {
        state.items
            .firstOrNull { it is ArticleInfo.ArticleCommentInfo && it.commentId == id }
            ?.let { item -> item as ArticleInfo.ArticleCommentInfo }
            ?.let { item ->
                item.isExpandContent.value = !item.isExpandContent.value
            } ?: return
    }

    /**
     * All comment items are passed along, and the vote handler finds the comment by id among them.
     */
    override fun onArticleCommentLikeClick(id: Long) {
        val items = state.items.filterIsInstance<ArticleInfo.ArticleCommentInfo>()
        commentVoteHandler.isLikeClick(id, items)
    }

    override fun onArticleCommentDislikeClick(id: Long) {
        val items = state.items.filterIsInstance<ArticleInfo.ArticleCommentInfo>()
        commentVoteHandler.isDislikeClick(id, items)
    }

    /**
     * Editing needs the comment to be in the list. The header title, or empty text when there is
     * no header, plus the comment's id, author and text prefill the add-review screen.
     */
    override fun onArticleCommentEditClick(id: Long) {
        val commentItem = state.items.firstOrNull {
            it is ArticleInfo.ArticleCommentInfo && it.commentId == id
        }
            ?.let { it as ArticleInfo.ArticleCommentInfo } ?: return

        val articleTitle = state.items.firstOrNull { it is ArticleInfo.HeaderInfo }
            ?.let { it as ArticleInfo.HeaderInfo }?.title
            ?: ""

        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    AddReviewScreen(
                        AddReviewIncoming(
                            objectId = articleId,
                            objectType = ReviewObjectType.Article,
                            title = articleTitle,
                            cid = id,
                            author = commentItem.authorName,
                            content = commentItem.content.text,
                        )
                    )
                )
            )
        }
    }

    /**
     * The reply's parentId is the tapped comment's parentId, falling back to the tapped id when
     * that lookup gives null. For example, replying to comment 12 with parent 5 sends parentId 5
     * and cid 12.
     */
    override fun onArticleCommentCommentingClick(id: Long) {
        val articleTitle = state.items.firstOrNull { it is ArticleInfo.HeaderInfo }
            ?.let { it as ArticleInfo.HeaderInfo }
            ?.title
            ?: ""

        val commentItem = state.items.firstOrNull {
            it is ArticleInfo.ArticleCommentInfo && it.commentId == id
        }
            ?.let { it as ArticleInfo.ArticleCommentInfo }

        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    AddReviewScreen(
                        AddReviewIncoming(
                            objectId = articleId,
                            objectType = ReviewObjectType.Article,
                            title = articleTitle,
                            parentId = commentItem?.parentId ?: id,
                            cid = id,
                        )
                    )
                )
            )
        }
    }

    /**
     * This only records the candidate; the removal waits for onApplyRemoveCommentClick.
     */
    override fun onArticleCommentRemoveClick(id: Long) {
        state.removeCommentCandidat.value = id
    }

    /**
     * A load already active for this comment makes the tap a no-op. The list is copied and the
     * comment marked with isChildLoaded = true before launch, so the loader works on the items as
     * they were at the tap. Errors are swallowed by the empty handler.
     */
    override fun onArticleCommentLoadChild(id: Long) {
        val job = loadCommentChildJobs[id]
        if (job?.isActive == true) return

        val items = state.items.toMutableList()
        val index = items.indexOfFirst {
            it is ArticleInfo.ArticleCommentInfo && it.commentId == id
        }
            .takeIf { it != -1 } ?: return

        val commentInItems = items[index] as ArticleInfo.ArticleCommentInfo

        val loadingComment = commentInItems.copy(isChildLoaded = true)

        val loadCommentViewXJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            loadArticleCommentChild(
                id = id,
                items = items,
                index = index,
                newCommentInfo = loadingComment
            )
        }

        loadCommentChildJobs[id] = loadCommentViewXJob
    }

    /**
     * Only URL annotations are handled: guide links navigate inside the app and every other URL
     * opens as a website. Any other annotation type is ignored.
     */
    override fun onArticlesTextLinkClick(link: LinkAnnotation) {
        when (link) {
            is LinkAnnotation.Url -> {
                if (link.url.matches(guidesRegex))
                    intent {
                        postArticlesTextLinkNavigate(link, this@ArticleStore)
                    } else intent {
                    postArticlesTextLinkWebsite(link)
                }
            }
            else -> return
        }
    }

    // util
    override fun onCloseResourceErrorClick() {
        // The store's own effect is posted before the base class handles the same click.
        intent { postCloseResourceError() }
        super.onCloseResourceErrorClick()
    }

    /**
     * Scrolls to the add-review item; nothing is sent when it is missing.
     */
    private fun scrollToSendComment() {
        val index = state.items.indexOfFirst { it is ArticleInfo.AddReviewInfo }.takeIf { it != -1 }
            ?: return
        _scrollEvent.trySend(index)
    }

    private fun openMapWithPlacesFromArticle() {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    ArticleMapScreen(
                        articleId = articleId,
                        parentTab = parentTab
                    )
                )
            )
        }
    }

    /**
     * Needs both the header and its Share button. The button's link becomes the text of a
     * plain-text ACTION_SEND intent that is handed to the syntax's shareArticle, not to this
     * method.
     */
    private fun shareArticle() {
        val headerState = state.items.firstOrNull { it is ArticleInfo.HeaderInfo }
            ?.let { it as ArticleInfo.HeaderInfo } ?: return

        val buttons = headerState.buttons
        val shareButtonItem = buttons.firstOrNull { it is ArticleContentHeaderButton.Share }
            ?.let { it as ArticleContentHeaderButton.Share } ?: return

        val shareLink = shareButtonItem.link

        val sendIntent: Intent = Intent()
        sendIntent.setType("text/plain")
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink)

        intent {
            this.shareArticle(sendIntent)
        }
    }

    /**
     * Returns the list position of the last item among all descendants of the comment, or -1 when
     * it has none. With parents 2→1, 3→2 and 4→1 listed in order 1, 2, 3, 4, the descendants of 1
     * are {2, 3, 4} and the result is the index of 4.
     */
    internal fun findLastCommentChildIndex(commentId: Long): Int {
        val idList = findChild(commentId)
        return state.items.indexOfLast {
            it is ArticleInfo.ArticleCommentInfo && idList.contains(it.commentId)
        }
    }

    /**
     * Collects descendants depth-first: each direct child is followed by its own subtree. Every
     * level rescans all comment items, so the cost grows with the number of comments times the
     * tree depth.
     */
    private fun findChild(commentId: Long): List<Long> {
        val allComments = state.items.filterIsInstance<ArticleInfo.ArticleCommentInfo>().mapNotNull {
            val id = it.commentId

            if (it.parentId == commentId) {
                return@mapNotNull listOf(id) + findChild(id)
            }
            return@mapNotNull null

        }.flatten()
        return allComments
    }

    /**
     * The review text must have at least 40 characters, spaces included. Guests also need a
     * non-blank name and an email that Patterns.EMAIL_ADDRESS accepts. Signed-in users have both
     * of those checks forced to false. Returns true only when there are no errors.
     */
    private fun checkAddReviewFields(
        data: ArticleInfo.AddReviewInfo,
    ): Boolean {

        val messageLength = data.comment.text.length
        var errorCount = 0

        val commentError = messageLength < 40
        if (commentError) errorCount++

        val emailError: Boolean
        val nameError: Boolean

        if (!data.isAuth.value) {
            emailError = !Patterns.EMAIL_ADDRESS.matcher(data.email.text).matches()
            nameError = data.name.text.isBlank()
            if (emailError) errorCount++
            if (nameError) errorCount++
        } else {
            emailError = false
            nameError = false
        }

        // Only a failing form pushes new field states. For example, a signed-in user with a
        // 25-character text gets a comment error, while the name and email errors are cleared.
        if (errorCount > 0) {
            val newItems = state.items.toMutableList()
            val index = newItems.indexOfFirst { it is ArticleInfo.AddReviewInfo }

            val newComment = data.comment.copy(
                isError = commentError,
                errorMessage = if (commentError) resourceProvider.getString(
                    R.string.lenght_review_message_error,
                    40
                ) else ""
            )
            val newEmail = data.email.copy(
                isError = emailError,
                errorMessage = if (emailError) resourceProvider.getString(R.string.empty_email_error) else ""
            )
            val newName = data.name.copy(
                isError = nameError,
                errorMessage = if (nameError) resourceProvider.getString(R.string.add_review_name_error) else ""
            )
            newItems[index] = data.copy(
                name = newName,
                email = newEmail,
                comment = newComment
            )
            // The rebuilt list is applied through CheckAddReviewFieldsAction inside an intent,
            // which also works when this check runs from the IO coroutine of the send handler.
            intent {
                CheckAddReviewFieldsAction(
                    newItems
                )(this)
            }
        }
        return errorCount == 0
    }
}
