package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import restaurant.guru.presentation.screens.filters.models.PlacesFilters

// Maps each filter list to its first distance filter, or null if there is none.
internal class DistanceFilterFlow(
    private val upstream: Flow<List<PlacesFilters>>,
) : Flow<PlacesFilters.Distance?> {
    /**
     * Each collection subscribes to upstream anew, and one mapped value goes out per emitted list,
     * in order.
     */
    override suspend fun collect(collector: FlowCollector<PlacesFilters.Distance?>) {
        upstream.collect(DistanceFilterCollector(collector))
    }
}
