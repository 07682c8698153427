/*
 * Drives the search tab's list of places as an Orbit MVI store built on AbstractPlacesStore, with
 * ParentSearchTab.Search as its tab. At construction it subscribes to similar-place, rank and
 * group events from the restaurant interactor and puts the geodetected location into state. load
 * fetches one page of places. Page 1 replaces the list and later pages are appended without
 * duplicates, while toasts and navigation leave the store as side effects. Filter selections in
 * the filter interactor are keyed by parentTab.ordinal and are reset for this tab when the store
 * is cleared.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.data.Preferences
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.AbstractPlacesStore
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.WindowUtils
import timber.log.Timber
import javax.inject.Inject

/**
 * The methods below use restaurantInteractor, filterAndSortingInteractor and
 * restaurantsToPlaceWidgets, but these are plain constructor parameters, so those methods must
 * reach members inherited from AbstractPlacesStore.
 */
class PlacesStore @Inject constructor(
    restaurantInteractor: RestaurantInteractor,
    private val mapAvailableChecker: MapAvailableChecker,
    internal val resourceProvider: ResourceProvider,
    private val windowUtils: WindowUtils,
    filterAndSortingInteractor: FilterAndSortingInteractor,
    private val suggestPlaceToPlaceFilter: SuggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    shareLinkInteractor: ShareLinkInteractor,
    private val preferences: Preferences,
    private val locationInteractor: LocationInteractor
) : AbstractPlacesStore(
    restaurantInteractor = restaurantInteractor,
    resourceProvider = resourceProvider,
    mapAvailableChecker = mapAvailableChecker,
    windowUtils = windowUtils,
    parentTab = ParentSearchTab.Search,
    filterAndSortingInteractor = filterAndSortingInteractor,
    suggestPlaceToPlaceFilter = suggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets = restaurantsToPlaceWidgets,
    shareLinkInteractor = shareLinkInteractor,
    preferences = preferences,
    locationInteractor = locationInteractor
) {

    init {
        // Each subscription is launched in viewModelScope, so it stops when the store is cleared,
        // and each emission calls its handler.
        restaurantInteractor.subscribeOnSimilarEvent()
            .onEach(::showSimilarRestaurants).launchIn(viewModelScope)
        restaurantInteractor.subscribeOnPlaceByRank()
            .onEach(::showRestaurantsByRank).launchIn(viewModelScope)
        restaurantInteractor.subscribeOnGroup()
            .onEach(::showRestaurantsByGroup).launchIn(viewModelScope)
        // filterNotNull drops null geodetect results, and only a Loaded resource changes state;
        // Loading and Error return the state unchanged.
        intent {
            loadAsResource(restaurantInteractor.geodetect().filterNotNull(), { it }) { state, resource ->
                    if (resource is Resource.Loaded) {
                        // The rating visibility flag is written directly inside the reducer,
                        // copying the selector's current value at the moment the location arrives.
                        state.isRatingVisibleState.value = filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                        state.copy(locationInfo = resource.data)
                    } else state
                }
        }
    }

    /**
     * The base implementation runs first, then a separate intent fetches the page for this tab.
     */
    override fun load(page: Int, request: Map<String, String>, byRestore: Boolean, byNotification: Boolean) {
        super.load(page, request, byRestore, byNotification)
        intent {
            // Loading replaces content only on page 1, so a list that is already shown stays
            // visible while a later page loads. Error replaces content on any page and is logged.
            loadAsResource(restaurantInteractor.fetchPlacesByQuery(page, request, parentTab.ordinal), { it }) { state, resource ->
                    when (resource) {
                        is Resource.Loading -> if (page == 1) state.copy(content = resource) else state
                        is Resource.Error -> {
                            state.copy(content = resource).also { Timber.e(resource.error) }
                        }
                        is Resource.Loaded -> {
                            // An empty first page posts a "not found" toast from a nested intent,
                            // while the reducer still returns the empty list.
                            if (page == 1 && resource.data.places.isEmpty()) {
                                intent {
                                    postSideEffect(CompositeEffect.ShowToast(resourceProvider.getString(R.string.restaurants_not_found)))
                                }
                            }
                            // Later pages are merged with distinctBy on placeId, which keeps the
                            // first occurrence. For example, existing [A, B] plus new [B, C] gives
                            // [A, B, C].
                            val places = if (page == 1) {
                                restaurantsToPlaceWidgets.invokeNew(resource.data.places, filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value)
                            } else {
                                (state.places + restaurantsToPlaceWidgets.invokeNew(resource.data.places, filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value))
                                    .distinctBy(PlaceFullWidgetInfo::placeId)
                            }.toImmutableList()
                            // Sorting options are refreshed from the agencies only when the first
                            // page arrives.
                            if (page == 1) updateSort(resource.data.agencies)
                            val searchTitle = resource.data.searchFiledTitle
                            // filialTitle repeats the search title only when the request has a
                            // "grid" key. filtersFromSearch is emptied after each load.
                            state.copy(
                                content = Resource.Loaded(Unit),
                                title = searchTitle,
                                filialTitle = if (request.containsKey("grid")) searchTitle else "",
                                filtersFromSearch = persistentMapOf(),
                                places = places,
                                pager = resource.data.pager,
                                timeFilterWidgetInfo = if (state.timeFilterWidgetInfo == TimeFilterWidgetInfo.INITIAL) {
                                    // The time filter info is generated once, while it is still
                                    // INITIAL, and is kept on every later load.
                                    genTimeFilterWidgetInfo()
                                } else state.timeFilterWidgetInfo,
                                mapData = state.mapData.copy(location = places.firstOrNull()?.location ?: state.mapData.location)
                            )
                        }
                    }
                }
        }
    }

    /**
     * fromHome is ignored; a search click from this tab always navigates up.
     */
    override fun onSearchClick(fromHome: Boolean) {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onCleared() {
        // Clears this tab's filters in the shared interactor before the base cleanup runs.
        filterAndSortingInteractor.resetFilters(parentTab.ordinal)
        super.onCleared()
    }

    /**
     * Sets a 2000 radius around the given location as this tab's distance filter, then replaces
     * the state with one built for that point and reloads.
     */
    private fun showSimilarRestaurants(location: Location) {
        intent {
            // The interactor keeps the 2000 radius selection for this tab, and the map built by
            // filter() becomes filtersFromSearch. The chip list below uses a MapPoint with its
            // default selector.
            val filters = PlacesFilters.Distance(
                selected = DistanceFilter.MapPoint(
                    radius = RadiusFilterSelector.Radius2000,
                    location = location
                ),
                unit = ""
            ).also { filter ->
                filterAndSortingInteractor.setDistanceFilter(parentTab.ordinal, filter)
            }.filter()
            // Only mapData is carried over from the current state, with its location moved to the
            // given point and the first field of radiusInfo set to false.
            reduce {
                // Starts from a fresh state rather than the current one
                PlacesStoreState.INITIAL.copy(
                    content = Resource.Loaded(Unit),
                    filtersFromSearch = filters.toImmutableMap(),
                    filters = persistentListOf(
                        PlacesFilters.Distance(
                            selected = DistanceFilter.MapPoint(location = location),
                            unit = ""
                        )
                    ),
                    mapData = state.mapData.copy(
                        location = location,
                        radiusInfo = state.mapData.radiusInfo.copy(false)
                    )
                )
            }
        }.invokeOnCompletion {
            // This runs when the intent's job completes, including by cancellation. load()
            // therefore starts after the reduce, against the new filters, and the similar event is
            // then reset in the interactor.
            load()
            restaurantInteractor.resetSimilar()
        }
    }

    private fun showRestaurantsByRank(event: OnSuggestFilterEvent) {
        // Passes the rank suggestion to the shared handler, then clears the pending rank
        // suggestion in the interactor.
        obtainSharedEvent(event)
        restaurantInteractor.resetSuggestByRank()
    }

    private fun showRestaurantsByGroup(event: OnSuggestFilterEvent) {
        // Handles a group suggestion the same way, then clears the pending group suggestion.
        obtainSharedEvent(event)
        restaurantInteractor.resetSuggestByGroup()
    }
}
