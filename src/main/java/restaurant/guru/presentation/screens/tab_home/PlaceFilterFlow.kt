/*
 * Wraps a flow so that each collect runs the upstream through a PlaceFilterCollector.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each call to collect starts a new collection of upstream.
        upstream.collect(PlaceFilterCollector(collector))
    }
}
