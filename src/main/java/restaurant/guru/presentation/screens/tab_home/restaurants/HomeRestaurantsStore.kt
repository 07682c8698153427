/*
 * The store subclasses AbstractPlacesStore with the Home tab and builds its list through load().
 * Each page is fetched either by notificationId or by the query map, and every result is reduced
 * into state through loadAsResource. Page 1 replaces the list, while later pages are appended
 * without duplicates. Shared OnHomeFilterEvent events first update the distance and sort filters
 * and the map location, and only after that job completes do they trigger a fresh load().
 */
package restaurant.guru.presentation.screens.tab_home.restaurants

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.data.Preferences
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.places.AbstractPlacesStore
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.tab_home.search.HomeSearchScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.WindowUtils
import timber.log.Timber

/**
 * Places list of the home tab. It is filled by OnHomeFilterEvent (home widgets, articles), by a
 * search made from HomeSearchScreen, or, with a notificationId, by the places of that notification.
 * With isSkip the home search opens at once over this list.
 */
class HomeRestaurantsStore @AssistedInject constructor(
    restaurantInteractor: RestaurantInteractor,
    private val mapAvailableChecker: MapAvailableChecker,
    private val resourceProvider: ResourceProvider,
    private val windowUtils: WindowUtils,
    filterAndSortingInteractor: FilterAndSortingInteractor,
    private val suggestPlaceToPlaceFilter: SuggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    shareLinkInteractor: ShareLinkInteractor,
    private val preferences: Preferences,
    private val locationInteractor: LocationInteractor,
    @Assisted private val isSkip: Boolean,
    @Assisted private val notificationId: String,
) : AbstractPlacesStore(
    restaurantInteractor = restaurantInteractor,
    resourceProvider = resourceProvider,
    mapAvailableChecker = mapAvailableChecker,
    windowUtils = windowUtils,
    parentTab = ParentSearchTab.Home,
    filterAndSortingInteractor = filterAndSortingInteractor,
    suggestPlaceToPlaceFilter = suggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets = restaurantsToPlaceWidgets,
    shareLinkInteractor = shareLinkInteractor,
    preferences = preferences,
    locationInteractor = locationInteractor,
) {

    /**
     * Only skip and notificationId are supplied when the store is created; every other dependency
     * is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(skip: Boolean, notificationId: String): HomeRestaurantsStore
    }

    /**
     * This runs after the superclass constructor. A blank notificationId, such as "" or "  ",
     * starts no load here.
     */
    init {
        if (isSkip) onSearchClick(fromHome = true)
        if (notificationId.isNotBlank()) load(byNotification = true)
    }

    /**
     * The base implementation runs first, and then this override picks the data source and reduces
     * the result.
     */
    override fun load(
        page: Int,
        request: Map<String, String>,
        byRestore: Boolean,
        byNotification: Boolean,
    ) {
        super.load(page, request, byRestore, byNotification)
        // A load by notification ignores page and request and asks only for the places of
        // notificationId. Both sources receive the Home tab's ordinal.
        val places = if (byNotification) {
            restaurantInteractor.fetchPlaceByNotificationId(notificationId, parentTab.ordinal)
        } else {
            restaurantInteractor.fetchPlacesByQuery(page, request, parentTab.ordinal)
        }
        // A loading state replaces content only on page 1, so later pages keep the current list on
        // screen. An error replaces content on any page and is logged.
        intent {
            loadAsResource(places, { it }) { state, resource ->
                when (resource) {
                    is Resource.Loading -> if (page == 1) state.copy(content = resource) else state
                    is Resource.Error -> state.copy(content = resource).also { Timber.e(resource.error) }
                    is Resource.Loaded -> {
                        // An empty first page posts a toast from a nested intent. The reduce below
                        // still runs and stores the empty list.
                        if (page == 1 && resource.data.places.isEmpty()) {
                            intent {
                                postSideEffect(CompositeEffect.ShowToast(resourceProvider.getString(R.string.restaurants_not_found)))
                            }
                        }
                        // The rating selector's current value is read once per loaded page, and
                        // that value is used to build the new widgets.
                        val isRatingVisible = filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                        val newPlaces = restaurantsToPlaceWidgets.invokeNew(resource.data.places, isRatingVisible)
                        // Page 1 replaces the list. Later pages append and keep only the first
                        // item for each placeId. For example, [A, B] plus [B, C] becomes [A, B,
                        // C].
                        val placesToDraw = (if (page == 1) newPlaces else (state.places + newPlaces).distinctBy { it.placeId })
                            .toImmutableList()
                        // The sort options are refreshed from the agencies only on the first page.
                        if (page == 1) updateSort(resource.data.agencies)
                        val title = resource.data.searchFiledTitle
                        // filialTitle is set only when the request has a "grid" key.
                        // filtersFromSearch is cleared after every loaded page. The time widget
                        // info is generated only while it is still INITIAL. The map moves to the
                        // first place, or keeps its old location when the list is empty.
                        state.copy(
                            content = Resource.Loaded(Unit),
                            title = title,
                            filialTitle = if (request.containsKey("grid")) title else "",
                            filtersFromSearch = persistentMapOf(),
                            places = placesToDraw,
                            pager = resource.data.pager,
                            timeFilterWidgetInfo = if (state.timeFilterWidgetInfo == TimeFilterWidgetInfo.INITIAL)
                                genTimeFilterWidgetInfo() else state.timeFilterWidgetInfo,
                            mapData = state.mapData.copy(location = placesToDraw.firstOrNull()?.location ?: state.mapData.location),
                        )
                    }
                }
            }
        }
    }

    /**
     * Navigation is posted as a side effect for the screen to act on; the store's state is not
     * changed.
     */
    override fun onSearchClick(fromHome: Boolean) {
        intent {
            postSideEffect(CompositeEffect.Navigate(HomeSearchScreen(fromHome)))
        }
    }

    /**
     * For OnHomeFilterEvent, loadByHomeFilter is handed to checkParentCorrect together with the
     * event's tab. Every other event goes to the base class.
     */
    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is OnHomeFilterEvent -> checkParentCorrect(event.parentTab) { loadByHomeFilter(event.query) }
            else -> super.obtainSharedEvent(event)
        }
    }

    /**
     * Same as the dish list: the distance filter starts from the current location, the home query
     * becomes this tab's search filters, then the list reloads.
     */
    private fun loadByHomeFilter(query: ImmutableMap<String, String>) {
        // load() is attached to the completion of the intent job, so it runs after the reduce
        // below. Job completion also fires if the intent fails or is cancelled, so load() runs in
        // those cases too.
        intent {
            // The location is fetched first because both the distance filter and the map center
            // depend on it.
            val locationInfo = locationInteractor.fetchLocationInfo()
            filterAndSortingInteractor.setInitialDistanceFilter(parentTab.ordinal, locationInfo)
            filterAndSortingInteractor.setSortByQuery(parentTab.ordinal, query)
            reduce {
                // The map uses the device location only if it is present and valid; otherwise it
                // uses the location of the city found by IP.
                state.copy(
                    filtersFromSearch = query,
                    locationInfo = locationInfo,
                    mapData = state.mapData.copy(
                        location = locationInfo.location?.takeIf { it.isValid() }
                            ?: locationInfo.cityByIpData.location
                    )
                )
            }
        }.invokeOnCompletion { load() }
    }
}
