/*
 * Runs the profile detail screen as an Orbit store. It keeps a ProfileDetailState that is rebuilt
 * each time the profile stream emits, and it turns user clicks into navigation side effects or
 * state reductions. Profile data flows from ProfileInteractor through ProfileToProfileDetailMapper
 * into state, while review deletion and answer loading go through AuthInteractor. Each review item
 * holds its own mutable value holders for expand, answers and answer visibility, so several
 * handlers change those holders directly instead of reducing state. Review removal takes two
 * steps: onRemoveReviewClick records the id and shows the dialog, then onApplyDeleteReviewClick or
 * onCancelDeleteReview finishes it.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.store

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.domain.entity.Photo
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.profile.ProfileAnswersReviewToProfileAnswerMapper
import restaurant.guru.presentation.mapper.profile.ProfileToProfileDetailMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryProfile.GalleryProfileScreen
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.review.add_review.AddReviewScreen
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.presentation.screens.tab_profile.detail.state.ProfileDetailIntent
import restaurant.guru.presentation.screens.tab_profile.detail.state.ProfileDetailState
import restaurant.guru.presentation.screens.tab_profile.editNew.ProfileEditNewScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler

/**
 * Implements ProfileDetailIntent, so each screen callback lands on one of these overrides. Lookups
 * by id read the state snapshot that is current at click time.
 */
class ProfileDetailStore @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val commentVoteHandler: CommentVoteHandler,
    private val profileDetailMapper: ProfileToProfileDetailMapper,
    private val profileAnswersMapper: ProfileAnswersReviewToProfileAnswerMapper
) : BaseStore<ProfileDetailState>(), ProfileDetailIntent {

    override val initialState: ProfileDetailState get() = ProfileDetailState.INITIAL

    init {
        intent {
            // Subscribes once, at construction, for the store's lifetime. Loading and Error
            // emissions keep the current state, so a failed refresh leaves the last shown profile
            // on screen. Only Loaded replaces the whole state with the mapper's output, which the
            // mapper builds from the state at mapping time.
            loadAsResource(
                profileInteractor.subscribeOnProfileState(),
                { profileDetailMapper(state, it) }
            ) { _, resource ->
                when (resource) {
                    is Resource.Loading -> state
                    is Resource.Error -> state
                    is Resource.Loaded -> resource.data
                }
            }
        }
    }

    override fun onBackClick() { intent {
        postSideEffect(CompositeEffect.NavigateUp)
    } }

    override fun onEditCLick() { intent {
        postSideEffect(CompositeEffect.Navigate(ProfileEditNewScreen()))
    } }

    override fun onLinkClick(link: String) { intent {
        postSideEffect(CompositeEffect.WebsiteEffect(link))
    } }

    override fun onAllPhotosClick() { intent {
        postSideEffect(CompositeEffect.Navigate(GalleryProfileScreen(GalleryIncomingType.FromProfile())))
    } }

    override fun onAllReviewsClick() {
        TODO("Not yet implemented")
    }

    override fun onPhotoClick(id: String) { intent {
        postSideEffect(CompositeEffect.Navigate(GalleryProfileScreen(GalleryIncomingType.FromProfile(id))))
    } }

    override fun onPhotoInReviewClick(photo: String) { intent {
        postSideEffect(CompositeEffect.Navigate(GalleryProfileScreen(GalleryIncomingType.FromProfile(photo))))
    } }

    override fun onChangeExpandClick(id: Long) {
        state.reviews.find { it.reviewId == id }?.let {
            // Flips the review's own expand holder without a reduce, so the screen has to observe
            // isExpand itself. An unknown id changes nothing.
            it.isExpand.value = !it.isExpand.value
        }
    }

    override fun onEditReviewClick(id: Long) {
        // State is read outside intent, so an id that is not among the current reviews ends the
        // call with no side effect.
        val review = state.reviews.firstOrNull { it.reviewId == id } ?: return
        intent {
            // Prefills the add review screen from the existing review, with cid carrying the
            // review id. The score goes through toInt, so a fractional rating such as 4.7 would
            // arrive as 4.
            postSideEffect(
                CompositeEffect.Navigate(
                    AddReviewScreen(
                        AddReviewIncoming(
                            objectId = review.objectId.toString(),
                            objectType = review.objectType,
                            title = review.placeName,
                            cid = review.reviewId,
                            score = review.placeRating.toInt(),
                            content = review.reviewDescription,
                            photos = review.photos.map {
                                // Each stored photo string is wrapped as a Photo uri.
                                Photo(uri = it)
                            }
                        )
                    )
                )

            )
        }
    }

    override fun onAnswerReviewPhotoClick(id: Long) {

    }

    /**
     * Only records which review to delete and shows the confirmation. Nothing is deleted until
     * onApplyDeleteReviewClick runs.
     */
    override fun onRemoveReviewClick(id: Long) { intent {
        reduce {
            state.copy(isRemoveReviewVisible = true, idRemoveReview = id)
        }
    } }

    override fun onApplyDeleteReviewClick() {
        // Long.MIN_VALUE marks "no review selected for removal"
        state.idRemoveReview.takeIf { it != Long.MIN_VALUE }?.let {
            intent {
                // The loaded result is mapped to Unit and never used. On Loading the dialog closes
                // and the id resets to the sentinel at once, so a repeated apply click finds no id
                // and does nothing. Error stores the resource in state, and Loaded leaves state
                // unchanged.
                loadAsResource(
                    authInteractor.userDeleteReview(it),
                    { }
                ) { _, newResource ->
                    when (newResource) {
                        is Resource.Loading -> state.copy(
                            isRemoveReviewVisible = false,
                            idRemoveReview = Long.MIN_VALUE
                        )

                        is Resource.Error -> state.copy(
                            resource = newResource
                        )

                        is Resource.Loaded -> state

                    }
                }
            }
        }
    }

    /**
     * Resets both fields so that the sentinel check in onApplyDeleteReviewClick skips any later
     * apply.
     */
    override fun onCancelDeleteReview() { intent {
        reduce {
            state.copy(isRemoveReviewVisible = false, idRemoveReview = Long.MIN_VALUE)
        }
    } }

    override fun onPlaceReviewClick(id: Long) {
        // Matches on objectId, not reviewId, because the same id is reused as the navigation
        // target for the place or article.
        val review = state.reviews.firstOrNull { it.objectId == id } ?: return
        // Article reviews open ArticleScreen, so id 42 becomes articleId "42". Every other object
        // type opens PlaceScreen with the numeric id.
        val navigation =
            if (review.objectType == ReviewObjectType.Article)
                CompositeEffect.Navigate(
                    ArticleScreen(
                        articleId = id.toString(),
                        parentTab = ParentSearchTab.Unknown
                    )
                )
            else CompositeEffect.Navigate(PlaceScreen(id, parentTab = ParentSearchTab.Unknown))
        intent {
            postSideEffect(navigation)
        }
    }

    override fun onShowAnswersClick(id: Long) {
        val review = state.reviews.firstOrNull { it.reviewId == id } ?: return
        // Runs on viewModelScope rather than inside intent. The empty handler drops any failure,
        // so the previous answer list and visibility stay as they were.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val answers =
                authInteractor.loadAnswers(parentId = id, objectId = review.objectId)
            // the review itself comes back among its answers, so it is left out
            review.answers.value =
                profileAnswersMapper.invoke(answers, state.userId)
                    .filter { it.commentId != id }
                    .toImmutableList()
            // The answers are made visible only after the list has been filled.
            review.isAnswersVisible.value = true
        }
    }

    override fun onAnswerLikeClick(id: Long) {
        // Answers from all reviews are merged so that the vote handler can find the comment by id,
        // whichever review it belongs to. Only answers already loaded through onShowAnswersClick
        // are searched.
        val answers = state.reviews.map { it.answers.value }.flatten()
        commentVoteHandler.isLikeClick(
            id = id,
            comments = answers
        )
    }

    override fun onAnswerDisLikeClick(id: Long) {
        // Uses the same merge as onAnswerLikeClick, so dislikes also reach only answers that have
        // been loaded.
        val answers = state.reviews.map { it.answers.value }.flatten()
        commentVoteHandler.isDislikeClick(
            id = id,
            comments = answers
        )
    }

    override fun onAnswerCommentingClick(id: Long) {
        // Finds the answer first, then the review that owns it. If either is missing, nothing
        // happens.
        val answer = state.reviews.map { it.answers.value }
            .flatten().firstOrNull { it.commentId == id } ?: return
        val review = state.reviews.firstOrNull { profileProductInfo ->
            profileProductInfo.answers.value.any { it.commentId == id }
        } ?: return
        // parentId falls back to the answer's own id. Replying to answer 7 whose parentId is 3
        // sends 3, while a top-level answer 7 with no parent sends 7.
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    AddReviewScreen(
                        AddReviewIncoming(
                            objectId = answer.objectId.toString(),
                            objectType = review.objectType,
                            title = review.placeName,
                            parentId = answer.parentId ?: answer.commentId,
                            cid = answer.commentId
                        )
                    )
                )
            )
        }
    }
}
