/*
 * Drives a place's media gallery: on creation it subscribes to the cached place for the incoming
 * place id and parent tab, splits its media into category tabs and publishes them with one
 * selected-photo index per tab. User callbacks run as Orbit intents that either reduce the
 * immutable state, post navigation side effects, or write straight into the Compose int-state
 * holders kept inside that state. Those holders carry the selected tab and photo indices, so
 * changes to them skip reduce and reach the screen when Compose reads them. Fullscreen visibility
 * is the other toggle, and back handling closes it before navigating up.
 */
package restaurant.guru.presentation.screens.galleryWithCategory.store

import androidx.compose.runtime.mutableIntStateOf

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaByCategoryMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryWithCategory.state.GalleryNewStoreState
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.review.add_review.AddReviewScreen
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.presentation.utils.loadAsResource

import timber.log.Timber

/**
 * The assisted incoming type supplies placeId, parentTab and selectedIndex; a selectedIndex of -1
 * means no photo was preselected, and any other value opens fullscreen on the first tab at that
 * index.
 */
class GalleryNewStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val reviewInteractor: ReviewInteractor,
    internal val restaurantMediaToMediaByCategoryMapper: RestaurantMediaToMediaByCategoryMapper,
    @Assisted internal val incomingType: GalleryIncomingType.FromPlaceGallery,
) : BaseStore<GalleryNewStoreState>(), GalleryNewIntent {

    companion object {
        private const val UNDERSCORE = '_'
    }

    /**
     * Collection starts on construction; handlers that index by tab, such as onPhotoClick, rely on
     * the tabs and selectedPhotoIndex this collection fills in.
     */
    init {
        getMediasByTabAndPlaceId()
    }

    override val initialState: GalleryNewStoreState get() {
        return GalleryNewStoreState.INITIAL
    }

    /**
     * Back closes the fullscreen viewer first and only navigates up when it is already hidden, so
     * leaving from fullscreen takes two presses.
     */
    override fun onBackClick() { intent {
        if (state.galleryFullscreenState == GalleryFullscreenState.Show)
            reduce { state.copy(galleryFullscreenState = GalleryFullscreenState.Hide) }
        else
            postSideEffect(CompositeEffect.NavigateUp)
    } }

    /**
     * The title comes from the last loaded place; before the first emission it is whatever INITIAL
     * holds.
     */
    override fun onAddPhotoClick() { intent {
        postSideEffect(
            CompositeEffect.Navigate(
                AddReviewScreen(
                    AddReviewIncoming(
                        incomingType.placeId.toString(),
                        ReviewObjectType.Restaurant,
                        state.title
                    )
                )
            )
        )
    } }

    /**
     * Both tab handlers write the shared holder without reduce, so no new state object is emitted;
     * the screen sees the change through Compose observing the holder.
     */
    override fun onTabChange(index: Int) { intent {
        state.selectedTabIndex.intValue = index
    } }

    override fun onTabClick(index: Int) { intent {
        state.selectedTabIndex.intValue = index
    } }

    override fun onPhotoPageChange(index: Int) { intent {
        // Only the current tab's index changes; a tab with no map entry, as before loading, is
        // skipped by the safe call.
        state.selectedPhotoIndex[state.selectedTabIndex.intValue]?.intValue = index
    } }

    override fun onHideFullscreen() { intent {
        reduce { state.copy(galleryFullscreenState = GalleryFullscreenState.Hide) }
    } }

    /**
     * The photo argument is ignored; the viewer opens at whatever index the current tab already
     * holds.
     */
    override fun onShowFullScreen(photo: String) { intent {
        reduce { state.copy(galleryFullscreenState = GalleryFullscreenState.Show) }
    } }

    /**
     * Finds the clicked photo by content path in the current tab, falling back to 0 when absent:
     * for paths [a, b, c], photo c gives 2 and photo x gives 0. The selected tab index must lie
     * within tabs.
     */
    override fun onPhotoClick(photo: String) { intent {
        val selectedTabIndex = state.selectedTabIndex.intValue
        val firstSplit = state.tabs[selectedTabIndex]
        val selectedIndexState = state.selectedPhotoIndex[selectedTabIndex]
        val list = firstSplit.second
        val selectedIndex = list.indexOfFirst { it.contentPath.contentEquals(photo) }

        selectedIndexState?.intValue = if (selectedIndex == -1) 0 else selectedIndex

        reduce { state.copy(galleryFullscreenState = GalleryFullscreenState.Show) }
    } }

    /**
     * Only opens the complaint sheet for the review id; the report itself is sent by
     * onReportProblemClick.
     */
    override fun onComplainClick(reviewId: String) { intent {
        reduce {
            state.copy(
                placeBottomSheetState = PlaceBottomSheetState.ComplainReviewBottomSheetDialog(
                    reviewId
                )
            )
        }
    } }

    /**
     * The result is discarded by dataMapper; Loading and Loaded keep the current content, while an
     * error is logged and replaces content, so the screen shows the report failure.
     */
    override fun onReportProblemClick(imageId: String, comment: String, cause: String) {
        intent {
            val flow = reviewInteractor.reportProblem(imageId, comment, cause, imageId.getImageType())
                loadAsResource(flow,
                    dataMapper = { },
                    stateReducer = { state, resource ->
                        when (resource) {
                            is Resource.Loading -> state.copy(
                                content = state.content,
                            )

                            is Resource.Loaded -> state.copy(
                                content = state.content,
                            )

                            is Resource.Error -> {
                                Timber.e(resource.error)

                                state.copy(content = resource)
                            }
                        }
                    }
                )
        } }

    /**
     * collectLatest cancels handling of an older emission when a newer place arrives; each
     * emission rebuilds tabs and resets the selected tab and every photo index to 0.
     */
    private fun getMediasByTabAndPlaceId() = intent {
        restaurantInteractor.fetchCachePlace(incomingType.placeId, incomingType.parentTab.ordinal)
            .onStart {
                // Loading is set before the first cached place is emitted.
                reduce { state.copy(content = Resource.Loading) }
            }
            .collectLatest { restaurantModel ->

                val tabs = restaurantMediaToMediaByCategoryMapper(restaurantModel.medias)
                val selectedPhotoIndexState = tabs.mapIndexed { index, _ ->
                    index to mutableIntStateOf(0)
                }.toMap()

                // Preselection applies only to tab 0: selectedIndex 3 sets tab 0's holder to 3 and
                // opens fullscreen, while -1 leaves every tab at 0. It runs on every emission, so
                // a later cache update reapplies it and reopens fullscreen.
                if (incomingType.selectedIndex != -1) {
                    selectedPhotoIndexState[0]?.intValue = incomingType.selectedIndex
                }

                reduce {
                    state.copy(
                        content = Resource.Loaded(Unit),
                        title = restaurantModel.name,
                        // A new holder on the first tab, so that the preselected index above refers
                        // to the visible tab and the screen reads it with this state.
                        selectedTabIndex = mutableIntStateOf(0),
                        selectedPhotoIndex = selectedPhotoIndexState.toPersistentMap(),
                        tabs = tabs,
                        galleryFullscreenState = if (incomingType.selectedIndex != -1) {
                            GalleryFullscreenState.Show
                        } else {
                            GalleryFullscreenState.Hide
                        }
                    )
                }
            }
    }

    // Ids containing an underscore are reported as photos, all others as images
    private fun String.getImageType(): ComplainObjectType = if (this.contains(UNDERSCORE)) {
        ComplainObjectType.Photo
    } else {
        ComplainObjectType.Image
    }

    /**
     * The incoming type is given at creation, while the interactors and mapper come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(incomingType: GalleryIncomingType.FromPlaceGallery): GalleryNewStore
    }
}
