/*
 * Drives a search screen's state for two linked text fields, a what-to-eat query and a where
 * query, turning typed text, focus changes, location data and shared filter events into suggestion
 * requests and widget updates. Typed text passes through two debounced flows into search(), which
 * takes the focused field's text and a location filter map, then reduces the mapped result into
 * SearchState. Location can come from IP-based geodetection at start, the device location on
 * request, a map point from a shared event, or this tab's distance filter, and each becomes the
 * suggestPlaceSelector that later requests use. Place-field searches stay off until the first
 * geodetected location has been applied, and an explicit place choice stops later geodetection
 * from replacing it. Subclasses supply goToPlaces, which wraps the filter actions applied before
 * moving to the places list.
 */
package restaurant.guru.presentation.screens.searchPlaces

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.R
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.domain.entity.search.SuggestTagMeal
import restaurant.guru.location.data.model.LocationParametersEnables
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace
import restaurant.guru.presentation.mapper.search.SearchScreenMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.shared.MapPointResult
import restaurant.guru.presentation.screens.places.shared.OnFiltersPointSelectedEvent
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_dishes.DishesScreen
import restaurant.guru.presentation.screens.tab_search.models.ItemType
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.FutureSharedEvent
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider

import timber.log.Timber

/**
 * Base store that implements SearchIntent on top of BaseStore. One instance serves one
 * ParentSearchTab, which scopes both the filters it subscribes to and the shared events it
 * accepts.
 */
abstract class AbstractSearchStore(
    private val searchInteractor: SearchInteractor,
    private val restaurantInteractor: RestaurantInteractor,
    private val locationInteractor: LocationInteractor,
    internal val resourceProvider: ResourceProvider,
    private val searchScreenMapper: SearchScreenMapper,
    private val mapAvailableChecker: MapAvailableChecker,
    private val applicationContext: Context,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val placeDistanceToSuggestPlace: PlaceDistanceToSuggestPlace,
    val parentTab: ParentSearchTab,
): BaseStore<SearchState>(), SearchIntent {

    /**
     * This is a getter, so each read builds a new copy of INITIAL with its own Compose state
     * holder for the map-unavailable dialog. That holder is later flipped directly, outside
     * reduce, by onSelectMapPoint and onCloseMapNotEnableDialog.
     */
    override val initialState: SearchState get() =
        SearchState.INITIAL.copy(isMapNotEnableDialogVisible = mutableStateOf(false))

    /**
     * Toggled by onCompositionReady and onCompositionDisposed. requestRestaurantFocus keeps
     * retrying every 100 ms while this is false, so focus is only requested once the composition
     * reports ready.
     */
    protected var composeReadyForRequestFocus: Boolean = false

    /**
     * Label shown in the place field for the device location. filterPlaces refuses it as a query.
     */
    protected val myLocationTitle = resourceProvider.getString(R.string.suggest_search_by_my_location)

    /**
     * Label shown in the place field for a point picked on the map. filterPlaces also refuses it
     * as a query.
     */
    internal val placeOnMap = resourceProvider.getString(R.string.suggest_search_by_point_on_map)

    /**
     * Being a StateFlow, it skips repeated equal values and holds only the latest.
     * onSearchPlacesChange writes it synchronously, before the state reduce runs.
     */
    protected val placeSearchState = MutableStateFlow("")
    /**
     * With no replay and one extra slot using DROP_OLDEST, tryEmit never fails: a new value pushes
     * out an unconsumed one, and late collectors see nothing old. A SharedFlow does not drop
     * duplicates, which is why its pipeline adds distinctUntilChanged.
     */
    protected val mealSearchState = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds the latest search intent so a focus switch can cancel it and wait before changing
     * which field is searched.
     */
    protected var searchJob: Job? = null

    /**
     * Lets loadPreviewPlaces avoid starting a second preview load while one is running.
     */
    private var loadPreviewJob: Job? = null

    /**
     * Set by the protected setSelectedPlace. Once true, initLocationInfo ignores later
     * geodetection results, so an explicit choice is kept.
     */
    private var placeSelected: Boolean = false

    /**
     * Gates only the debounced place-query pipeline. It becomes true after initLocationInfo's
     * intent finishes, so place typing before a location is known starts no request.
     */
    internal var searchEnable: Boolean = false

    private var updateLocationJobComplete: Boolean = false

    init {
        // The length and label filter runs before the debounce, so a refused value does not
        // restart the 800 ms timer. For example, typing "Par" and then deleting to "Pa" still
        // triggers a search 800 ms after "Par", and search() then reads whatever text the state
        // holds at that moment.
        placeSearchState
            .filter(::filterPlaces)
            .debounce(INPUT_DELAY)
            .filter { searchEnable }
            .onEach {
                // The emitted text only acts as a trigger; search() reads the query from state
                // itself.
                search()
            }
            .launchIn(viewModelScope)

        // Here the length filter comes after the debounce, so only settled text counts. "Par"
        // followed by "Pa" within 800 ms yields "Pa", which is too short and starts nothing, while
        // a settled blank value (a cleared field) still searches.
        mealSearchState
            .distinctUntilChanged()
            .debounce(INPUT_DELAY)
            .filter { it.isBlank() || it.length >= MIN_REQUEST_QUERY }
            .onEach {
                search()
            }
            .launchIn(viewModelScope)

        // Each change in location parameters is forwarded into the widget state through its own
        // intent.
        locationInteractor
            .subscribeOnLocationEnableParameters()
            .onEach(::updateSearchWidgetInfoByLocationParameters)
            .launchIn(viewModelScope)

        // Null results are skipped. Each non-null detection goes to initLocationInfo, which
        // ignores it once a place has been chosen explicitly.
        restaurantInteractor
            .geodetect()
            .filterNotNull()
            .onEach(::initLocationInfo)
            .launchIn(viewModelScope)

        // Filters are keyed by the tab's ordinal. Only the first Distance filter of each emission
        // is used, and emissions without one are dropped.
        filterAndSortingInteractor.subscribeOnFilters(parentTab.ordinal)
            .map { filters -> filters.filterIsInstance<PlacesFilters.Distance>().firstOrNull() }
            .filterNotNull()
            .onEach(::setSelectedPlace)
            .launchIn(viewModelScope)

        // Runs once at construction and again from repeatInit.
        loadPreviewPlaces()
    }

    /**
     * Re-runs the current search and the preview load. The preview load is skipped if one is still
     * active.
     */
    override fun repeatInit() {
        search()
        loadPreviewPlaces()
    }

    override fun onRestaurantsFocus(isFocus: Boolean) {
        // Acts only on the change into restaurant focus; a repeated focus event while already
        // focused does nothing.
        if (!state.searchWidgetInfo.isRestaurantFocused) {
            if (isFocus) {
                intent {
                    if (searchJob?.isActive == true) {
                        // Waiting until the old search has finished cancelling keeps its result
                        // from being reduced after the field switch, when it would describe the
                        // other field's query.
                        searchJob?.cancelAndJoin()
                    }

                    reduce {
                        // The place field text is reset to the selected place's name, which drops
                        // any half-typed place query.
                        state.copy(
                            content = Resource.Loaded(Unit),
                            searchWidgetInfo = state.searchWidgetInfo.copy(
                                searchPlaces = TextFieldValue(state.searchWidgetInfo.suggestPlaceSelector.name),
                                isRestaurantFocused = true,
                                isPlaceFocused = false
                            )
                        )
                    }
                    // Called after the reduce, so search() sees isRestaurantFocused as true and
                    // takes the restaurant field's text.
                    search()
                }
            }
        }
    }

    override fun onScreenStarted() {
        // Focus is applied through the polling in requestRestaurantFocus, which waits until
        // composition is ready.
        requestRestaurantFocus()
    }

    override fun onPlaceFocus(isFocus: Boolean) {
        if (isFocus) {
            intent {
                if (searchJob?.isActive == true) {
                    // Cancels and waits for the same reason as in onRestaurantsFocus, so no stale
                    // result lands after the switch to the place field.
                    searchJob?.cancelAndJoin()
                }
                reduce {
                    // The caret moves to the end of non-blank text, e.g. "Paris" gives
                    // TextRange(5). For blank text the existing selection start is kept. No search
                    // runs on this focus change.
                    val endText = state.searchWidgetInfo.searchPlaces.let {
                        if (it.text.isNotBlank()) {
                            it.text.length
                        } else {
                            it.selection.start
                        }
                    }
                    state.copy(
                        content = Resource.Loaded(Unit),
                        searchWidgetInfo = state.searchWidgetInfo.copy(
                            searchPlaces = state.searchWidgetInfo.searchPlaces.copy(
                                selection = TextRange(endText)
                            ),
                            isRestaurantFocused = false,
                            isPlaceFocused = true
                        )
                    )
                }
            }
        }
    }

    @Suppress("DuplicatedCode")
    override fun onSearchRestaurantsChange(value: TextFieldValue) {
        // Values of MAX_SEARCH_LENGTH (400) characters or more are ignored, so the field stops
        // growing at 399 characters.
        if (value.text.length >= MAX_SEARCH_LENGTH) {
            return
        }

        // The new value is compared with the place field's text. A blank value always passes, so
        // clearing the field always re-triggers the pipeline.
        if (!value.text.contentEquals(state.searchWidgetInfo.searchPlaces.text)
            || value.text.isBlank()
        ) {

            // Pushed to the debounced meal pipeline before the state update is queued.
            mealSearchState.tryEmit(value.text)

            intent {
                // Resolves to the extension with the same name on the intent scope, not to this
                // method.
                this.onSearchRestaurantsChange(value)
            }
        }
    }

    override fun onSearchPlacesChange(value: TextFieldValue) {
        if (value.text.length >= MAX_SEARCH_LENGTH) {
            return
        }

        // Set before the intent, so the debounced pipeline gets the text even while the state
        // update is still pending.
        placeSearchState.value = value.text

        intent {
            reduce {
                state.copy(
                    content = Resource.Loaded(Unit),
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchPlaces = value
                    )
                )
            }
        }

    }

    override fun onApplyRestaurantFilter() {
        // goToPlaces decides the navigation and when the wrapped filter action runs.
        goToPlaces {
            intent {
                applyRestaurantFilter(this@AbstractSearchStore)
            }
        }
    }

    override fun onApplySetFilter(filter: SuggestSet) {
        // Meal sets go to the dishes screen instead of places. The resolved location's filters are
        // stored as a one-time shared event before the navigation effect is posted.
        if (filter.isMeals) {
            intent {
                // Uses the selected place, or falls back to geodetection when nothing is selected.
                val place = getSuggestPlace()
                postFutureDishEvent(FutureSharedEvent.DishLocation(place.filters()))
                postSideEffect(CompositeEffect.Navigate(DishesScreen(parentTab)))
            }
        } else {
            goToPlaces {
                intent {
                    applySetFilter(filter)
                }
            }
        }
    }

    override fun onApplyMealFilter(filter: SuggestMeal) {
        goToPlaces {
            intent {
                applyMealFilter(filter)
            }
        }
    }

    override fun onApplyTagMealFilter(filter: SuggestTagMeal) {
        goToPlaces {
            intent {
                // Action objects are built with this store and then invoked on the intent scope.
                ApplyTagMealFilterAction(this@AbstractSearchStore, filter)(this)
            }
        }
    }

    override fun onApplyTypeFilter(filter: SearchType) {
        goToPlaces {
            intent {
                ApplyTypeFilterAction(this@AbstractSearchStore, filter)(this)
            }
        }
    }

    override fun onApplyCuisineFilter(filter: SearchCuisine) {
        goToPlaces {
            intent {
                applyCuisineFilter(filter)
            }
        }
    }

    override fun onOpenRestaurantFilter(filter: SuggestRestaurant) {
        intent {
            OpenRestaurantFilterAction(this@AbstractSearchStore, filter)(this)
        }
    }

    override fun onAiButtonClick() {
        intent {
            // Like the other thin intents here, this delegates to the extension with the same name
            // on the intent scope.
            this.onAiButtonClick()
        }
    }

    override fun onOpenGroupFilter(filter: RestaurantGroupData) {
        goToPlaces {
            intent {
                OpenGroupFilterAction(this@AbstractSearchStore, filter)(this)
            }
        }
    }

    /**
     * Overload for a word-place suggestion; it runs without going through goToPlaces.
     */
    override fun onOpenRestaurantFilter(place: SuggestPlace.SuggestWordPlace) {
        intent {
            OpenWordRestaurantFilterAction(this@AbstractSearchStore, place)(this)
        }
    }

    override fun onExpandItems(type: ItemType) {
        // Each ItemType maps to its own expand intent. The when is exhaustive, so a new type has
        // to be added here.
        when (type) {
            ItemType.Sets -> expandSets()
            ItemType.Meals -> expandMeals()
            ItemType.TagMeals -> expandTagMeals()
            ItemType.Restaurants -> expandRestaurants()
            ItemType.Types -> expandTypes()
            ItemType.Cuisines -> expandCuisines()
            ItemType.WordPlaces -> expandWordPlaces()
            ItemType.Places -> expandPlaces()
        }
    }

    /**
     * Clears the typed text and makes the city both placeholder and selector. Unlike
     * onSelectWordWide, no search is started.
     */
    override fun onSelectCity(place: SuggestPlace) {
        intent {
            reduce {
                state.copy(
                    content = Resource.Loaded(Unit),
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchPlaces = state.searchWidgetInfo.searchPlaces.copy(
                            text = "",
                            selection = TextRange.Zero
                        ),
                        searchPlacesSelectedPlaceHolder = place.name,
                        suggestPlaceSelector = place
                    )
                )
            }
        }
        // Uses the same focus requester that requestRestaurantFocus targets. It is called right
        // away, without waiting for the reduce.
        state.searchWidgetInfo.mealFocusRequester.requestFocus()
    }

    override fun onSelectWordWide(place: SuggestPlace.SuggestWordPlace) {
        // search() runs from invokeOnCompletion because it reads state synchronously. Calling it
        // after the reduce has finished puts the new selector into the request.
        intent {
            reduce {
                state.copy(
                    content = Resource.Loaded(Unit),
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchPlaces = state.searchWidgetInfo.searchPlaces.copy(
                            text = "",
                            selection = TextRange.Zero
                        ),
                        searchPlacesSelectedPlaceHolder = place.name,
                        suggestPlaceSelector = place
                    )
                )
            }
        }.invokeOnCompletion { search() }
    }

    override fun onSelectMapPoint() {
        // mapAvailableChecker picks the branch. When maps are unavailable, only the dialog's
        // Compose state is flipped.
        mapAvailableChecker(
            onAvailable = {
                intent {
                    reduce { state.copy(content = Resource.Loaded(Unit)) }
                    // Content is marked as loaded before map-point selection starts.
                    onSelectMapPoint(this@AbstractSearchStore)
                }
            },
            onUnAvailable = {
                state.isMapNotEnableDialogVisible.value = true
            }
        )
    }

    override fun onSelectUserLocation() {
        // Without permission, only a flag is raised so the UI can show the permission request; no
        // location load starts.
        if (state.searchPlaceWidgetsInfo.isLocationPermissionGranted) {
            loadPlacesByUserLocation()
        } else {
            intent {
                reduce {
                    state.copy(
                        content = Resource.Loaded(Unit),
                        searchPlaceWidgetsInfo = state.searchPlaceWidgetsInfo.copy(
                            isRequestPermissionVisible = true
                        )
                    )
                }
            }
        }
    }

    override fun onCompositionDisposed() {
        composeReadyForRequestFocus = false
    }

    override fun onCompositionReady() {
        composeReadyForRequestFocus = true
    }

    override fun openLocationSettingsClick() {
        intent {
            this.openLocationSettingsClick()
        }
    }

    override fun onCloseMapNotEnableDialog() {
        state.isMapNotEnableDialogVisible.value = false
    }

    override fun clearRestaurantSearch() {
        // Routed through onSearchRestaurantsChange so the blank text reaches the meal pipeline and
        // triggers a search after the debounce.
        onSearchRestaurantsChange(
            state.searchWidgetInfo.searchRestaurants.copy(text = "")
        )
    }

    override fun clearPlacesSearch() {
        // An empty query passes filterPlaces, so once searchEnable is set this re-runs the place
        // search after 800 ms.
        onSearchPlacesChange(
            state.searchWidgetInfo.searchPlaces.copy(text = "")
        )
    }

    override fun obtainSharedEvent(event: SharedEvent) {
        // Only map-point events for this tab are handled here. Every other event goes to the base
        // store.
        if (event is OnFiltersPointSelectedEvent) {
            checkParentCorrect(event.parentTab) {
                // Map-point events for this tab with any other MapPointResult are consumed without
                // effect.
                if (event.state == MapPointResult.Suggest) {
                    intent {
                        reduce {
                            // The field shows the map label with the caret at its end, and the
                            // selector carries the chosen point and radius. The label is written
                            // straight to state, not to placeSearchState, so it triggers no
                            // debounced search; search() is started explicitly once the reduce
                            // completes.
                            state.copy(
                                content = Resource.Loaded(Unit),
                                searchWidgetInfo = state.searchWidgetInfo.copy(
                                    searchPlaces = state.searchWidgetInfo.searchPlaces.copy(
                                        text = placeOnMap,
                                        selection = TextRange(placeOnMap.length)
                                    ),
                                    searchPlacesSelectedPlaceHolder = placeOnMap,
                                    suggestPlaceSelector = SuggestPlace.SuggestMapPoint(event.location, event.radius)
                                )
                            )
                        }
                    }.invokeOnCompletion {
                        search()
                    }
                }
            }
        } else {
            super.obtainSharedEvent(event)
        }
    }

    override fun closeSearchError() {
        intent {
            this.closeSearchError()
        }
    }

    protected fun search() {
        // The query and the field choice are read before the intent launches, so they reflect the
        // state at call time.
        val searchQuery = if (state.searchWidgetInfo.isRestaurantFocused)
            state.searchWidgetInfo.searchRestaurants.text
        else
            state.searchWidgetInfo.searchPlaces.text

        // Stored in searchJob so the focus handlers can cancel it.
        searchJob = intent {
            val filters =
                if (!state.searchWidgetInfo.isRestaurantFocused) fetchGeoMap() else getFilters()

            val suggestFlow = searchInteractor.suggest(
                q = searchQuery,
                map = filters,
                isSearchPlaces = state.searchWidgetInfo.isPlaceFocused
            )

            // The mapper receives the current state together with the domain result and returns a
            // complete new state.
            loadAsResource(
                flow = suggestFlow,
                dataMapper = { domain ->
                    searchScreenMapper(
                        ui = state,
                        domain = domain
                    )
                },
                stateReducer = { _: SearchState, data: Resource<SearchState> ->
                    when (data) {
                        is Resource.Loading -> {
                            // Loading keeps the rest of the widget and replaces only the content.
                            state.copy(content = data)
                        }

                        is Resource.Loaded -> {
                            // A loaded result replaces the whole state with the mapper's output.
                            // The reducer's first parameter is ignored, and the intent's current
                            // state is used.
                            data.data
                        }

                        is Resource.Error -> {
                            // Like Loading, an error replaces only the content, so the fields and
                            // selector stay as they were.
                            state.copy(content = data)
                        }
                    }
                }
            )
        }
    }

    //Если никакие фильтры не выбраны, то в запрос на саджест нужно прокидывать геолокацию.
    private suspend fun getFilters(): Map<String, String> {
        // A selected place always wins. Location is fetched only when the selector is
        // SuggestPlace.None.
        return if (state.searchWidgetInfo.suggestPlaceSelector !is SuggestPlace.None) {
            state.searchWidgetInfo.suggestPlaceSelector.filters()
        } else {
            // Any failure while reading the location is treated as having no location.
            val locationInfo = try {
                searchInteractor.getLocation()
            } catch (e: Throwable) {
                null
            }
            if (locationInfo == null) {
                // With no location at all, the None selector's own filters are used.
                state.searchWidgetInfo.suggestPlaceSelector.filters()
            } else {
                // Without a device fix, the IP-based city is used with id -1. With a fix, the
                // user's coordinates are used.
                if (locationInfo.location == null) {
                    SuggestPlace.SuggestCity(
                        locationId = locationInfo.cityByIpData.cityId,
                        id = -1,
                        cityName = locationInfo.cityByIpData.name,
                        address = "",
                        iconUrl = "",
                        lat = locationInfo.cityByIpData.location.latitude,
                        lon = locationInfo.cityByIpData.location.longitude
                    ).filters()
                } else {
                    SuggestPlace.SuggestUserLocation(location = locationInfo.location).filters()
                }
            }
        }
    }

    /**
     * Each expand shows the whole list of its section and hides its show-more button.
     */
    private fun expandCuisines() {
        intent {
            this.expandCuisines()
        }
    }

    private fun expandSets() {
        intent {
            this.expandSets()
        }
    }

    private fun expandMeals() {
        intent {
            this.expandMeals()
        }
    }

    private fun expandTagMeals() {
        intent {
            this.expandTagMeals()
        }
    }

    private fun expandRestaurants() {
        intent {
            this.expandRestaurants()
        }
    }

    private fun expandPlaces() {
        intent {
            this.expandPlaces()
        }
    }

    private fun expandWordPlaces() {
        intent {
            this.expandWordPlaces()
        }
    }

    private fun expandTypes() {
        intent {
            this.expandTypes()
        }
    }

    /**
     * Accepts blank text, or a query of at least MIN_REQUEST_QUERY characters that is not one of
     * the two labels. "" and "  " pass, "Ro" fails, "Rom" passes, and the my-location label fails
     * even though it is long enough.
     */
    internal fun filterPlaces(query: String): Boolean {
        return query.isBlank() ||
                (query.length >= MIN_REQUEST_QUERY &&
                !query.contentEquals(myLocationTitle) &&
                !query.contentEquals(placeOnMap))
    }

    /**
     * Subclasses decide the navigation and when the given action runs.
     */
    abstract fun goToPlaces(placesAction: () -> Unit)

    private fun loadPreviewPlaces() {
        // A running preview load is left alone rather than restarted.
        if (loadPreviewJob?.isActive == true) {
            return
        } else {
            loadPreviewJob = intent {
                // A null query with isSearchPlaces true asks for place suggestions without typed
                // text. Errors are logged and end the load, and collectLatest cancels an
                // unfinished applyPreviewPlaces when a newer result arrives.
                searchInteractor.suggest(
                    q = null,
                    map = fetchGeoMap(),
                    isSearchPlaces = true
                ).catch { error ->
                    Timber.e(error)
                }.collectLatest { suggest ->
                    applyPreviewPlaces(suggest)
                }
            }
        }
    }

    private suspend fun fetchGeoMap(): MutableMap<String, String> {

        return mutableMapOf<String, String>().apply {
            // The geo pair is added only while the place query is blank. With typed text the map
            // stays empty, so "Par" sends no geo.
            if (placeSearchState.value.isBlank()) {
                val userLocation = try {
                    // lastOrNull collects geodetect to completion and keeps its last value, so
                    // this suspends until that flow ends. Any error leaves the map without geo.
                    restaurantInteractor.geodetect().lastOrNull()?.location
                } catch (e: Throwable) {
                    null
                }
                if (userLocation != null) {
                    // Formatted as "lat,lon", e.g. latitude 48.85 and longitude 2.35 give
                    // "48.85,2.35".
                    put("geo", "${userLocation.latitude},${userLocation.longitude}")
                }
            }
        }

    }

    private fun loadPlacesByUserLocation() {
        // When location services are off, the user only gets a toast.
        if (isLocationEnabled()) {
            intent {
                loadAsResource(
                    flow = locationInteractor.subscribeOnLocationInfo(),
                    dataMapper = { it },
                    stateReducer = onDataLoadedReducer@{ state: SearchState, data: Resource<LocationInfo> ->
                        when (data) {
                            is Resource.Loading -> {
                                state.copy(content = data)
                            }

                            is Resource.Loaded -> {
                                // A valid device location wins. Otherwise the IP-based city is
                                // used with id -1.
                                val suggest = if (data.data.location?.isValid() == true) {
                                    SuggestPlace.SuggestUserLocation(
                                        location = Location(
                                            latitude = data.data.location?.latitude ?: 0.0,
                                            longitude = data.data.location?.longitude ?: 0.0
                                        )
                                    )
                                } else {
                                    SuggestPlace.SuggestCity(
                                        locationId = data.data.cityByIpData.cityId,
                                        id = -1,
                                        cityName = data.data.cityByIpData.name,
                                        address = "",
                                        iconUrl = "",
                                        lat = data.data.cityByIpData.location.latitude,
                                        lon = data.data.cityByIpData.location.longitude
                                    )
                                }

                                // Both the field text and the placeholder become the my-location
                                // label. That label fails filterPlaces, so it never starts the
                                // place pipeline.
                                state.copy(
                                    content = data.asUnit(),
                                    searchWidgetInfo = state.searchWidgetInfo.copy(
                                        searchPlaces = TextFieldValue(myLocationTitle),
                                        suggestPlaceSelector = suggest,
                                        searchPlacesSelectedPlaceHolder = myLocationTitle
                                    )
                                )
                            }

                            is Resource.Error -> {
                                // Errors are logged and shown through content; the selector is
                                // left unchanged.
                                Timber.e(data.error)
                                state.copy(content = data)
                            }
                        }
                    }
                )
            }.invokeOnCompletion {
                // Focus goes back to the restaurant field when the load ends, whether it finished,
                // failed or was cancelled.
                requestRestaurantFocus()
            }
        } else {
            intent {
                CompositeEffect.ShowToast(
                    message = resourceProvider.getString(R.string.location_disable)
                ).let {
                    postSideEffect(it)
                }
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        // On API 28 and above, LocationManager.isLocationEnabled is used. Older versions read the
        // LOCATION_MODE secure setting and treat a missing value as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isLocationEnabled
        }
        return Settings.Secure.getInt(
            applicationContext.contentResolver,
            Settings.Secure.LOCATION_MODE,
            Settings.Secure.LOCATION_MODE_OFF
        ) != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Follows the same order as getFilters but returns a SuggestPlace. It uses geodetect instead
     * of searchInteractor.getLocation, fills the city id from restaurantInteractor.city(), and
     * lets errors propagate to the calling intent.
     */
    internal suspend fun getSuggestPlace(): SuggestPlace {
        return if (state.searchWidgetInfo.suggestPlaceSelector !is SuggestPlace.None) {
            state.searchWidgetInfo.suggestPlaceSelector
        } else {
            val locationInfo = restaurantInteractor.geodetect().lastOrNull()
            if (locationInfo == null) {
                state.searchWidgetInfo.suggestPlaceSelector
            } else {
                if (locationInfo.location == null) {
                    SuggestPlace.SuggestCity(
                        locationId = locationInfo.cityByIpData.cityId,
                        id = restaurantInteractor.city().id,
                        cityName = locationInfo.cityByIpData.name,
                        address = "",
                        iconUrl = "",
                        lat = locationInfo.cityByIpData.location.latitude,
                        lon = locationInfo.cityByIpData.location.longitude
                    )
                } else {
                    SuggestPlace.SuggestUserLocation(location = locationInfo.location)
                }
            }
        }
    }

    protected inline fun checkParentCorrect(
        tab: ParentSearchTab,
        action: () -> Unit
    ) {
        // Runs the action only when the event's tab matches this store's tab, so stores for other
        // tabs ignore it.
        if (tab == parentTab) {
            action()
        }
    }

    private fun updateSearchWidgetInfoByLocationParameters(data: LocationParametersEnables) {
        intent {
            this.updateSearchWidgetInfoByLocationParameters(data)
        }.invokeOnCompletion {
            // Set when a location-parameter intent finishes, and stays true from then on.
            updateLocationJobComplete = true
        }
    }

    protected open fun initLocationInfo(info: LocationInfo) {
        // Open for subclasses. Each geodetect emission rebuilds the selector from the IP-based
        // city and clears the empty-result message, unless a place was chosen explicitly.
        if (placeSelected) {
            return
        }

        intent {
            reduce {
                val restaurantUserLocation = SuggestPlace.SuggestCity(
                    locationId = info.cityByIpData.cityId,
                    id = restaurantInteractor.city().id,
                    cityName = info.cityByIpData.name,
                    address = "",
                    iconUrl = "",
                    lat = info.cityByIpData.location.latitude,
                    lon = info.cityByIpData.location.longitude
                )

                state.copy(
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchEmptyMessage = "",
                        isSearchEmpty = false,
                        searchPlacesSelectedPlaceHolder = restaurantUserLocation.name,
                        suggestPlaceSelector = restaurantUserLocation
                    )
                )
            }
        }.invokeOnCompletion {
            // The first search runs before searchEnable is set. From then on the debounced place
            // pipeline can search as well.
            search()
            searchEnable = true
        }
    }

    fun resetSelectedPlace(locationInfo: LocationInfo) {
        intent {
            // The public entry point delegates to the resetSelectedPlace function that takes the
            // store.
            resetSelectedPlace(locationInfo, this@AbstractSearchStore)
        }
    }

    private fun requestRestaurantFocus() {
        // Each retry launches a new coroutine after 100 ms. Polling continues until
        // onCompositionReady has set the flag or viewModelScope is cancelled.
        viewModelScope.launch {
            if (composeReadyForRequestFocus) {
                state.searchWidgetInfo.mealFocusRequester.requestFocus()
            } else {
                delay(100)
                requestRestaurantFocus()
            }
        }
    }

    private fun postFutureDishEvent(event: FutureSharedEvent.DishLocation) {
        // Written to the process-wide SharedMemoryStorage flow before the navigation side effect
        // is posted. The tryEmit result is not checked.
        SharedMemoryStorage.futureOneTimeEvent.tryEmit(event)
    }

    private fun setSelectedPlace(item: PlacesFilters.Distance) {
        // None means no distance filter is chosen, so the widget is left as it is.
        if (item.selected is DistanceFilter.None) {
            return
        }

        // User and map points reuse the same labels the field shows elsewhere.
        val name: String = when (val place = item.selected) {
            is DistanceFilter.City -> place.name
            is DistanceFilter.Country -> place.name
            is DistanceFilter.Island -> place.name
            is DistanceFilter.Mall -> place.mallName
            is DistanceFilter.Metro -> place.metroName
            is DistanceFilter.OtherLocation -> place.placeName
            is DistanceFilter.UserPoint -> myLocationTitle
            is DistanceFilter.MapPoint -> placeOnMap
            is DistanceFilter.None -> ""
        }

        // Only updates the widget: unlike the SuggestPlace overload, it neither sets placeSelected
        // nor starts a search.
        val selectedPlace = placeDistanceToSuggestPlace(item)

        intent {
            reduce {
                state.copy(
                    content = Resource.Loaded(Unit),
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchPlacesSelectedPlaceHolder = name,
                        suggestPlaceSelector = selectedPlace
                    )
                )
            }
        }
    }

    protected fun setSelectedPlace(suggestPlace: SuggestPlace) {
        // Set before the intent, so a geodetect result arriving in the meantime cannot overwrite
        // the choice.
        placeSelected = true
        intent {
            reduce {
                state.copy(
                    content = Resource.Loaded(Unit),
                    searchWidgetInfo = state.searchWidgetInfo.copy(
                        searchPlacesSelectedPlaceHolder = suggestPlace.name,
                        suggestPlaceSelector = suggestPlace
                    )
                )
            }
        }.invokeOnCompletion { search() }
    }

    companion object {
        /**
         * INPUT_DELAY is the debounce time in milliseconds for both pipelines. MAX_SEARCH_LENGTH
         * is an exclusive cap on field length, and MIN_REQUEST_QUERY is the shortest non-blank
         * query that gets sent.
         */
        const val INPUT_DELAY = 800L
        const val MAX_SEARCH_LENGTH = 400
        const val MIN_REQUEST_QUERY = 3
    }
}
