/*
 * Wraps a Boolean flow so that collectors receive only its true values, each one checked by
 * MapLoadedFilterCollector.
 */
package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapLoadedFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapLoadedFilterCollector(collector))
    }
}
