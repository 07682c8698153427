/*
 * Holds the home tab's screen state and turns location queries and user actions into loads,
 * navigation intents and shared events. In init, queries from HomeStoreSpecialFlow are combined
 * with a request-signal channel, and each combined emission runs loadHomeScreenInfo with the
 * current loc; a city query also refreshes the header title. Place wishlist toggles go to
 * restaurantInteractor, and the favorite-change stream writes the result back into state. Article
 * favorites are changed directly in state under a per-id job map and a mutex. The first loaded
 * list sends one conflated event, and filter clicks post OnHomeFilterEvent with the location entry
 * added.
 */
package restaurant.guru.presentation.screens.tab_home

import android.Manifest
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.R
import restaurant.guru.data.model.error.AppException
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.domain.HomeInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.SettingsInteractor
import restaurant.guru.domain.entity.FavoriteChange
import restaurant.guru.domain.entity.article.ArticleTypeWithId
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.mapper.home.HomeScreenMapperNew
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidgetIntent
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabsV2
import restaurant.guru.presentation.screens.tabs.shared.PreviewStub
import restaurant.guru.utils.resources.ResourceProvider
import timber.log.Timber

/**
 * Created through Factory so restaurantId can be passed at runtime; when it is non-null, init
 * opens that place right away.
 */
@Suppress("LongParameterList")
class HomeStore @AssistedInject constructor(
    private val homeInteractor: HomeInteractor,
    internal val homeScreenMapperNew: HomeScreenMapperNew,
    private val restaurantInteractor: RestaurantInteractor,
    private val locationInteractor: LocationInteractor,
    private val settingsInteractor: SettingsInteractor,
    internal val resourceProvider: ResourceProvider,
    private val articlesInteractor: ArticlesInteractor,
    @Assisted private val restaurantId: Long? = null
) : BaseStore<HomeStoreStateNew>(), ArticlePreviewWidgetIntent {
    /**
     * Guards doInitialWork so the one-shot event is sent once per store, not on every list
     * emission.
     */
    private var isContentLoaded = false

    /**
     * The last load, so reload() can repeat it without a new query.
     */
    private var lastRequest: Runnable? = null
    /**
     * Location entry used as the key/value of each list request and added to every filter query;
     * it must be set before the first combined emission, or requireNotNull throws.
     */
    internal var loc: Pair<String, String>? = null
    private var listJob: Job? = null
    /**
     * Time of day after which checkNextRequest asks for a fresh load; null disables that check.
     */
    internal var nearTimeUpdate: LocalTime? = null

    /**
     * Every element is Unit, so distinctUntilChanged lets only the first one through for each
     * collector. Conflated, so that the event waits for a screen that starts collecting after the
     * first list has come.
     */
    private val _oneShotEventConsumer = Channel<Unit>(Channel.CONFLATED)

    val oneShotEventConsumer = _oneShotEventConsumer.receiveAsFlow().distinctUntilChanged()

    /**
     * Article favorite jobs keyed by article id, so repeated taps on one article are ignored while
     * its request runs.
     */
    private var changeArticleFavoriteStatusJob: HashMap<String, Job> = HashMap()

    /**
     * Serializes the read-modify-write of state.articles, so parallel toggles on different
     * articles don't overwrite each other's result.
     */
    private val articleFavoriteMutex = Mutex()

    /**
     * Request signals for the combine below; with one slot, trySend fails while a signal is still
     * pending, so bursts collapse into a single reload.
     */
    private val newRequestEventChannel = Channel<Unit>(1, BufferOverflow.SUSPEND)

    init {
        // combine emits only once both sides have a value, so the signal sent in onStart lets the
        // first query start a load. After that, every new query or new signal starts another load.
        HomeStoreSpecialFlow(locationInteractor.subscribeOnLocationInfo(), this)
            .onStart {
                newRequestEventChannel.trySend(Unit)
            }
            .onEach { query ->
                if (query.first == CITY_QUERY_NAME) loadCity(mapOf(query))
            }
            .combine(newRequestEventChannel.receiveAsFlow(), ::Pair)
            .onEach {
                // kept so reload() can repeat the last request
                val localUpdater = Runnable {
                    // loc is read when the Runnable runs, not when it is built, so reload() uses
                    // the latest location.
                    loadHomeScreenInfo(requireNotNull(loc))
                }
                localUpdater.run()
                lastRequest = localUpdater
            }
            .catch { }
            .launchIn(viewModelScope)

        restaurantId?.let {
            onPlaceClick(it)
        }

        intent {
            restaurantInteractor.subscribeOnFavoriteChanged()
                .filterIsInstance<FavoriteChange.Place>()
                .collectLatest { updateWishList(it) }
        }
        // Closes the permission dialog once permission is granted, even if the grant came from
        // outside this screen.
        locationInteractor.subscribeOnLocationEnableParameters().onEach { enables ->
            if (enables.isLocationPermissionGranted && state.permissionDialogVisibleState.value) {
                state.permissionDialogVisibleState.value = false
            }
        }.launchIn(viewModelScope)
        // Tabs stay hidden until contentPrepared shows them again.
        postSharedEvent(OnHideShowTabsV2(visible = false))
    }

    override val initialState: HomeStoreStateNew get() = HomeStoreStateNew.INITIAL

    fun reload() {
        // Skips while a load is still running; before the first query, lastRequest is null and
        // nothing happens.
        if (listJob?.isActive == true) return
        lastRequest?.run()
    }

    fun onSearchClick() {
        intent {
            log { "onSearchClick" }
            this.onSearchClick()
        }
    }

    fun onPlaceClick(restaurantId: Long) {
        intent {
            log { "onPlaceClick" }
            HomeStoreOnPlaceClick(restaurantId)(this)
        }
    }

    fun onSetFilterClick(id: Int) {
        onAllShow(persistentMapOf("set" to id.toString()))
    }

    fun onMealFilterClick(id: Int) {
        onAllShow(persistentMapOf("meals" to id.toString()))
    }

    fun onTagMealFilterClick(id: Int) {
        onAllShow(persistentMapOf("tag_meals" to id.toString()))
    }

    fun openLocationSettingsClick() {
        state.isLocationGrantedState.value = false
        intent {
            log { "openLocationSettingsClick" }
            this.openLocationSettingsClick()
        }
    }

    fun onCloseLocationDialog() {
        state.permissionDialogVisibleState.value = false
        state.isLocationGrantedState.value = false
        settingsInteractor.isLocationPermissionGranted(false)
    }

    fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        val isCoarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION]
        val isFineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION]
        // Only explicit false for both counts as denied: a missing key gives null, so
        // {coarse=false} alone still takes the granted path.
        if (isCoarseLocationGranted == false && isFineLocationGranted == false) {
            state.permissionDialogVisibleState.value = true
            state.isLocationGrantedState.value = false
            return
        }
        state.isLocationGrantedState.value = true
        settingsInteractor.isLocationPermissionGranted(true)
    }

    fun contentPrepared() {
        postSharedEvent(OnHideShowTabsV2(visible = true))
        postSharedEvent(PreviewStub.HidePreviewStub)
    }

    override fun onArticlePreviewClick(typeWithId: ArticleTypeWithId) {
        intent {
            log { "onArticlePreviewClick" }
            HomeStoreOnArticlePreviewClick(typeWithId)(this)
        }
    }

    override fun onArticlePreviewFavoriteClick(typeWithId: ArticleTypeWithId) {
        // A second tap on the same article is dropped while its first request is active.
        if (changeArticleFavoriteStatusJob[typeWithId.id]?.isActive == true) return
        changeArticleFavoriteStatusJob[typeWithId.id] = viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                // TODO Handle exceptions
            }
        ) {
            articleFavoriteMutex.withLock {
                val prevsFav = state.articles.value
                val toMutableList = prevsFav.toMutableList()
                val articleIndex = toMutableList.indexOfFirst { it.typeWithId == typeWithId }
                // The article may have left the list since the tap; then no favorite call is made.
                if (articleIndex == -1) return@launch
                val articlePreviewItem = toMutableList[articleIndex]
                // false adds to favorites and any other value removes. The new flag comes from
                // whether the returned collection contains the id, not from the value that was
                // requested.
                val result = when (articlePreviewItem.isInWishList) {
                    false -> articlesInteractor.addArticleToFavorite(typeWithId.id)
                    else -> articlesInteractor.removeArticleFromFavorite(typeWithId.id)
                }
                toMutableList[articleIndex] = articlePreviewItem.copy(
                    isInWishList = result.contains(typeWithId.id)
                )
                state.articles.value = toMutableList.toPersistentList()
            }
        }
    }

    private fun onAllShow(query: ImmutableMap<String, String>) {
        intent {
            log { "onAllShow" }
            HomeStoreOnAllShow(this)
        }
        // The location entry is added to the filter, e.g. {set=3} with loc ("city_id","5") becomes
        // {set=3, city_id=5}; a null loc adds an empty key with an empty value.
        val newQuery: MutableMap<String, String> = query.toMutableMap()
        newQuery[loc?.first.orEmpty()] = loc?.second.orEmpty()
        // Posted from its own coroutine after 200 ms, so it comes after the intent above has
        // started.
        viewModelScope.launch {
            delay(200)
            postSharedEvent(
                OnHomeFilterEvent(
                    query = newQuery.toImmutableMap(),
                    parentTab = ParentSearchTab.Home
                )
            )
        }
    }

    fun onRestaurantsShowAllClick(key: String) {
        intent {
            // Finds the group whose key equals the tapped key; no match ends the intent with no
            // event.
            val restaurants = state.places.value
                .map { it.value }
                .find { it.key.contentEquals(key) } ?: return@intent
            val query = mutableMapOf<String, String>()
            if (restaurants.type == "custom") query["custom_type"] = restaurants.customType ?: ""
            query["radius"] = restaurants.radius
            query["cuisines"] = restaurants.cuisineId ?: ""
            query["types"] = restaurants.typeId ?: ""
            query["meals"] = restaurants.mealId ?: ""
            query["set"] = restaurants.setId ?: ""
            query["sorting"] = restaurants.sort
            // Blank values are dropped, e.g. a null cuisineId becomes "" and is removed, and so is
            // a custom group with a null customType.
            onAllShow(
                query
                    .filterValues { it.isNotBlank() }
                    .toImmutableMap()
            )
        }
    }

    fun onWishClick(itemId: Long) {
        intent {
            // The first match over all groups decides the action. The flag is not changed here:
            // updateWishList sets it when the favorite-change stream delivers the result.
            val restaurant = state.places.value
                .map { it.value }
                .flatMap { restaurant -> restaurant.restaurants }
                .find { it.id == itemId } ?: return@intent
            if (restaurant.isInWishList.value) {
                removeFromWishList(itemId)
            } else {
                addToWishList(itemId)
            }
        }
    }

    fun onShowAllArticlesClick() = intent {
        log { "onShowAllArticlesClick" }
        this.onShowAllArticlesClick()
    }

    private fun addToWishList(itemId: Long) {
        restaurantInteractor.addPlaceToWishlist(itemId)
            .launchIn(viewModelScope)
    }

    private fun removeFromWishList(itemId: Long) {
        restaurantInteractor.delPlaceFromWishlist(itemId)
            .launchIn(viewModelScope)
    }

    internal fun updateWishList(
        data: FavoriteChange.Place
    ) = intent {
        log { "updateWishList" }
        // A place can show up in several groups, so every copy gets the new flag.
        state.places.value.forEach { group ->
            group.value.restaurants
                .filter { it.id == data.id }
                .forEach { it.isInWishList.value = data.isFavorite }
        }
    }

    private fun loadHomeScreenInfo(locationEntry: Pair<String, String>) {
        // The job is kept so reload() can tell whether a request is still running. Only the request runs on IO: the
        // lists are mapped into the state on the main thread, which draws it, so no frame takes them half written.
        listJob?.cancel()
        // The previous job is cancelled first, so lists for an older location never overwrite
        // newer ones.
        listJob = HomeListMapFlow(homeInteractor.list(locationEntry).flowOn(Dispatchers.IO), this)
            .onEach {
                // Every emission marks the screen loaded; only an AppException is turned into the
                // error state.
                state.resource.value = Resource.Loaded(Unit)
                doInitialWork()
            }
            .catch { exception ->
                if (exception is AppException) {
                    state.resource.value = Resource.Error(exception)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun doInitialWork() {
        // Sent once; the conflated channel keeps it until a collector arrives.
        if (isContentLoaded) return
        _oneShotEventConsumer.trySend(Unit)
        isContentLoaded = true
    }

    fun checkNextRequest() {
        val near = this.nearTimeUpdate ?: return
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Compares only the time of day: with near 14:00 and now 14:05 a new request is signalled,
        // but with near 23:50 and now 00:10 it is not.
        if (now.time > near) {
            newRequestEventChannel.trySend(Unit)
            return
        }
    }

    private fun loadCity(geo: Map<String, String>) {
        viewModelScope.launch {
            // fetchCityName suspends inside viewModelScope, and its result is put into the
            // home_title_city string.
            state.headerTitle.value = resourceProvider.getString(
                R.string.home_title_city,
                locationInteractor.fetchCityName(geo)
            )
        }
    }

    /**
     * The message lambda is always evaluated, since it is called before being passed to Timber.d.
     */
    private inline fun log(message: () -> String) = Timber.d(message())

    companion object {
        private const val GEO_QUERY_NAME = "geo"
        // A query whose key equals this also triggers loadCity.
        private const val CITY_QUERY_NAME = "city_id"
    }

    @AssistedFactory
    interface Factory {
        fun create(restaurantId: Long?): HomeStore
    }
}
