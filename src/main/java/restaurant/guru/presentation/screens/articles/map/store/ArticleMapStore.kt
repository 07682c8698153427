/*
 * Holds the state of the map screen for one article and turns taps on that map into state changes,
 * channel events and interactor calls. On creation it fetches the article by articleId, gathers
 * its restaurant blocks into markers and passes them, with the city position, to articleMapLoaded.
 * It then starts collecting location updates. A marker tap loads its place through
 * restaurantInteractor, keyed by the parentTab ordinal, and each newer tap cancels the earlier
 * load. Camera, bottom sheet and user-position events go out through three channels for the screen
 * to collect, while most other actions run helpers inside an Orbit intent.
 */
package restaurant.guru.presentation.screens.articles.map.store

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.data.model.article.ArticleBlockType
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.BottomSheetScaffoldEvent
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.screens.articles.detail.mapper.toRestaurantMarkerItem
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapIntent
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.GuruLatLng
import restaurant.guru.presentation.screens.places.models.PosUserWithOffset
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

/**
 * Built only through Factory, which supplies articleId and parentTab at creation time; the other
 * dependencies come from injection.
 */
class ArticleMapStore @AssistedInject constructor(
    private val articlesInteractor: ArticlesInteractor,
    private val restaurantInteractor: RestaurantInteractor,
    private val locationInteractor: LocationInteractor,
    val restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    val shareLinkInteractor: ShareLinkInteractor,
    @Assisted private val articleId: String,
    @Assisted private val parentTab: ParentSearchTab,
) : BaseStore<ArticleMapState>(), ArticleMapIntent {

    // работа с событиями карты

    private var loadPlaceJob: Job? = null
    /**
     * Default Channel() is rendezvous, so trySend succeeds only while a collector of
     * oneShotEventConsumer is suspended waiting; otherwise the event is dropped.
     */
    private val _oneShotEvent: Channel<PosUserWithOffset> = Channel()
    /**
     * receiveAsFlow hands each event to just one collector, so several collectors would split the
     * events between them.
     */
    override val oneShotEventConsumer = _oneShotEvent.receiveAsFlow()

    /**
     * Same rendezvous rule as above: an event sent with no active receiver is lost, not queued.
     */
    val changeBottomSheetEvent: Channel<BottomSheetScaffoldEvent> = Channel()
    val updateCameraEvent: Channel<GuruLatLng> = Channel()

    // переопределение базовых методов

    override val initialState: ArticleMapState get() = ArticleMapState.INITiAL

    init {

        // The empty handler discards any failure in fetching or mapping, so no loaded state is
        // reduced and no camera event is sent.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        ) {
            val article = articlesInteractor.fetchArticle(articleId)
            val cityMarker = article.city.geo
            // Example: sections holding blocks [Restaurant, Text] and [Restaurant] give two
            // markers in section order; every other block type is dropped.
            val places = article
                .content
                .map { content ->
                    content.blocks.filter { it.type == ArticleBlockType.Restaurant }
                }
                .flatten()
                .map { block -> block.toRestaurantMarkerItem() }
                .toPersistentList()

            // invokeOnCompletion fires once the intent job ends, so the city camera move follows
            // the loaded-state handling; it also fires if that job is cancelled or fails.
            intent { articleMapLoaded(article, places, cityMarker) }
                .invokeOnCompletion {
                    updateCameraEvent.trySend(cityMarker)
                }
        }

        // Runs right after the fetch is launched without waiting for it, so location collection
        // starts in parallel.
        subscribeOnLocationInfo()
    }

    // обработка намерений пользователя

    override fun showBottomSheet(bottomSheetState: ActionsMapBottomSheetState) {
        intent { reduce { state.copy(actionsBottomSheet = bottomSheetState) } }
    }

    override fun onShowMyLocationClick() {
        // With no known user location the tap does nothing.
        val position = state.userLocation ?: return

        // Zero offsets centre the camera on the user's position with no shift.
        val changePositionEvent = PosUserWithOffset(
            latLng = GuruLatLng(position.latitude, position.longitude),
            scrollX = 0f,
            scrollY = 0f,
        )

        _oneShotEvent.trySend(changePositionEvent)
    }

    override fun onMarkerClick(placeId: String) {
        // Ids that don't parse as Long are ignored.
        val id = placeId.toLongOrNull() ?: return
        // Tapping the marker whose place is already shown expands the sheet instead of loading it
        // again.
        if (id == state.place?.placeId) {
            changeBottomSheetEvent.trySend(BottomSheetScaffoldEvent.Expand)
            return
        }
        // Cancelling the earlier load stops an older marker's flow from delivering a place after a
        // newer tap.
        loadPlaceJob?.cancel()
        // On failure the handler sets resource to Loaded(Unit), ending the loading state; a plain
        // cancellation does not reach this handler.
        loadPlaceJob = viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                intent { reduce { state.copy(resource = Resource.Loaded(Unit)) } }
            }
        ) {
            intent { reduce { state.copy(resource = Resource.Loading) } }
            // collectLatest cancels markerPlaceSelected for a place still being handled when a
            // newer value arrives.
            restaurantInteractor.getPlace(
                id = id,
                key = parentTab.ordinal,
            ).collectLatest { place ->
                markerPlaceSelected(place)
            }
        }
    }

    override fun onMapTypeSelected(type: AbstractMapView.MapType) {
        // Written straight into the holder inside state, not through reduce, so no new state copy
        // is produced.
        state.mapTypeState.value = type
    }

    override fun onHideActionBottomSheet() {
        intent { reduce { state.copy(actionsBottomSheet = ActionsMapBottomSheetState.None) } }
    }

    override fun onBackClick() {
        intent { articleMapNavigateUp() }
    }

    //
    // Restaurant bottom sheet
    //

    override fun onRestaurantChangeWishListClick(id: String) {
        val placeId = id.toLongOrNull() ?: return
        val place = state.place ?: return

        // Picks remove or add from the current flag, so the same tap toggles membership.
        val wishListAction = if (place.isInWishList.value) {
            restaurantInteractor.delPlaceFromWishlist(id = placeId)
        } else {
            restaurantInteractor.addPlaceToWishlist(id = placeId)
        }

        // Flips the flag once for each value the flow emits; a failure is swallowed by catch and
        // leaves the flag unchanged.
        wishListAction
            .onEach { place.isInWishList.value = !place.isInWishList.value }
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun onRestaurantClick(id: String) {
        val placeId = id.toLongOrNull() ?: return
        intent { openRestaurant(placeId) }
    }

    override fun onShareRestaurantClick(id: String) {
        viewModelScope.launch(ShareRestaurantExceptionHandler(CoroutineExceptionHandler)) {
            shareRestaurantLink(id)
        }
    }

    override fun onCallClick(number: String) {
        intent { articleMapCallClick(number) }
    }

    override fun onRoutClick() {
        // With no selected place there is no destination, so the tap is ignored.
        val place = state.place ?: return
        intent {
            openRoute(place.location.latitude, place.location.longitude, place)
        }
    }

    override fun onBookClick(url: String) {
        intent { articleMapBookClick(url) }
    }

    override fun onWhatsappClick(number: String) {
        intent { whatsappEffect(number) }
    }

    override fun onMenuClick(url: String) {
        intent { openMenuUrl(url) }
    }

    override fun onShareClick(placeId: Long) {
        viewModelScope.launch(ShareClickExceptionHandler(CoroutineExceptionHandler)) {
            launchShareLink(placeId)
        }
    }

    // обработка событий

    private fun subscribeOnLocationInfo() = intent {
        // This intent keeps collecting for the store's lifetime; collectLatest cancels handling of
        // an older location when a newer one arrives.
        locationInteractor.subscribeOnLocationInfo()
            .collectLatest { location -> subscribeOnLocationInfo(location) }
    }

    // фабричный метод для ассистируемой инъекции

    @AssistedFactory
    interface Factory {
        fun create(articleId: String, parentTab: ParentSearchTab): ArticleMapStore
    }
}
