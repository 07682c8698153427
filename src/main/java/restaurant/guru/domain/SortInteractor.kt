/*
 * Keeps one sort state flow per search tab, keyed by the tab's index, and every flow starts at
 * CustomSort(CommonRating). Callers observe a tab through subscribeOnSort and change it with
 * setSort, with setSortByQuery from query parameters, or through a location update that resets
 * every tab when no location is present. The location flag stored by
 * resetGeoIfGeoParametersDisable picks the fallback in setSortByQuery, so the order of these calls
 * changes that result.
 */
package restaurant.guru.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.domain.entity.Sort
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

class SortInteractor @Inject constructor(
    private val filterRepository: FilterRepository
) {

    private val initialSort = PlacesSort.CustomSort(Sort.CommonRating)

    private val sortingByTab = mutableMapOf<Int, MutableStateFlow<PlacesSort>>()

    private var isLocationEnable: Boolean = false

    init {
        // Keys run from 0 to entries.size minus 1, so setSort and setSortByQuery ignore any key
        // outside that range.
        ParentSearchTab.entries.forEachIndexed { tabId, _ ->
            sortingByTab[tabId] = MutableStateFlow(initialSort)
        }
    }

    fun subscribeOnSort(key: Int): Flow<PlacesSort> =
        sortingByTab[key] ?: MutableStateFlow(initialSort)

    fun setSort(key: Int, sort: PlacesSort) {
        sortingByTab[key]?.value = sort
    }

    suspend fun setSortByQuery(key: Int, query: Map<String, String>) {
        // The suspending fetch runs before update, because update's lambda may run more than once.
        val sortingList = filterRepository.fetchFiltersSorting()
        sortingByTab[key]?.update {
            val sortingFromUrl = query["sorting"]
            // A sortId that no Sort entry matches falls through to the location and default
            // branches.
            val sorting: Sort? =
                Sort.entries.firstOrNull { it.sortId == sortingFromUrl }
            when {
                /**
                 * Sorting given in the query and known to the app
                 */
                !sortingFromUrl.isNullOrBlank() && sorting != null ->
                    PlacesSort.CustomSort(sorting, sortingList[sorting.sortId]?.get("name").orEmpty())

                   /**
                    * Query carries an explicit location
                    */
                !query["location"].isNullOrBlank() -> initialSort

                /**
                 * Default sortings
                 */
                isLocationEnable ->
                    PlacesSort.CustomSort(Sort.SmartRating, sortingList[Sort.SmartRating.sortId]?.get("name").orEmpty())

                else -> PlacesSort.CustomSort(Sort.CommonRating, sortingList[Sort.CommonRating.sortId]?.get("name").orEmpty())
            }
        }
    }

    /**
     * Remembers whether a location is available and, when it is not,
     * resets the sort of every tab to the initial one.
     */
    fun resetGeoIfGeoParametersDisable(info: LocationInfo) {
        isLocationEnable = info.location != null
        if (info.location == null) {
            sortingByTab.forEach { (_, stateMap) ->
                stateMap.value = initialSort
            }
        }
    }

}
