/*
 * Drives the gallery screen's Orbit state: title, media list, selected index and whether
 * fullscreen is shown. The assisted incomingType picks the media source once, and the load starts
 * at construction. The place and profile sources keep collecting flows, so each later emission
 * replaces the list, while reviews load once. UI callbacks then move between grid and fullscreen,
 * navigate up on back from the grid, and, for profile galleries only, retitle the screen by the
 * current page.
 */
package restaurant.guru.presentation.screens.gallery.store

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaWidgetMapper
import restaurant.guru.presentation.mapper.profile.ProfileToProfileGalleryMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.state.GalleryStoreState
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.resources.ResourceProvider

class GalleryStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val reviewInteractor: ReviewInteractor,
    private val profileInteractor: ProfileInteractor,
    private val profileDetailMapper: ProfileToProfileGalleryMapper,
    private val resourceProvider: ResourceProvider,
    private val restaurantMediaToMediaWidgetMapper: RestaurantMediaToMediaWidgetMapper,
    @Assisted private val incomingType: GalleryIncomingType
) : BaseStore<GalleryStoreState>(), GalleryIntent {

    override val initialState: GalleryStoreState
        get() = GalleryStoreState.INITIAL

    init {
        // Loading starts as soon as the store is built, with no UI call needed.
        fetchMediasByIncomingType()
    }

    override fun onBackClick() {
        intent {
            // Back first closes fullscreen; only a back press from the grid posts NavigateUp.
            if (state.galleryFullscreenState == GalleryFullscreenState.Show) {
                reduce { state.copy(galleryFullscreenState = GalleryFullscreenState.Hide) }
            } else {
                postSideEffect(CompositeEffect.NavigateUp)
            }
        }
    }

    override fun onHideFullscreen() {
        // For profiles this restores the generic title that onIndexChange replaced with a
        // per-photo title; other sources keep the current title, read when this is called rather
        // than inside the intent.
        val title = if (incomingType is GalleryIncomingType.FromProfile) {
            resourceProvider.getString(R.string.photos)
        } else {
            state.title
        }
        intent {
            reduce { state.copy(title = title, galleryFullscreenState = GalleryFullscreenState.Hide) }
        }
    }

    override fun onShowFullScreen(photo: String) {
        intent {
            // Matches on contentPath, so with duplicates the first match wins; an unknown path
            // leaves the state untouched.
            val selectedIndex = state.medias.indexOfFirst { it.contentPath == photo }
            if (selectedIndex == -1) return@intent

            reduce {
                state.copy(
                    selectedIndex = selectedIndex,
                    galleryFullscreenState = GalleryFullscreenState.Show
                )
            }
        }
    }

    override fun onIndexChange(index: Int) {
        // Only profile galleries show a per-photo title, so other sources ignore page changes.
        if (incomingType !is GalleryIncomingType.FromProfile) return

        intent {
            // The index is not bounds-checked here; one outside medias throws.
            val title = state.medias[index].title
            reduce {
                state.copy(title = title)
            }
        }
    }

    private fun fetchMediasByIncomingType() {
        when (incomingType) {
            is GalleryIncomingType.FromPlaceGallery -> {
                intent {
                    // The tab's ordinal is passed as the cache key; collectLatest drops unfinished
                    // work on an older emission, and each emission remaps the full media list.
                    restaurantInteractor.fetchCachePlace(incomingType.placeId, incomingType.parentTab.ordinal).collectLatest { restaurant ->
                        reduce {
                            val medias = restaurantMediaToMediaWidgetMapper.invoke(restaurant.medias)
                            state.copy(
                                title = restaurant.name,
                                selectedIndex = incomingType.selectedIndex,
                                medias = medias,
                                galleryFullscreenState = if (incomingType.selectedIndex != -1) {
                                    GalleryFullscreenState.Show
                                } else GalleryFullscreenState.Hide
                            )
                        }
                    }
                }
            }

            is GalleryIncomingType.FromReviews -> {
                intent {
                    val medias = reviewInteractor.fetchPhotos(incomingType.id)

                    // For example, index 5 with three photos keeps the existing selectedIndex; the
                    // fullscreen state is not changed on this path.
                    val selectedIndex = if (incomingType.index in medias.indices) {
                        incomingType.index
                    } else {
                        state.selectedIndex
                    }

                    reduce {
                        state.copy(
                            title = incomingType.title,
                            medias = medias.toPersistentList(),
                            selectedIndex = selectedIndex
                        )
                    }
                }
            }

            is GalleryIncomingType.FromProfile -> {
                intent {
                    // Each profile emission is mapped to gallery items before the reducer sees it.
                    loadAsResource(profileInteractor.subscribeOnProfileState(), { profile -> profileDetailMapper.invoke(profile) }) { _, profile ->
                        when (profile) {
                            is Resource.Loading -> state
                            is Resource.Error -> state
                            is Resource.Loaded -> {
                                // No match gives -1, which leaves the gallery in grid mode rather
                                // than fullscreen.
                                val index = profile.data.indexOfFirst { it.contentPath.contentEquals(incomingType.photoUrl) }
                                state.copy(selectedIndex = index, medias = profile.data, galleryFullscreenState = if (index != -1) {
                                    GalleryFullscreenState.Show
                                } else GalleryFullscreenState.Hide)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dagger supplies the interactors and mappers, while the caller passes incomingType at
     * creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(incomingType: GalleryIncomingType): GalleryStore
    }
}
