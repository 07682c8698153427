/*
 * A view-model store drives a gallery of the current user's profile photos, with a grid view and a
 * fullscreen view. On creation it subscribes to the profile flow, maps each emission into review
 * previews, media and author info, and looks for the incoming photo to decide whether to open in
 * fullscreen. User intents then change the title, selected index, review preview and fullscreen
 * flag in the shared state. Removing a photo calls the review interactor, reloads user data, trims
 * the local media list and then re-runs the page-change logic. Leaving the screen goes through
 * CompositeEffect side effects.
 */
package restaurant.guru.presentation.screens.galleryProfile.store

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.profile.ProfileToProfileDetailMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryProfile.state.GalleryProfileState
import restaurant.guru.presentation.screens.galleryWithCategory.GalleryNewScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.resources.ResourceProvider

class GalleryProfileStore @AssistedInject constructor(
    private val profileInteractor: ProfileInteractor,
    private val profileDetailMapper: ProfileToProfileDetailMapper,
    private val resourceProvider: ResourceProvider,
    private val reviewInteractor: ReviewInteractor,
    private val authRepository: AuthRepository,
    @Assisted private val incomingType: GalleryIncomingType.FromProfile,
) : BaseStore<GalleryProfileState>(), GalleryProfileIntent {

    /**
     * A getter, so GalleryProfileState.INITIAL is read on every access rather than stored.
     */
    override val initialState: GalleryProfileState
        get() = GalleryProfileState.INITIAL

    init {
        viewModelScope.launch {
            profileInteractor
                .subscribeOnProfileState()
                .map(profileDetailMapper::invoke)
                .onEach { (reviewsPreview, medias, info) ->
                    val currentPhotoIndex = medias.indexOfFirst { it.contentPath.contentEquals(incomingType.photoUrl) }
                    // The review is matched by its photos list containing the incoming URL, so it
                    // can be null even when the photo exists in medias.
                    val currentReview = reviewsPreview.firstOrNull { it.photos.contains(incomingType.photoUrl) }
                    // The per-restaurant title is used only when the incoming photo was found. A
                    // missing review then gives an empty place name. For example, a photo at
                    // medias[2] gives selectedIndex 2 and Show, and an unknown photo gives -1 and
                    // Hide.
                    val title = if (currentPhotoIndex != -1)
                        resourceProvider.getString(R.string.profile_photos_title_by_restaurant, currentReview?.placeName ?: "")
                    else
                        resourceProvider.getString(R.string.profile_photos_title)

                    // Every profile emission overwrites medias, reviews and the selection, so a
                    // later profile update replaces any local edits made by removal.
                    intent {
                        reduce {
                            state.copy(
                                resource = Resource.Loaded(Unit),
                                title = title,
                                selectedIndex = currentPhotoIndex,
                                authorName = info.name,
                                authorImage = info.photoUrl.orEmpty(),
                                reviewPreview = currentReview,
                                medias = medias.toPersistentList(),
                                reviews = reviewsPreview.toPersistentList(),
                                galleryFullscreenState = if (currentPhotoIndex != -1) GalleryFullscreenState.Show else GalleryFullscreenState.Hide
                            )
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Back first leaves fullscreen and restores the generic title; navigation up happens only from
     * the grid view.
     */
    override fun onBackClick() { intent {
        if (state.galleryFullscreenState == GalleryFullscreenState.Show) {
            reduce {
                state.copy(
                    title = resourceProvider.getString(R.string.profile_photos_title),
                    galleryFullscreenState = GalleryFullscreenState.Hide
                )
            }
        } else {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    } }

    override fun onShowFullScreen(photo: String) { intent {
        val mediaIndex = state.medias.indexOfFirst { it.contentPath == photo }
        // A photo not present in medias is ignored and leaves the state unchanged.
        if (mediaIndex == -1) return@intent
        val review = state.reviews.firstOrNull { it.photos.contains(photo) }
        reduce {
            state.copy(
                title = resourceProvider.getString(R.string.profile_photos_title_by_restaurant, review?.placeName.orEmpty()),
                selectedIndex = mediaIndex,
                reviewPreview = review,
                galleryFullscreenState = GalleryFullscreenState.Show
            )
        }
    } }

    override fun onPageChange(index: Int) { intent {
        // The index is stored as given even if out of range. In that case media is null, no review
        // matches, the title gets an empty place name, and the previous reviewPreview is kept.
        val media = state.medias.getOrNull(index)
        val review = state.reviews.firstOrNull { it.photos.contains(media?.contentPath) }
        val title = resourceProvider.getString(
            R.string.profile_photos_title_by_restaurant,
            review?.placeName.orEmpty()
        )

        reduce {
            state.copy(
                title = title,
                selectedIndex = index,
                reviewPreview = review ?: state.reviewPreview
            )
        }
    } }

    /**
     * State is read outside intent, and nothing happens unless both a media at the selected index
     * and a review preview exist. newSelectPageIndex is captured by the flow lambdas below.
     */
    override fun onRemovePhotoClick() {
        val mediaIndex = state.selectedIndex
        val media = state.medias.getOrNull(mediaIndex) ?: return
        val reviewPreview = state.reviewPreview ?: return
        var newSelectPageIndex = mediaIndex
        // The flow shows Loading on start. On failure it only restores Loaded and keeps the list.
        // On normal completion it calls onPageChange with the adjusted index to recompute the
        // title and review for the photo now shown.
        reviewInteractor.reviewRemoveImage(
            objectId = reviewPreview.objectId.toString(),
            imageId = media.id
        )
            .onStart { intent { reduce { state.copy(resource = Resource.Loading) } } }
            .onEach {
                var newReviewsPreview: PlaceReviewPreviewInfo? = null
                // A mutable copy of medias, trimmed locally instead of waiting for a profile
                // reload.
                val reviewToProfileEntity = state.medias.toMutableList()
                authRepository.loadUserData(authRepository.userId())
                // When this was the only media, the screen navigates up and the list is left
                // untrimmed, though the reduce below still runs.
                if (state.medias.size == 1) {
                    intent { postSideEffect(CompositeEffect.NavigateUp) }
                } else {
                    // Both branches remove the current item and step back from the end, and differ
                    // only in whether reviewPreview is cleared. With three medias, removing index
                    // 2 selects 1; removing index 0 keeps 0, which now shows the former second
                    // photo.
                    if (reviewPreview.photos.size == 1) {
                        newReviewsPreview = null
                        // Step back when the last photo is removed
                        if (reviewToProfileEntity.lastIndex == mediaIndex) {
                            --newSelectPageIndex
                        }
                        reviewToProfileEntity.removeAt(index = mediaIndex)
                    } else {
                        newReviewsPreview = reviewPreview
                        if (reviewToProfileEntity.lastIndex == mediaIndex) {
                            --newSelectPageIndex
                        }
                        reviewToProfileEntity.removeAt(index = mediaIndex)
                    }
                }

                // A null newReviewsPreview stays null after onPageChange unless the new page's
                // photo matches a review, because onPageChange falls back to the current preview.
                intent {
                    reduce {
                        state.copy(
                            resource = Resource.Loaded(Unit),
                            selectedIndex = newSelectPageIndex,
                            reviewPreview = newReviewsPreview,
                            medias = reviewToProfileEntity.toPersistentList()
                        )
                    }
                }
            }
            .onCompletion { cause -> if (cause == null) onPageChange(newSelectPageIndex) }
            .catch { intent { reduce { state.copy(resource = Resource.Loaded(Unit)) } } }
            .launchIn(viewModelScope)
    }

    /**
     * This opens the place gallery of the shown review's object at index 0 with an unknown parent
     * tab. It does nothing when no review preview is selected.
     */
    override fun onOpenRestaurantPhotosClick() {
        val review = state.reviewPreview ?: return
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    GalleryNewScreen(
                        incomingType = GalleryIncomingType.FromPlaceGallery(
                            review.objectId,
                            0,
                            ParentSearchTab.Unknown
                        )
                    )
                )
            )
        }
    }

    /**
     * Dagger supplies the injected dependencies, while the caller passes the FromProfile incoming
     * type.
     */
    @AssistedFactory
    interface Factory {
        fun create(incomingType: GalleryIncomingType.FromProfile): GalleryProfileStore
    }
}
