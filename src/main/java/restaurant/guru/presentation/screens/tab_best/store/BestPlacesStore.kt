/*
 * Drives the Best tab's place list on top of AbstractPlacesStore. On creation it takes the first
 * location info, stores it with a map position, sets the default sort and initial filters, and
 * only then loads the first page. Each load fetches places for a page and a query map and folds
 * the result into PlacesStoreState. Page 1 replaces the list, while later pages are appended and
 * de-duplicated. A search click navigates to BestSearchScreen with the current suggest place.
 */
package restaurant.guru.presentation.screens.tab_best.store

import android.util.Log
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.data.Preferences
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.ShareLinkInteractor
import restaurant.guru.domain.entity.Sort
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.presentation.screens.places.AbstractPlacesStore
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.presentation.screens.tab_best.search.BestSearchScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.ui.theme.blackPanther
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.grey
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.WindowUtils

class BestPlacesStore @Inject constructor(
    restaurantInteractor: RestaurantInteractor,
    private val mapAvailableChecker: MapAvailableChecker,
    val resourceProvider: ResourceProvider,
    private val windowUtils: WindowUtils,
    private val locationInteractor: LocationInteractor,
    filterAndSortingInteractor: FilterAndSortingInteractor,
    private val suggestPlaceToPlaceFilter: SuggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    shareLinkInteractor: ShareLinkInteractor,
    private val preferences: Preferences,
) : AbstractPlacesStore(
    restaurantInteractor = restaurantInteractor,
    resourceProvider = resourceProvider,
    mapAvailableChecker = mapAvailableChecker,
    windowUtils = windowUtils,
    parentTab = ParentSearchTab.Best,
    filterAndSortingInteractor = filterAndSortingInteractor,
    suggestPlaceToPlaceFilter = suggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets = restaurantsToPlaceWidgets,
    shareLinkInteractor = shareLinkInteractor,
    preferences = preferences,
    locationInteractor = locationInteractor,
) {

    init {
        // Only the first emitted location info is used, because of take(1). Later location changes
        // don't reset the filters here, and the collection is tied to viewModelScope.
        locationInteractor.subscribeOnLocationInfo()
            .take(1)
            .onEach { setFilters(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The base load runs first, then a separate intent fetches the page and reduces each Resource
     * emission into state.
     */
    override fun load(page: Int, request: Map<String, String>, byRestore: Boolean, byNotification: Boolean) {
        super.load(page, request, byRestore, byNotification)

        // On Loading, state changes only for page 1, so paging keeps the visible list. Error
        // always replaces the content resource.
        intent {
            loadAsResource(
                restaurantInteractor.fetchPlacesByQuery(page, request, parentTab.ordinal),
                dataMapper = { it },
                stateReducer = { state, resource ->
                    when (resource) {
                        is Resource.Loading -> if (page == 1) state.copy(resource) else state
                        is Resource.Error -> state.copy(resource)
                        is Resource.Loaded -> {

                            // An empty first page still goes through the reducer below and clears
                            // the list. The toast is posted from a separately launched intent
                            // rather than from inside the reducer.
                            if (page == 1 && resource.data.places.isEmpty()) {

                                    intent {
                                        postSideEffect(CompositeEffect.ShowToast(resourceProvider.getString(R.string.restaurants_not_found)))
                                    }

                            }

                            // Page 1 replaces the list. Later pages are concatenated and
                            // distinctBy keeps the first occurrence of each placeId. For example,
                            // held ids 1,2 plus page ids 2,3 give 1,2,3.
                            val newPlaces = if (page == 1) restaurantsToPlaceWidgets.invokeNew(
                                resource.data.places,
                                filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                            ) else (state.places + restaurantsToPlaceWidgets.invokeNew(
                                resource.data.places,
                                filterAndSortingInteractor.subscribeOnPlaceRatingSelector().value
                            )).distinctBy { it.placeId }
                            val placeToDraw = (newPlaces).toImmutableList()
                            // The sort options are refreshed from the response's agencies only on
                            // the first page.
                            if (page == 1) updateSort(resource.data.agencies)
                            // Search-derived filters are cleared on every loaded page. The time
                            // filter info is generated only while it is still INITIAL. The map
                            // follows the first place, or keeps its old location when the list is
                            // empty. The filial title is filled only when the request has a "grid"
                            // key.
                            state.copy(
                                places = placeToDraw,
                                content = Resource.Loaded(Unit),
                                filtersFromSearch = persistentMapOf(),
                                timeFilterWidgetInfo = if (state.timeFilterWidgetInfo == TimeFilterWidgetInfo.INITIAL)
                                    genTimeFilterWidgetInfo() else state.timeFilterWidgetInfo,
                                pager = resource.data.pager,
                                mapData = state.mapData.copy(location = placeToDraw.firstOrNull()?.location ?:state.mapData.location),
                                filialTitle = if (request.containsKey("grid")) resource.data.searchFiledTitle else "",
                                title = resource.data.searchFiledTitle,
                            )
                        }
                    }
                })
        }

    }

    /**
     * getSuggestPlace() is called twice, once for the error-level log and once for the navigation
     * target.
     */
    override fun onSearchClick(fromHome: Boolean) {
        Log.e("onSearchClick", "suggestPlace=${getSuggestPlace().toString()}")
        intent {
            postSideEffect(CompositeEffect.Navigate(BestSearchScreen(getSuggestPlace())))
        }
    }

    /**
     * Without a device location, the default is common-rating sort with a grey border. With one,
     * it is smart-rating sort tinted color203. Both results use an empty sortName.
     */
    private fun getSortWidgetInfoByLocation(location: Location?) = if(location == null) {
        SortWidgetInfo(
            sortSelected = PlacesSort.CustomSort(Sort.CommonRating),
            sortIcon = R.drawable.ic_sort_common_rating,
            sortBorderColor = grey,
            sortIconTint = blackPanther,
            sortName = ""
        )
    } else {
        SortWidgetInfo(
            sortSelected = PlacesSort.CustomSort(Sort.SmartRating),
            sortIcon = R.drawable.ic_sort_distance_rating,
            sortBorderColor = color203,
            sortIconTint = color203,
            sortName = ""
        )
    }

    // Applies the location-based map position, sort and initial filters, then loads the first page.
    private fun setFilters(_locationInfo: LocationInfo) {
        // The map position uses the device location only when it passes isValid(), and otherwise
        // falls back to the city-by-IP location.
        intent {
            reduce { state.copy(
                locationInfo = _locationInfo,
                mapData = state.mapData.copy(location = _locationInfo.location?.takeIf { it.isValid() } ?: _locationInfo.cityByIpData.location)
            ) }
            // The cast holds because both branches of getSortWidgetInfoByLocation build a
            // PlacesSort.CustomSort. It is keyed by location presence, not by its validity.
            val sort = getSortWidgetInfoByLocation(_locationInfo.location).sortSelected as PlacesSort.CustomSort
            filterAndSortingInteractor.setSort(parentTab.ordinal, sort, false)
            filterAndSortingInteractor.setInitialFiltersForBestTab(parentTab.ordinal, _locationInfo)
        }.invokeOnCompletion {
            // load() runs in the completion handler of the intent's job, so the sort and initial
            // filters are set before the first page is requested. A job completion handler also
            // fires when the job is cancelled or fails.
            load()
        }
    }
}
