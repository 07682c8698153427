/*
 * Keeps the state of one search tab's places screen: filters, sorting, map, bottom sheets and the
 * apply-filters button. The init blocks subscribe to interactor flows keyed by parentTab.ordinal,
 * so changes to draft filters, applied filters, sort and found counts are written into state. UI
 * callbacks either write Compose or flow state directly or run Orbit intents that reduce state.
 * Edits to draft ("temp") filters call findByTempFilters, which only refreshes the found count,
 * while changeFilter commits the draft and calls load. The last request is saved to the Bundle
 * under a per-tab key, and a restore blocks other loads until its intent completes.
 */
package restaurant.guru.presentation.screens.places

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.data.Preferences
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Sort
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter
import restaurant.guru.presentation.models.CurrentScreenState
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.FilterScreen
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.filters.models.toQueryMap
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryWithCategory.GalleryNewScreen
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.GuruLatLng
import restaurant.guru.presentation.screens.places.models.MapWidgetRadiusInfo
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset
import restaurant.guru.presentation.screens.places.shared.MapPointResult
import restaurant.guru.presentation.screens.places.shared.OnFiltersChangedEvent
import restaurant.guru.presentation.screens.places.shared.OnFiltersPointSelectedEvent
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.shared.OnUpdateRestaurantsEvent
import restaurant.guru.presentation.screens.places.shared.SearchFilter
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.presentation.screens.places.state.copyPlace
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabs
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.icons.Favorite
import restaurant.guru.ui.icons.OutFavorite
import restaurant.guru.utils.ActivityRestoreEventObserver
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.log.debugLog
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.WindowUtils
import timber.log.Timber
import java.util.Locale

/**
 * Base store shared by place-list screens. Shared events and interactor keys are scoped to
 * parentTab, so several instances for different tabs can run side by side without acting on each
 * other's events.
 */
abstract class AbstractPlacesStore(
    internal val restaurantInteractor: RestaurantInteractor,
    private val resourceProvider: ResourceProvider,
    private val mapAvailableChecker: MapAvailableChecker,
    private val windowUtils: WindowUtils,
    val parentTab: ParentSearchTab,
    internal val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val suggestPlaceToPlaceFilter: SuggestPlaceToPlaceFilter,
    internal val restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    internal val shareLinkInteractor: ShareLinkInteractor,
    private val preferences: Preferences,
    private val locationInteractor: LocationInteractor,
) :
    BaseStore<PlacesStoreState>(), PlacesIntent {
    /**
     * Built from parentTab's string form, so each tab saves and restores under its own Bundle key
     * and its own ActivityRestoreEventObserver subscription.
     */
    private val savedKey = "${parentTab}-PlacesStore"
    /**
     * True from the start of a restore until its intent completes. While it is true, load returns
     * early unless byRestore is set, so restored filters are not overwritten by an ordinary
     * reload.
     */
    private var onRestoreLoading = false

    /**
     * The last request map passed to load. It is a HashMap so it can go into the Bundle through
     * putSerializable when instance state is saved.
     */
    protected open var filtersQuery: HashMap<String, String> = hashMapOf()
    /**
     * Suggestion taken from a search event in iniSuggestFilter. Subclasses reach it through
     * getSuggestPlace and setSuggestPlace.
     */
    private var suggestPlace: SuggestPlace? = null
    /**
     * Uses the default Channel, which has no buffer. trySend therefore fails and drops the camera
     * move when no collector is waiting on moveCameraEvent.
     */
    private val _moveCameraEvent = Channel<MoveCameraWithOffset>()
    override val moveCameraEvent: Flow<MoveCameraWithOffset> = _moveCameraEvent.receiveAsFlow()
    /**
     * Bottom sheet height in dp, written by saveBottomSheetSize. It is the vertical offset of
     * every camera move this store sends.
     */
    protected val sheetHeightState = mutableFloatStateOf(0f)

    /**
     * Twenty-four zero-padded hour labels, for example 7 becomes "07:00". They are built once, on
     * first use.
     */
    private val hours by lazy {
        List(24) { String.format(Locale.getDefault(), "%02d", it) + ":00" }
    }
    /**
     * Short day names, read from resources once when the store is constructed.
     */
    private val days: Array<String> =
        resourceProvider.getStringArray(R.array.days_of_the_week_short)

    /**
     * Combined with isMapVisible in init to decide whether the tabs are shown.
     */
    private val currentScreenStateFlow = MutableStateFlow(CurrentScreenState.Started)

    init {
        // The location is marked imprecise when the reported accuracy is at least
        // IMPRECISE_ACCURACY. For example, 650 sets true and 120 sets false. A null accuracy
        // counts as precise.
        locationInteractor.subscribeOnLocationInfo().onEach { locInfo ->
            debugLog(TAG, "accuracy: ${locInfo.accuracy}")
            state.isImpreciseGeo.value =
                if (locInfo.accuracy != null) locInfo.accuracy!! >= IMPRECISE_ACCURACY else false
        }.launchIn(viewModelScope)
    }

    /**
     * The three sheets that getActionsBottomSheet always adds after the sheets derived from
     * filters.
     */
    private val hardcodeActionsBottomSheets by lazy {
        listOf<PlacesBottomSheetState>(
            PlacesBottomSheetState.SortingBottomSheetState(),
            PlacesBottomSheetState.MapHelpBottomSheetState(),
            PlacesBottomSheetState.MapSettingsBottomSheetState()
        )
    }

    init {
        // Each of these intents collects its flow without end. collectLatest cancels the handling
        // of an older value when a newer one arrives.
        intent {
            filterAndSortingInteractor.subscribeOnPlaceRatingSelector().collectLatest {
                updateRatingVisibility(it)
            }

        }
        intent {
            filterAndSortingInteractor.subscribeOnTempFilters(parentTab.ordinal).collectLatest {
                updateFilteredPlaces(this, it)
            }

        }
        intent {
            filterAndSortingInteractor.subscribeOnFilters(parentTab.ordinal).collectLatest {
                updateFilters(it, this)
            }

        }
        intent {
            filterAndSortingInteractor.subscribeOnSort(parentTab.ordinal).collectLatest { it ->
                updateSortSelection(it)
            }
        }
        // Each reload request from the interactor calls load with the request built from the
        // current state.
        filterAndSortingInteractor.subscribeOnSortFilterReloadRequester(parentTab.ordinal)
            .onEach { load() }
            .launchIn(viewModelScope)

        filterAndSortingInteractor.subscribeOnPlaceFound(parentTab.ordinal).onEach {
            state.apply {
                placeFoundByTempFilters.intValue = it
            }
        }.launchIn(viewModelScope)
        // Restore events carry the Bundle. onRestoreFilters acts only if this tab's key is
        // present.
        ActivityRestoreEventObserver.subscribeOnEvents(savedKey).onEach {
            onRestoreFilters(it.saveInstanceState)
        }.launchIn(viewModelScope)
        // Tabs are hidden only while the map is visible and the screen is started. For example, a
        // visible map on a disposed screen still posts OnHideShowTabs(true).
        state.isMapVisible.combine(currentScreenStateFlow) { visiable, currentState ->
            visiable to currentState
        }.onEach { (isVisible, curState) ->
            if (isVisible && curState == CurrentScreenState.Started) {
                postSharedEvent(OnHideShowTabs(false))
            } else {
                postSharedEvent(OnHideShowTabs(true))
            }
        }.launchIn(viewModelScope)

        // A second subscription to the same found-count flow. A count of 0 disables the apply
        // button.
        filterAndSortingInteractor.subscribeOnPlaceFound(parentTab.ordinal).onEach {
            updateButtonState(it)
        }.launchIn(viewModelScope)

    }

    /**
     * The page of the last load that was not blocked by a restore. loadNextPage reads it to skip
     * repeated requests.
     */
    private var prevPage: Int = 1

    /**
     * A getter, so every read builds fresh state holders for the dialog flag and the map
     * visibility. Stores therefore never share the mutable instances in INITIAL.
     */
    override val initialState: PlacesStoreState get() = PlacesStoreState.INITIAL.copy(
        isMapNotEnableDialogVisible = mutableStateOf(false),
        isMapVisible = MutableStateFlow(false)
    )

    protected fun getSuggestPlace() = suggestPlace

    protected fun setSuggestPlace(value: SuggestPlace?) {
        suggestPlace = value
    }

    /**
     * Returns the channel itself, so subclasses can send camera moves, not only observe them.
     */
    protected fun get_moveCameraEvent() = _moveCameraEvent

    /**
     * The default request is built from state at call time. The base version only records the
     * request and the page, and returns before doing either while a restore is running.
     */
    open fun load(
        page: Int = 1,
        request: Map<String, String> = createdRequestRestaurants(),
        byRestore: Boolean = false,
        byNotification: Boolean = false
    ) {
        // A restore's own load passes byRestore = true. Every other call is dropped until
        // onRestoreFilters clears the flag.
        if (onRestoreLoading && !byRestore) return
        saveFilersInField(request)
        prevPage = page
    }

    /**
     * Scope of the composition. Sheet animations and list scrolling are launched here. While it is
     * null, those calls do nothing.
     */
    private var compositionScope: CoroutineScope? = null
    override fun setCompositionCoroutineContext(scope: CoroutineScope) {
        compositionScope = scope
    }

    private var listState: LazyListState? = null
    override fun setLazyListState(state: LazyListState) {
        this.listState = state
    }

    override fun onResetSubFilters(keyPlaceFilter: String) {
        // The count is refreshed only in the callback, after the interactor has reset the
        // sub-filter.
        filterAndSortingInteractor.resetTempSubFilter(
            key = parentTab.ordinal,
            keyPlaceFilter = keyPlaceFilter
        ) {
            findByTempFilters()
        }
    }

    override fun onSubFilterChanged(keyPlaceFilter: String, filterId: String) {
        // An intent, so it runs after a sheet's close queued before it (the close resets the draft).
        intent {
            filterAndSortingInteractor.changeTempFilters(
                parentTab.ordinal,
                keyPlaceFilter,
                filterId
            ) {
                findByTempFilters()
            }
        }
    }

    override fun onSubFilterPriceChanged(keyPlaceFilter: String, selector: PriceFilterSelector) {
        // Same pattern as the other draft edits: the interactor changes the draft price filter,
        // then the callback refreshes the found count.
        filterAndSortingInteractor.changePriceFilter(
            parentTab.ordinal, keyPlaceFilter, selector
        ) {
            findByTempFilters()
        }
    }

    override fun onSelectorChanged(selected: TimeFilterSelector) {
        // The time selector, hour and day handlers below update the draft time filter and then
        // request a fresh count. Here the count request is made directly, not in a callback.
        filterAndSortingInteractor.onSelectorChanged(parentTab.ordinal, selected)
        findByTempFilters()
    }

    override fun onEndHourInTimeChanged(index: Int) {
        filterAndSortingInteractor.onEndHourInTimeChanged(parentTab.ordinal, index)
        findByTempFilters()
    }

    override fun onStartHourInTimeChanged(index: Int) {
        filterAndSortingInteractor.onStartHourInTimeChanged(parentTab.ordinal, index)
        findByTempFilters()
    }

    override fun onDaysInTimeChanged(index: Int) {
        filterAndSortingInteractor.onDaysInTimeChanged(parentTab.ordinal, index)
        findByTempFilters()
    }

    override fun onResetTimeFilter(keyPlaceFilter: String) {
        filterAndSortingInteractor.onResetTimeFilter(
            parentTab.ordinal, keyPlaceFilter
        )
        findByTempFilters()
    }

    override fun onDrinksSearchChange(textView: TextFieldValue) {
        intent {
            reduceDrinksSearch(textView)
        }
    }

    /**
     * Re-sorts the drinks already held in state and stores the flag, so later searches know the
     * chosen order. The cuisines, meals and features handlers below do the same for their widgets.
     */
    override fun onDrinksSortChange(isSortByName: Boolean) {
        intent {
            reduce {
                val beveragesFilterWidgetInfo = state.beveragesFilterWidgetInfo
                state.copy(
                    beveragesFilterWidgetInfo = beveragesFilterWidgetInfo.copy(
                        filters = beveragesFilterWidgetInfo.filters.sort(isSortByName),
                        isSortByName = isSortByName
                    )
                )
            }
        }
    }

    override fun onCuisinesSearchChange(textView: TextFieldValue) {
        intent {
            applyCuisinesSearch(textView)
        }
    }

    override fun onCuisinesSortChange(isSortByName: Boolean) {
        intent {
            reduce {
                val kitchenFilterWidgetInfo = state.kitchenFilterWidgetInfo
                state.copy(
                    kitchenFilterWidgetInfo = kitchenFilterWidgetInfo.copy(
                        filters = kitchenFilterWidgetInfo.filters.sort(isSortByName),
                        isSortByName = isSortByName
                    )
                )
            }
        }
    }

    override fun onMealsSearchChange(textView: TextFieldValue) {
        intent {
            this.onMealsSearchChange(textView)
        }
    }

    override fun onMealsSortChange(isSortByName: Boolean) {
        intent {
            reduce {
                val mealsFilterWidgetInfo = state.mealsFilterWidgetInfo
                state.copy(
                    mealsFilterWidgetInfo = mealsFilterWidgetInfo.copy(
                        filters = mealsFilterWidgetInfo.filters.sort(isSortByName),
                        isSortByName = isSortByName
                    )
                )
            }
        }
    }

    override fun onFeaturesSearchChange(textView: TextFieldValue) {
        intent {
            this.onFeaturesSearchChange(textView)
        }
    }

    override fun onFeaturesSortChange(isSortByName: Boolean) {
        intent {
            reduce {
                val featuresFilterWidgetInfo = state.featuresFilterWidgetInfo
                state.copy(
                    featuresFilterWidgetInfo = featuresFilterWidgetInfo.copy(
                        filters = featuresFilterWidgetInfo.filters.sort(isSortByName),
                        isSortByName = isSortByName
                    )
                )
            }
        }
    }

    override fun onMapTypeSelect(mapType: AbstractMapView.MapType) {
        state.mapTypeState.value = mapType
    }

    /**
     * The sort state is first reduced in an intent, then the sheet is closed, then the interactor
     * stores the sort. Its subscription in init updates the selected sort in state.
     */
    override fun onSortSelect(sort: PlacesSort) {
        intent {
            sortSelect()
        }
        onCloseFilterBottomSheet()
        filterAndSortingInteractor.setSort(parentTab.ordinal, sort)
    }

    override fun onEventsClick() {
        intent {
            reduceEventsClick()
        }
    }

    override fun onRatingsClick() {
        // The rating selector toggles only when the selected sort key matches some Sort's sortId.
        // For any other key the click does nothing.
        if (Sort.entries.any { it.sortId == state.isSortSelected.value.key }) {
            filterAndSortingInteractor.changeRatingSelector(!state.isRatingVisibleState.value)
        }
    }

    override fun onPlaceClick(placeId: Long) {
        intent {
            // Calls the two-argument handler on the intent scope, passing the store, not this
            // method.
            this.onPlaceClick(placeId, this@AbstractPlacesStore)
        }
    }

    override fun onShareClick(placeId: String) {
        // Sharing runs on IO. The handler logs an exception thrown while sharing, which ends the
        // coroutine without reaching the scope.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            fetchShareLink(placeId)
        }
    }

    override fun showBottomSheet(
        bottomSheetState: PlacesBottomSheetState,
        modalBottomSheetState: ModalBottomSheetState
    ) {
        // Marks as shown only the sheet whose class simple name matches the requested one. All
        // others are hidden, so at most one sheet of a given type is marked. The list is built
        // from a state snapshot taken before the intent runs.
        val newBottomSheetState =
            state.actionsBottomSheet.toMutableList().map {
                if (it::class.simpleName == bottomSheetState::class.simpleName) {
                    it.copyPlace(true)
                } else {
                    it.copyPlace(false)
                }
            }
        intent {
            ShowBottomSheetReducer(newBottomSheetState)(this)
        }
        // The reducer updates the sheet list, and the sheet is animated open separately in the
        // composition scope. Without a scope only the state changes.
        compositionScope?.launch {
            with(ShowBottomSheetAction(modalBottomSheetState)) { invoke() }
        }

    }

    override fun onCloseFilterBottomSheet() {
        intent {
            // The draft filters are reset through the interactor before every sheet flag is
            // cleared to false.
            filterAndSortingInteractor.updateTempFilters(parentTab.ordinal)
            reduce {
                state.copy(actionsBottomSheet = state.actionsBottomSheet.map {
                    it.copyPlace(false)
                }.toImmutableList())
            }
        }
    }

    override fun onWishlistClick(placeId: Long, inWishlist: Boolean) {
        // inWishlist is the current status, so true removes the place and false adds it.
        val wishlistFlow = if (inWishlist)
            restaurantInteractor.delPlaceFromWishlist(placeId)
        else
            restaurantInteractor.addPlaceToWishlist(placeId)
        // Each emission posts an update event that carries the old status, and the handler of that
        // event flips it. If the flow fails first, wishlistErrorHandler gets the error and no
        // event is posted.
        wishlistFlow.onEach {
            postSharedEvent(OnUpdateRestaurantsEvent(placeId, inWishlist, parentTab))
        }.catch(wishlistErrorHandler).launchIn(viewModelScope)

    }

    override fun changeFilter() {
        // Commits the draft filters, and only then reloads with a request built from the updated
        // state.
        filterAndSortingInteractor.applyTempFilters(parentTab.ordinal) {
            load()
        }
    }

    /**
     * Requests page 1 with a snapshot of the draft filters, the current sort and the search
     * filters. Only the found count is used: every branch returns state unchanged.
     */
    private fun findByTempFilters() {
        intent {
            loadAsResource(
                restaurantInteractor.getPlaces(
                    1,
                    filters = filterAndSortingInteractor.subscribeOnTempFilters(parentTab.ordinal).first(),
                    sort = state.sort.sortSelected,
                    filtersFromSearch = state.filtersFromSearch,
                    cacheFilterKey = parentTab.ordinal
                ),
                { it }
            ) { _, places ->
                when (places) {
                    is Resource.Loaded -> {
                        // On success only the interactor gets the count. The button is not set in
                        // this branch.
                        filterAndSortingInteractor.updatePlacesByTempFiltersFound(
                            parentTab.ordinal,
                            places.data.pager.found
                        )
                        state
                    }

                    is Resource.Loading -> {
                        updateButtonState(isLoading = true)
                        state
                    }

                    is Resource.Error -> {
                        Timber.e(places.error)
                        // With no count the button falls back to disabled with the "no places"
                        // title.
                        updateButtonState()
                        state
                    }
                }

            }

        }

    }

    override fun find(filter: PlacesFilters) {
        // Replaces one draft filter and refreshes the count once the interactor has applied it.
        filterAndSortingInteractor.changeSpecificTempFilter(parentTab.ordinal, filter) {
            findByTempFilters()
        }

    }

    override fun onFiltersClick() {
        intent {
            // The filter screen opens with the current result count and this tab.
            postSideEffect(
                CompositeEffect.Navigate(
                    FilterScreen(
                        state.pager.found,
                        parentTab
                    )
                )
            )
        }
    }

    override fun returnDistanceFilter() {
        // Resets the draft distance to the applied distance filter held in state, then closes the
        // sheet. With no distance filter in state nothing happens and the sheet stays open.
        val defaultFilter = state.filters.firstOrNull {
            it is PlacesFilters.Distance
        }
        defaultFilter?.let {
            filterAndSortingInteractor.changeSpecificTempFilter(parentTab.ordinal, it) {
                Unit
            }
            onCloseFilterBottomSheet()
        }
    }

    override fun onShowMapClick() {
        // When maps are available each click toggles map visibility. Otherwise only the "map not
        // enabled" dialog is shown.
        mapAvailableChecker.invoke(
            onAvailable = {
                state.isMapVisible.apply {
                    update { !it }
                }
            },
            onUnAvailable = {
                state.isMapNotEnableDialogVisible.value = true
            }
        )
    }

    override fun onCloseMapNotEnableDialog() {
        state.isMapNotEnableDialogVisible.value = false
    }

    override fun onMarkerClick(placeId: Long) {
        // Scrolls the pager to the position of the marker's place in the current place list.
        state.scrollPagerEvent.trySend(state.places.indexOfFirst { it.placeId == placeId })
    }

    override fun onPhoneClick(phone: String) {
        intent {
            this.onPhoneClick(phone)
        }
    }

    override fun onWebsiteClick(url: String) {
        intent {
            websiteClick(url)
        }
    }

    override fun onRoutClick(placeId: Long) {
        // Nothing happens when the place is not in the current list. Its location is destructured
        // into latitude and longitude.
        state.places.firstOrNull {
            it.placeId == placeId
        }?.let {
            val (lat, lon) = it.location
            intent {
                routClick(lat, lon, it.address)
            }
        }
    }

    override fun onDistanceRadiusChange(radiusFilterSelector: RadiusFilterSelector) {
        // RadiusNone is ignored. Otherwise a new filter keeps the old origin and uses the new
        // radius.
        if (radiusFilterSelector == RadiusFilterSelector.RadiusNone) return
        val oldSelector = state.distanceBottomSheetWidgetInfo.tempDistanceFilter
        // Only MapPoint, UserPoint and OtherLocation hold a radius here. Any other kind gives
        // null, and the change is dropped.
        val filter = when (oldSelector.selected) {
            is DistanceFilter.MapPoint -> DistanceFilter.MapPoint(
                radius = radiusFilterSelector,
                location = oldSelector.selected.location
            )

            is DistanceFilter.UserPoint -> DistanceFilter.UserPoint(
                radiusFilterSelector,
                location = oldSelector.selected.location
            )

            is DistanceFilter.OtherLocation -> {
                oldSelector.selected.copy(radius = radiusFilterSelector)
            }

            else -> null
        }
        filter?.let {
            filterAndSortingInteractor.changeSpecificTempFilter(
                parentTab.ordinal,
                PlacesFilters.Distance(it)
            ) {
                // After the draft holds the new distance filter, find sets it again and refreshes
                // the count. The intent below updates the distance widget from the old and new
                // selectors.
                find(PlacesFilters.Distance(it))
            }
            intent {
                reduceDistanceRadius(oldSelector, it)
            }
        }
    }

    override fun saveBottomSheetSize(size: LayoutCoordinates) {
        // The sheet's window height is converted from px to dp before it is stored as the camera
        // offset.
        windowUtils.pxToDp(size.boundsInWindow().height).let {
            sheetHeightState.floatValue = it
        }
    }

    override fun onShowPhotosCLick(placeId: Long) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    GalleryNewScreen(
                        GalleryIncomingType.FromPlaceGallery(
                            placeId,
                            0,
                            parentTab
                        )
                    )
                )
            )
        }
    }

    override fun onShowMyLocationClick() {
        // Nothing is sent while the location info or its location is null. The camera centres on
        // the user, offset by the sheet height.
        state.locationInfo?.let { locInfo ->
            locInfo.location?.let {
                val location = GuruLatLng(it.latitude, it.longitude)
                val result = MoveCameraWithOffset(
                    latLng = location,
                    scrollX = 0f,
                    scrollY = sheetHeightState.floatValue,
                )
                _moveCameraEvent.trySend(result)
            }
        }
    }

    override fun moveCameraOnPlace(placeIndex: Int) {
        // Indices outside the current place list are ignored.
        if (placeIndex in state.places.indices) {
            val location = state.places[placeIndex].location
            val targetLocation = GuruLatLng(location.latitude, location.longitude)
            val result =
                MoveCameraWithOffset(
                    latLng = targetLocation,
                    scrollX = 0f,
                    scrollY = sheetHeightState.floatValue
                )
            _moveCameraEvent.trySend(result)
        }
    }

    override fun onHideMapBottomSheet(bottomSheetState: ModalBottomSheetState) {
        // The sheet closes in the composition scope, while map visibility and the tabs event
        // change at once, without waiting for the animation.
        compositionScope?.launch {
            bottomSheetState.hideMapBottomSheet()
        }
        state.isMapVisible.value = false
        postSharedEvent(OnHideShowTabs(true))
    }

    override fun onScrollUpClick() {
        compositionScope?.launch {
            listState?.scrollToItem(0)
        }
    }

    override fun loadNextPage(value: Int) {
        // Loads when prevPage is at most 1 or the page differs. For example, prevPage 3 and value
        // 3 skips, but prevPage 1 and value 1 loads again.
        if ((prevPage <= 1 || value != prevPage)) {
            load(value)
        }
    }

    override fun onScreenDisposed() {
        currentScreenStateFlow.value = CurrentScreenState.Disposed
    }

    override fun onScreenStarted() {
        currentScreenStateFlow.value = CurrentScreenState.Started
    }

    fun updateSort(agencies: List<String>) {
        // A coroutine is launched that in turn starts the intent running UpdateSortReducer.
        viewModelScope.launch {
            intent {
                UpdateSortReducer(this@AbstractPlacesStore, agencies)(this)
            }
        }
    }

    private fun iniSuggestFilter(searchFilter: SearchFilter) {
        // Applied filters are reset before each search type builds its own query and distance
        // filter.
        suggestPlace = searchFilter.suggestPlace
        filterAndSortingInteractor.resetFilters(parentTab.ordinal)
        when (searchFilter) {
            is SearchFilter.Cuisine -> {
                applyFiltersFromSearch(
                    searchFilter.cuisine.filterQuery,
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }

            is SearchFilter.Group -> {
                // Group searches pass "grid" and a fixed "sorting" value.
                // createdRequestRestaurants then leaves this sorting in place and does not add the
                // selected sort.
                applyFiltersFromSearchGroup(
                    persistentMapOf(
                        "grid" to searchFilter.groupData.id,
                        "sorting" to "overall"
                    ),
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }

            is SearchFilter.Location -> {
                applyFiltersFromSearch(
                    persistentMapOf(),
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }

            is SearchFilter.Meal -> {
                // Meal and tag-meal searches build their distance filter with isRadiusAvailable
                // set to false.
                applyFiltersFromSearch(
                    searchFilter.meal.filterQuery,
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace, false)
                )
            }

            is SearchFilter.TagMeal -> {
                applyFiltersFromSearch(
                    searchFilter.tagMeal.filterQuery,
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace, false)
                )
            }

            is SearchFilter.Set -> {
                applyFiltersFromSearch(
                    searchFilter.set.filterQuery,
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }

            is SearchFilter.Type -> {
                applyFiltersFromSearch(
                    searchFilter.type.filterQuery,
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }

            is SearchFilter.Qwery -> {
                // A free-text search sends only "q" besides the distance filter.
                applyFiltersFromSearch(
                    persistentMapOf("q" to searchFilter.q),
                    getPlacesFilterFromSearchFilter(searchFilter.suggestPlace)
                )
            }
        }
    }

    /**
     * Sets the sort from the query and stores the search filters with the distance filter as the
     * only filter. Once the intent completes, load builds its request from this new state.
     */
    private fun applyFiltersFromSearch(
        filters: ImmutableMap<String, String>,
        distanceFilter: PlacesFilters.Distance
    ) {
        intent {
            filterAndSortingInteractor.setSortByQuery(parentTab.ordinal, filters)
            reduce {
                state.copy(
                    filtersFromSearch = filters,
                    filters = persistentListOf(distanceFilter)
                )
            }
        }.invokeOnCompletion {
            // The load runs on completion, so createdRequestRestaurants already sees the new
            // filtersFromSearch.
            load()
        }
    }

    private fun applyFiltersFromSearchGroup(
        filters: ImmutableMap<String, String>,
        distanceFilter: PlacesFilters.Distance
    ) {
        intent {
            filterAndSortingInteractor.setSortByQuery(parentTab.ordinal, filters)
            reduce {
                state.copy(
                    filtersFromSearch = filters,
                    filters = persistentListOf(distanceFilter)
                )
            }
        }.invokeOnCompletion {
            load()
        }
    }

    /**
     * The interactor always gets the distance filter. State is updated only when its location is
     * valid, and the filter is returned either way.
     */
    private fun getPlacesFilterFromSearchFilter(
        suggestPlace: SuggestPlace,
        isRadiusAvailable: Boolean = true
    ): PlacesFilters.Distance {
        val filterDistance = suggestPlaceToPlaceFilter.invoke(suggestPlace, isRadiusAvailable)
        filterAndSortingInteractor.setDistanceFilter(parentTab.ordinal, filterDistance)
        if (filterDistance.selected.location.isValid()) {
            intent {
                applyDistanceFilter(filterDistance)
            }
        }
        return filterDistance
    }

    /**
     * Runs the action only for events aimed at this store's tab.
     */
    protected fun checkParentCorrect(parentTabParam: ParentSearchTab, action: () -> Unit) {
        if (parentTabParam == parentTab) {
            action.invoke()
        }
    }

    /**
     * Start and end hours share one list of labels, and the days come from resources.
     */
    fun genTimeFilterWidgetInfo(): TimeFilterWidgetInfo {
        val hoursList = hours.toImmutableList()
        return state.timeFilterWidgetInfo.copy(
            days = days.toList().toImmutableList(),
            startHours = hoursList,
            endHour = hoursList
        )
    }

    /**
     * compareBy with two selectors orders by the first and breaks ties with the second.
     */
    protected inline fun <reified T : Filter> ImmutableList<T>.sort(isSortByName: Boolean): ImmutableList<T> {
        return if (isSortByName) {
            // Sorting is by name with the level as tie-breaker, or by level with the name as
            // tie-breaker.
            sortedWith(compareBy(SortKeyFilterName, SortKeyFilterLevel))
        } else {
            sortedWith(compareBy(SortKeyFilterLevel, SortKeyFilterName))
        }.toImmutableList()
    }


    /**
     * Returns the intent's Job, so callers can chain work after the reducer finishes.
     */
    private fun updateMapData(event: OnFiltersPointSelectedEvent) = intent {
        UpdateMapDataReducer(event)(this)
    }

    fun getActionsBottomSheet(filter: List<PlacesFilters>): ImmutableList<PlacesBottomSheetState> {
        // A City distance filter yields no sheet, and filters whose sheet is None are dropped.
        val bottomSheetsByFilters = filter.mapNotNull {
            if (it is PlacesFilters.Distance && it.selected is DistanceFilter.City) {
                null
            } else {
                it.bottomSheet().takeIf { it !is PlacesBottomSheetState.None }
            }
        }
        return (bottomSheetsByFilters
            +
            hardcodeActionsBottomSheets.map {
                // Each fixed sheet is replaced by the instance of the same class already in state,
                // so its shown flag is kept.
                state.actionsBottomSheet.find { st ->
                    st::class.simpleName == it::class.simpleName
                } ?: it
            })
            .toImmutableList()

    }

    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is OnSuggestFilterEvent -> checkParentCorrect(event.parentTab) {
                iniSuggestFilter(event.filter)
            }

            is OnFiltersChangedEvent -> checkParentCorrect(event.parentTab) {
                intent {
                    applySharedEvent(this, event)
                }.invokeOnCompletion {
                    // A reload is needed only when the event carries no places of its own.
                    if (event.places.isEmpty()) {
                        load()
                    }
                }

            }

            is OnFiltersPointSelectedEvent -> {
                checkParentCorrect(event.parentTab) {
                    // Only a Restaurants result updates the map data, then searches with a
                    // MapPoint filter at the chosen point and radius.
                    if (event.state == MapPointResult.Restaurants) {
                        updateMapData(event).invokeOnCompletion {
                            find(
                                PlacesFilters.Distance(
                                    DistanceFilter.MapPoint(
                                        event.radius,
                                        event.location
                                    )
                                )
                            )
                        }
                    }
                }


            }

            is OnUpdateRestaurantsEvent -> {
                checkParentCorrect(event.parentTab) {
                    // The list is copied, but its items are shared, so their state values change
                    // in place. The event carries the old status, so true gives not in wishlist
                    // and the outlined icon.
                    state.places.toMutableList().forEach {
                        if (it.placeId == event.placeId) {
                            it.isInWishList.value = !event.inWishlist
                            it.favouriteIcon.value = if (event.inWishlist) {
                                OutFavorite
                            } else {
                                Favorite
                            }
                        }
                    }
                }

            }

            is LifecycleActivityEvent.OnSaveInstanceState -> {
                saveFilters(event.outState)
            }

            else -> super.obtainSharedEvent(event)
        }

    }

    /**
     * Loading wins over count and leaves the title unchanged. A positive count enables the button
     * with a plural title, for example 12 gives the form for 12. Zero or less disables it.
     */
    private fun updateButtonState(count: Int = 0, isLoading: Boolean = false) {
        when {
            isLoading -> state.buttonApplyFilterSate.value = ButtonLogicalState.LOADING
            count > 0 -> {
                state.buttonApplyFilterSate.value = ButtonLogicalState.ENABLED
                state.buttonApplyFilterTitle.value =
                    resourceProvider.getQuantityString(
                        R.plurals.restaurants_filter_restaurant_button_counts,
                        count,
                        count.toString()
                    )
            }
            else -> {
                state.buttonApplyFilterSate.value = ButtonLogicalState.DISABLED
                state.buttonApplyFilterTitle.value =
                    resourceProvider.getString(R.string.filter_apply_no_places_title)
            }
        }
    }

    protected open fun saveFilersInField(request: Map<String, String>) {
        // Copies the map, so later changes to the caller's map do not reach the saved request.
        filtersQuery = HashMap(request)
    }

    private fun saveFilters(outStata: Bundle) {
        outStata.putSerializable(savedKey, filtersQuery)
    }

    private fun onRestoreFilters(saveInstanceState: Bundle) {
        // Without this tab's key the Bundle belongs to something else, and loads stay unblocked.
        if (!saveInstanceState.containsKey(savedKey)) return
        onRestoreLoading = true
        // From API 33 the typed getSerializable is used, and older versions use the untyped
        // overload. Both are cast to a string map.
        val filters =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                saveInstanceState.getSerializable(savedKey, java.util.HashMap::class.java)
            else saveInstanceState.getSerializable(savedKey)) as HashMap<String, String>
        intent {
            // The flag is cleared only when the intent finishes, that is, after the geodetect flow
            // completes.
            restaurantInteractor.geodetect().collectLatest {
                restoreLocationFilters(it, filters, this@AbstractPlacesStore)
            }
        }.invokeOnCompletion {
            onRestoreLoading = false
        }
        // The key is removed, so a later event with the same Bundle does not restore again.
        saveInstanceState.remove(savedKey)
    }

    /**
     * Without search filters, the query comes from all filters and the stored sets. With search
     * filters, only the distance filter's map is added to them. For example, {"q"} gives q, the
     * distance keys and "sorting" set to the selected sort's key.
     */
    protected fun createdRequestRestaurants(): Map<String, String> {
        val filters = state.filters
        val sort = state.sort.sortSelected
        val filtersFromSearch = state.filtersFromSearch
        val result = mutableMapOf<String, String>()
        if (filtersFromSearch.isEmpty()) {
            result.putAll(
                filters.toQueryMap(preferences.filters.sets)
            )
        } else {
            val distance =
                filters.firstOrNull { it is PlacesFilters.Distance }?.filter() ?: emptyMap()
            result.putAll(filtersFromSearch)
            result.putAll(distance)

        }
        // Search filters that already carry "sorting", as group searches do, keep their own value.
        if (!filtersFromSearch.containsKey("sorting")) {
            result["sorting"] = sort.key
        }
        return result
    }

    fun generateRadiusFromFilters(
        filters: List<PlacesFilters>
    ): MapWidgetRadiusInfo {
        // MapPoint and UserPoint give a visible circle at their location, with radius 0.0 when
        // none is set. Any other case returns the current radius info hidden.
        return (filters.firstOrNull {
            it is PlacesFilters.Distance
        } as? PlacesFilters.Distance)?.let { filter ->
            val location = when (filter.selected) {
                is DistanceFilter.MapPoint -> filter.selected.location
                is DistanceFilter.UserPoint -> filter.selected.location
                else -> return state.mapData.radiusInfo.copy(isVisible = false)
            }
            MapWidgetRadiusInfo.INITIAL.copy(
                isVisible = true,
                latLng = Location(location.latitude, location.longitude),
                radius = filter.selected.radius?.radius?.toDouble() ?: 0.0
            )
        } ?: state.mapData.radiusInfo.copy(isVisible = false)


    }

    fun updateTimeFilterWidgetInfo(
        filters: List<PlacesFilters>
    ) {
        // Only the first time filter counts. Its selection is written straight into the widget's
        // state holder, and nothing changes without one.
        val timeFilterParam = filters.firstOrNull {
            it is PlacesFilters.Time
        } as? PlacesFilters.Time
        timeFilterParam?.let { timeFilter ->
            state.timeFilterWidgetInfo.selectorState.value = timeFilter.selected
        }
    }

    companion object {
        private val TAG = "AbstractPlacesStore"
        /**
         * Accuracy threshold for marking the location imprecise.
         */
        private const val IMPRECISE_ACCURACY = 500
    }
}
