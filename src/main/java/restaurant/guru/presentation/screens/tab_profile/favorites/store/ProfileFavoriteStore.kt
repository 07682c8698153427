/*
 * Loads the signed-in user's favorite places one page at a time and keeps the list in sync with
 * favorite changes. It also handles this screen's clicks: back, opening a place, removing it from
 * the wishlist and sharing it. Page loads go through loadNextPage, which calls
 * authInteractor.favorite(page) and turns each result into new state with loadAsResource and the
 * mapper. The mutable page counter and loadPlaceJob are shared by the init collector, the scroll
 * callback and loadNextPage. Together they keep page requests sequential and let a favorite change
 * restart paging from page 1.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.store

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber
import javax.inject.Inject
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.WishToFavoriteMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.compose.PlaceWidgetIntent
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tab_profile.favorites.state.ProfileFavoriteState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.branch.createShareIntent

class ProfileFavoriteStore @Inject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val authInteractor: AuthInteractor,
    private val wishToFavoriteMapper: WishToFavoriteMapper,
    internal val shareLinkInteractor: ShareLinkInteractor,
) : BaseStore<ProfileFavoriteState>(),
    PlaceWidgetIntent {
    /**
     * Holds the running page load. loadNextPage skips new requests while it is active, and the
     * favorite-change handler cancels it before resetting.
     */
    private var loadPlaceJob: Job? = null

    /**
     * Number of the next page to request. It starts at 1 and advances only after a page loads
     * successfully.
     */
    internal var page = 1

    init {
        page = 1
        loadNextPage()
        intent {
            // On each favorite-change emission, paging restarts: the running load is cancelled,
            // page and pager are reset, and page 1 is fetched again. collectLatest cancels an
            // unfinished handler if another emission arrives.
            restaurantInteractor.subscribeOnFavoriteChanged().collectLatest {
                loadPlaceJob?.cancel()
                page = 1
                reduce {
                    state.copy(
                        pager = RestaurantsPager()
                    )
                }
                loadNextPage()
            }
        }
    }

    override val initialState get() = ProfileFavoriteState.INITIAL

    fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onWishlistClick(placeId: Long, inWishlist: Boolean) {
        intent {
            restaurantInteractor.delPlaceFromWishlist(placeId)
                .catch {
                    showSomeWrong()
                }.collectLatest {
                    // On success, only the matching local entry is removed and nothing is
                    // reloaded. A failure only shows an error, so the list is left untouched.
                    removeFromFavorite(placeId)
                }
        }
    }

    override fun onPlaceClick(placeId: Long) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    PlaceScreen(
                        placeId = placeId,
                        parentTab = ParentSearchTab.Unknown
                    )
                )
            )
        }
    }

    override fun onLastVisibleIndexChange(index: Int?) {
        // A null index means no item is reported visible, so no prefetch is attempted.
        if (index == null) return
        // Prefetch the next page when the list is close to its end
        if (index >= state.places.lastIndex - 7) {
            // With 20 places (lastIndex 19), this fires for any index of 12 or more. Repeated
            // calls are absorbed by the guards in loadNextPage.
            loadNextPage()
        }
    }

    override fun onShareClick(placeId: String) {
        viewModelScope.launch(
            // Failures while fetching the share link are ignored
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        ) {
            // Runs on the IO dispatcher. If fetching throws, the empty handler swallows the
            // exception and no share intent is posted.
            val link =
                shareLinkInteractor.fetchShareLink(ReviewObjectType.Restaurant, placeId)
            intent {
                postSideEffect(
                    CompositeEffect.IntentEffect(
                        createShareIntent(link),
                        isChooser = true
                    )
                )
            }
        }
    }

    internal fun removeFromFavorite(id: Long) {
        intent {
            // Works on a mutable copy and removes only the first entry with this id. If none
            // matches, the state is left unchanged.
            val new = state.places.toMutableList()
            val index = new.indexOfFirst { it.placeId == id }
            if (index != -1) {
                new.removeAt(index)
                reduce {
                    state.copy(
                        places = new.toPersistentList()
                    )
                }
            }
        }
    }


    internal fun loadNextPage() {
        // Page 1 is always allowed because pager.max is not yet known before the first load. For
        // example, with max 3, loading page 3 moves page to 4, and 4 > 3 stops further loads.
        if (page > 1 && page > state.pager.max) return
        // Stops a second concurrent request for the same page when scroll callbacks arrive in
        // quick succession.
        if (loadPlaceJob?.isActive == true) return
        loadPlaceJob = intent {
            loadAsResource(
                authInteractor.favorite(page),
                dataMapper = {
                    wishToFavoriteMapper.invoke(it, state)
                },
                stateReducer = { _, resource ->
                    when (resource) {
                        is Resource.Loading -> state
                        is Resource.Error -> {
                            // The error is logged and stored in content. page is not advanced, so
                            // the next call requests the same page again.
                            Timber.e(resource.error)
                            state.copy(
                                content = resource
                            )
                        }

                        is Resource.Loaded -> {
                            // The counter advances only here, and the mapped data replaces the
                            // whole state.
                            page++
                            resource.data
                        }
                    }
                }
            )
        }
    }
}
