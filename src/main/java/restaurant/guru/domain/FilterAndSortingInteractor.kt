/*
 * Gives callers one entry point for per-tab filter and sort state, keyed by an Int tab key: most
 * calls pass straight through to FiltersInteractor or SortInteractor. The class keeps only three
 * things of its own: a rating-selector flag, one reload-signal channel per ParentSearchTab, and a
 * location subscription started at construction. When location info changes, sort state is reset
 * first, then filter state. Every tab that the filters report as affected is then sent a reload
 * signal.
 */
package restaurant.guru.domain

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import restaurant.guru.domain.entity.Restaurants
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

/**
 * As a singleton, its channels, flag and location collection are shared by all screens and live as
 * long as the injection component.
 */
@Singleton
class FilterAndSortingInteractor @Inject constructor(
    private val filtersInteractor: FiltersInteractor,
    private val sortInteractor: SortInteractor,
    private val locationInteractor: LocationInteractor
) {

    /**
     * The SupervisorJob means one failing child does not cancel the scope. Work runs on
     * Dispatchers.IO. An exception ending a child coroutine goes to the empty handler instead of
     * the thread's default handler.
     */
    private val filterAndSortingCoroutineContext =
        SupervisorJob() + Dispatchers.IO + object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {}
        }
    private val filterAndSortingScope = CoroutineScope(filterAndSortingCoroutineContext)
    /**
     * The flag is not keyed by tab, so one value is shared by every tab. It starts false.
     */
    private val _placeRatingSelector = MutableStateFlow(false)

    /**
     * Keys are the ordinal positions of ParentSearchTab.entries, e.g. 0, 1, 2 for three tabs. Each
     * channel uses the default rendezvous capacity with DROP_OLDEST, so at most one signal is
     * pending. trySend therefore never fails; repeated signals before a collection merge into one.
     */
    private val reloadRequester = buildMap {
        ParentSearchTab.entries.forEachIndexed { index, tab ->
            put(index, Channel<Unit>(onBufferOverflow = BufferOverflow.DROP_OLDEST))
        }
    }

    /**
     * Collection starts as soon as the instance is built, in filterAndSortingScope. Each emitted
     * LocationInfo is handled in order.
     */
    init {
        //если геоданные отключились то сбрасываем все
        locationInteractor.subscribeOnLocationInfo().onEach {
             resetGeoIfGeoParametersDisable(it)
        }.launchIn(filterAndSortingScope)
    }

    /**
     * The found count is handed over together with the restored filters.
     */
    fun setFiltersAfterProcessKill(key: Int, placesFilters: List<PlacesFilters>, found: Int) =
        filtersInteractor.setFiltersAfterReset(key, placesFilters, found)

    fun subscribeOnPlaceFound(key: Int) = filtersInteractor.subscribeOnTempFound(key)
    private val filtersEvent = Channel<Int>()
    fun setPlaceFound(found: Int) {
        filtersEvent.trySend(found)
    }

    /**
     * getValue throws for a key outside the tab indices, while the senders use ?. and skip such
     * keys. receiveAsFlow shares one channel, so with several collectors each signal reaches only
     * one of them.
     */
    fun subscribeOnSortFilterReloadRequester(key: Int) =
        reloadRequester.getValue(key).receiveAsFlow()

    fun subscribeOnSort(key: Int) = sortInteractor
        .subscribeOnSort(key)

    suspend fun setSortByQuery(key: Int, query: Map<String, String>) =
        sortInteractor.setSortByQuery(key, query)

    /**
     * A reload signal is sent by default. Passing false updates the sort without asking the tab to
     * reload.
     */
    fun setSort(key: Int, sort: PlacesSort, isNeedInvokeReloadRequester: Boolean = true) {
        //если сортировка не рейтинг то убираем выбор критерия рейтинга
        if (sort !is PlacesSort.CustomSort) _placeRatingSelector.value = false
        // The sort is stored before the reload signal, so a collector that reacts to the signal
        // reads the new sort.
        sortInteractor.setSort(key, sort)
        if (isNeedInvokeReloadRequester) {
            reloadRequester[key]?.trySend(Unit)
        }
    }

    fun applyTempFilters(key: Int, onComplete: () -> Unit = {}) =
        filtersInteractor.applyTempFilters(key, onComplete)

    fun subscribeOnFilters(key: Int) = filtersInteractor.subscribeOnFilters(key)

    fun subscribeOnTempFilters(key: Int) = filtersInteractor.subscribeOnTempFilters(key)

    suspend fun updateTempFilters(key: Int) = filtersInteractor.updateTempFilters(key)

    fun setDistanceFilter(key: Int, filter: PlacesFilters.Distance) =
        filtersInteractor.setDistanceFilter(key, filter)

    fun resetTempFilters(key: Int, onComplete: () -> Unit = {}) =
        filtersInteractor.resetTempFilters(key, onComplete)

    fun resetTempSubFilter(key: Int, keyPlaceFilter: String, onComplete: () -> Unit) =
        filtersInteractor.resetTempSubFilter(key, keyPlaceFilter, onComplete)

    suspend fun changeTempFilters(
        key: Int,
        keyPlaceFilter: String,
        filterId: String,
        onComplete: () -> Unit
    ) = filtersInteractor.changeTempFilters(key, keyPlaceFilter, filterId, onComplete)

    fun changeSpecificTempFilter(key: Int, placesFilters: PlacesFilters, onComplete: () -> Unit) =
        filtersInteractor.changeSpecificTempFilter(key, placesFilters, onComplete)

    fun onDistanceSelectorChanged(key: Int, selector: RadiusFilterSelector) =
        filtersInteractor.onDistanceSelectorChanged(key, selector)

    fun changePriceFilter(
        key: Int,
        keyPlaceFilter: String,
        priceFilterSelector: PriceFilterSelector,
        onComplete: () -> Unit
    ) = filtersInteractor.changePriceFilter(key, keyPlaceFilter, priceFilterSelector, onComplete)

    fun updateFilterByPlacesResponse(key: Int, restaurant: Restaurants) =
        filtersInteractor.updateFilterByPlacesResponse(key, restaurant)

    fun resetFilters(key: Int, distance: PlacesFilters.Distance) =
        filtersInteractor.resetFilters(key, distance)

    fun resetFilters(key: Int) = filtersInteractor.resetFilters(key)

    fun setInitialFiltersForBestTab(key: Int, locationInfo: LocationInfo) =
        filtersInteractor.setInitialFiltersForBestTab(key, locationInfo)

    fun setInitialDistanceFilter(key: Int, locationInfo: LocationInfo) =
        filtersInteractor.setInitialDistanceFilter(key, locationInfo)


    /**
     * Returns a read-only view, so only changeRatingSelector and setSort can change the value.
     */
    fun subscribeOnPlaceRatingSelector() = _placeRatingSelector.asStateFlow()

    fun changeRatingSelector(value: Boolean) {
        _placeRatingSelector.value = value
    }

    fun onSelectorChanged(key: Int, selected: TimeFilterSelector) =
        filtersInteractor.onSelectorChanged(key, selected)

    fun onEndHourInTimeChanged(key: Int, index: Int) =
        filtersInteractor.onEndHourInTimeChanged(key, index)

    fun onStartHourInTimeChanged(key: Int, index: Int) =
        filtersInteractor.onStartHourInTimeChanged(key, index)

    fun onDaysInTimeChanged(key: Int, index: Int) =
        filtersInteractor.onDaysInTimeChanged(key, index)

    fun onResetTimeFilter(key: Int, keyPlaceFilter: String) =
        filtersInteractor.onResetTimeFilter(key, keyPlaceFilter)

    fun updatePlacesByTempFiltersFound(key: Int, found: Int) =
        filtersInteractor.updatePlacesByTempFiltersFound(key, found)

    fun subscribePlaceFound(key: Int) = filtersInteractor.subscribePlaceFound(key)

    /**
     * Sort state is reset before filter state, so sort is already cleared when the filters trigger
     * reloads.
     */
    private fun resetGeoIfGeoParametersDisable(info: LocationInfo) {
        sortInteractor.resetGeoIfGeoParametersDisable(info)
        // The callback receives the tab indices whose filters changed. Each index outside
        // reloadRequester is skipped by ?.
        filtersInteractor.resetGeoIfGeoParametersDisable(info) { filteredTabs ->
            filteredTabs.forEach { replyTab ->
                reloadRequester[replyTab]?.trySend(Unit)
            }
        }
    }

}
