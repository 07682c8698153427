/*
 * Holds the state of a map screen for one restaurant and turns user taps into state changes,
 * navigation side effects and shared events. On creation it streams the cached place for the given
 * id and tab, mapping each emission to a widget model, and separately streams the user's location
 * into state. Most handlers either reduce state or post a side effect inside an Orbit intent,
 * while sharing and wishlist changes run as coroutines on viewModelScope. The map view reports
 * readiness through cameraReady, which sets a state flag and signals movePlaceEvent.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.location.domain.model.Location
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.map.single_restaurant.shared.ShowSimilarRestaurants
import restaurant.guru.presentation.screens.map.single_restaurant.state.SingleRestaurantMapStoreState
import restaurant.guru.presentation.screens.places.shared.OnUpdateRestaurantsEvent
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.branch.createShareIntent
import timber.log.Timber

class SingleRestaurantMapStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val locationInteractor: LocationInteractor,
    private val restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val shareLinkInteractor: ShareLinkInteractor,
    @Assisted private val parentSearchTab: ParentSearchTab,
    @Assisted private val placeId: Long,
) : BaseStore<SingleRestaurantMapStoreState>() {
    override val initialState: SingleRestaurantMapStoreState
        get() = SingleRestaurantMapStoreState.INITIAL
    /**
     * A rendezvous channel with default capacity, so trySend only succeeds when a receiver is
     * already waiting; otherwise that signal is dropped.
     */
    val movePlaceEvent = Channel<Unit>()

    init {
        intent {
            // collectLatest cancels mapping of an older emission when a newer one arrives, and the
            // rating selector is read once per emission, so changing it alone does not remap the
            // place.
            restaurantInteractor.fetchCachePlace(placeId, parentSearchTab.ordinal)
                .collectLatest {
                    val place = restaurantsToPlaceWidgets(
                        restaurant = it,
                        isRatingVisible = filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                    )
                    reduce { state.copy(place = place) }
                }
        }

        subscribeOnLocationInfo()
    }

    fun onBackClick() = intent {
        postSideEffect(CompositeEffect.NavigateUp)
    }

    fun showBottomSheet(bottomSheetState: ActionsMapBottomSheetState) = intent {
        reduce { state.copy(bottomSheetState = bottomSheetState) }
    }

    fun onCloseBottomSheet() = intent {
        reduce { state.copy(bottomSheetState = ActionsMapBottomSheetState.None) }
    }

    fun onMapTypeSelect(mapType: AbstractMapView.MapType) {
        // mapType is a mutable holder inside state, so this assigns it directly instead of
        // producing a new state copy through reduce.
        state.mapType.value = mapType
    }

    fun onPhoneClick(phone: String) = intent {
        postSideEffect(CompositeEffect.PhoneEffect(phone))
    }

    fun onWebsiteClick(url: String) = intent {
        postSideEffect(CompositeEffect.WebsiteEffect(url))
    }

    fun onRoutClick(lat: Double, lng: Double, address: String) = intent {
        postSideEffect(CompositeEffect.RoutEffect(lat, lng, address))
    }

    fun onShareClick() {
        // Failures while fetching the share link are logged
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        // The fetch runs on the IO dispatcher, and if it throws, the handler logs the error and no
        // share effect is posted.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val link =
                shareLinkInteractor.fetchShareLink(ReviewObjectType.Restaurant, placeId.toString())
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

    fun onWishlistClick(placeId: Long) {
        // A missing place or flag counts as not wishlisted, so the click then adds the place.
        val isInWishList = state.place?.isInWishList?.value == true

        (if (!isInWishList)
            restaurantInteractor.addPlaceToWishlist(placeId)
        else
            restaurantInteractor.delPlaceFromWishlist(placeId))
                .onEach {
                    // Carries the value from before the change; for a wishlisted place this sends
                    // true while the delete flow runs.
                    postSharedEvent(OnUpdateRestaurantsEvent(placeId, isInWishList, parentSearchTab))
                    // Flipped only after the chosen flow emits; errors are swallowed by catch, so
                    // a failed call leaves the flag unchanged.
                    state.place?.isInWishList?.value = !isInWishList
                }
                .catch { }
                .launchIn(viewModelScope)
    }

    fun onSearchSimilarClick() {
        // Without a place location the click does nothing at all.
        state.place?.location?.let { location ->
            intent {
                postSharedEvent(ShowSimilarRestaurants())
                restaurantInteractor.sendSimilar(location)
            }

            // Only when opened from the Search tab does the screen also navigate back to
            // PlacesScreen, in its own intent.
            if (parentSearchTab == ParentSearchTab.Search)
                intent {
                    postSideEffect(CompositeEffect.NavigateUpTo(PlacesScreen()))
                }
        }
    }

    fun cameraReady() {
        intent {
            reduce { state.copy(isCameraReady = true) }
        }
        // Sent outside the intent, so the signal can go out before the isCameraReady reduce is
        // applied.
        movePlaceEvent.trySend(Unit)
    }

    private fun subscribeOnLocationInfo() = intent {
        locationInteractor.subscribeOnLocationInfo().collectLatest { locationInfo ->
            val location = locationInfo.location?.let {
                Location(it.latitude, it.longitude)
            } ?: Location(0.0, 0.0)

            reduce { state.copy(userLocation = location) }
        }
    }

    /**
     * Supplies the tab and place id at creation time, since they are not available from the
     * dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(parentSearchTab: ParentSearchTab, placeId: Long): SingleRestaurantMapStore
    }
}
