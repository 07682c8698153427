/*
 * Forwards only the first distance filter of each emitted filter list to the wrapped collector,
 * which suits consumers that care only about distance.
 */
package restaurant.guru.presentation.screens.searchPlaces

import kotlinx.coroutines.flow.FlowCollector

import restaurant.guru.presentation.screens.filters.models.PlacesFilters

internal class DistanceFilterCollector(
    private val collector: FlowCollector<PlacesFilters.Distance?>,
) : FlowCollector<List<PlacesFilters>> {

    override suspend fun emit(value: List<PlacesFilters>) {
        // A list that is empty or has no distance filter emits null.
        collector.emit(value.filterIsInstance<PlacesFilters.Distance>().firstOrNull())
    }
}
