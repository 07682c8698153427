/*
 * Drives the restaurant list on the dish tab, built on AbstractPlacesStore and parameterised by
 * the search tab it serves. load fetches one page of places for a query and folds each Loading,
 * Error or Loaded result into the screen state: page 1 replaces the list, later pages append to
 * it. A dish-filter shared event records the device location and filters for this tab, stores the
 * query in state and then reloads. The fetch and the filter setters both key on parentTab.ordinal,
 * so a filter set by the event applies to the next fetch for the same tab.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableList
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
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.shared.OnDishesFilterEvent
import restaurant.guru.presentation.screens.tab_dishes.search.DishSearchScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.WindowUtils

import timber.log.Timber

/**
Список заведений для вкладки блюд; [parentSearchTab] задаёт вкладку поиска
 */
class DishRestaurantsStore @AssistedInject constructor(
    restaurantInteractor: RestaurantInteractor,
    private val mapAvailableChecker: MapAvailableChecker,
    val resourceProvider: ResourceProvider,
    private val windowUtils: WindowUtils,
    private val locationInteractor: LocationInteractor,
    filterAndSortingInteractor: FilterAndSortingInteractor,
    private val suggestPlaceToPlaceFilter: SuggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets: RestaurantsToPlaceWidgets,
    shareLinkInteractor: ShareLinkInteractor,
    @Assisted private val parentSearchTab: ParentSearchTab,
    private val preferences: Preferences,
) : AbstractPlacesStore(
    restaurantInteractor = restaurantInteractor,
    resourceProvider = resourceProvider,
    mapAvailableChecker = mapAvailableChecker,
    windowUtils = windowUtils,
    parentTab = parentSearchTab,
    filterAndSortingInteractor = filterAndSortingInteractor,
    suggestPlaceToPlaceFilter = suggestPlaceToPlaceFilter,
    restaurantsToPlaceWidgets = restaurantsToPlaceWidgets,
    shareLinkInteractor = shareLinkInteractor,
    preferences = preferences,
    locationInteractor = locationInteractor,
) {

    /**
     * Assisted factory: the search tab is supplied at creation time and every other dependency
     * comes from injection.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The tab passed here is the store's parentSearchTab and is also handed to the base class
         * as parentTab.
         */
        fun create(parentSearchTab: ParentSearchTab): DishRestaurantsStore
    }

    /**
     * Loads one page of places for the given query; page 1 is a fresh load that resets the list,
     * and any higher page extends it.
     */
    override fun load(
        page: Int,
        request: Map<String, String>,
        byRestore: Boolean,
        byNotification: Boolean,
    ) {
        // The base class load runs first, and only then is this store's own fetch launched inside
        // an intent.
        super.load(page, request, byRestore, byNotification)
        intent {
            // The cache key is the tab's ordinal, the same key loadByDishFilter passes to the
            // filter and sort setters.
            val flow = restaurantInteractor
                .fetchPlacesByQuery(
                    page = page,
                    query = request,
                    cacheFilterKey = parentTab.ordinal,
                )
            // The data mapper passes the loaded result through unchanged, so the state reducer
            // below does all the work of turning it into state.
            loadAsResource(
                flow = flow,
                dataMapper = {
                    it
                },
                stateReducer = { currentState, resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            // A loading state is shown only for the first page, so the current
                            // list stays on screen while a further page loads.
                            if (page == 1) {
                                currentState.copy(resource)
                            } else {
                                currentState
                            }
                        }

                        is Resource.Error -> {
                            // Errors are logged and then replace the content on any page, not just
                            // the first.
                            Timber.e(resource.error)
                            currentState.copy(resource)
                        }

                        is Resource.Loaded -> {
                            // An empty first page triggers a not-found toast from a separate
                            // intent; the reduction below still runs and leaves the list empty.
                            if (page == 1 && resource.data.places.isEmpty()) {
                                /**
                                могут вернуться пустые данные — показываем тост
                                 */
                                intent {
                                    postSideEffect(
                                        CompositeEffect.ShowToast(
                                            resourceProvider.getString(R.string.restaurants_not_found)
                                        )
                                    )
                                }

                            }
                            // For example, if the state holds [A, B] and page 2 returns [B, C],
                            // the result is [A, B, C], because distinctBy keeps the first entry
                            // for each placeId.
                            val newController: ImmutableList<PlaceFullWidgetInfo> =
                                if (page == 1) {
                                    // Rating visibility is the rating selector's current value at
                                    // the moment of mapping; both branches read it the same way.
                                    restaurantsToPlaceWidgets
                                        .invokeNew(
                                            restaurants = resource.data.places,
                                            isRatingVisible = filterAndSortingInteractor
                                                .subscribeOnPlaceRatingSelector(   )
                                                .value
                                        )
                                        .toImmutableList()
                                } else {
                                    // Appends the newly mapped widgets after the existing places,
                                    // then removes duplicates by placeId.
                                    currentState.places
                                        .plus(
                                            restaurantsToPlaceWidgets
                                                .invokeNew(
                                                    restaurants = resource.data.places,
                                                    isRatingVisible = filterAndSortingInteractor
                                                        .subscribeOnPlaceRatingSelector(   )
                                                        .value
                                                )
                                        )
                                        .distinctBy { it.placeId }
                                        .toImmutableList()
                                }

                            // Sorting is refreshed from the agencies only on the first page. The
                            // copy below marks content as loaded and clears filtersFromSearch. It
                            // builds the time filter only while it is still INITIAL, and centres
                            // the map on the first place, or keeps the old location if the list is
                            // empty.
                            if (page == 1) {
                                updateSort(resource.data.agencies)
                            }

                            /**
                             * New Data
                             */
                            currentState.copy(
                                content = Resource.Loaded(Unit),
                                title = resource.data.searchFiledTitle,
                                filtersFromSearch = persistentMapOf(),
                                places = newController,
                                pager = resource.data.pager,
                                timeFilterWidgetInfo = if (currentState.timeFilterWidgetInfo == TimeFilterWidgetInfo.INITIAL)
                                    genTimeFilterWidgetInfo()
                                else
                                    currentState.timeFilterWidgetInfo,
                                mapData = currentState.mapData.copy(
                                    location = newController.firstOrNull()?.location
                                        ?: currentState.mapData.location
                                )

                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * The fromHome flag is ignored; every click opens the dish search screen for this same tab.
     */
    override fun onSearchClick(fromHome: Boolean) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(DishSearchScreen(parentSearchTab))
            )
        }
    }

    /**
     * Dish-filter events are handled in this store, and every other event goes to the base class.
     */
    override fun obtainSharedEvent(event: SharedEvent) {
        when (event) {
            is OnDishesFilterEvent -> loadByDishFilter(event.query)

            else -> super.obtainSharedEvent(event)
        }
    }

    /**
     * Применяет фильтр блюд и затем перезагружает список
     */
    private fun loadByDishFilter(query: ImmutableMap<String, String>) {
        // The setters and the state update run inside one intent, so load starts only after they
        // finish.
        intent {
            // The location is fetched once and used both for the distance filter and for the map
            // position.
            val locationInfo = locationInteractor.fetchLocationInfo()
            // The distance filter is set before the sort from the query, both under this tab's
            // ordinal.
            filterAndSortingInteractor.setInitialDistanceFilter(parentTab.ordinal, locationInfo)
            filterAndSortingInteractor.setSortByQuery(parentTab.ordinal, query)
            // The map uses the device location when it is valid, and otherwise falls back to the
            // city location derived from the IP address.
            reduce {
                state.copy(
                    filtersFromSearch = query,
                    locationInfo = locationInfo,
                    mapData = state.mapData.copy(
                        location = locationInfo.location
                            ?.takeIf { it.isValid() }
                            ?: locationInfo.cityByIpData.location
                    )
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion fires when the intent's Job finishes for any reason, including
            // cancellation or failure, so the reload runs even if the filter steps did not
            // complete.
            load()
        }
    }
}
