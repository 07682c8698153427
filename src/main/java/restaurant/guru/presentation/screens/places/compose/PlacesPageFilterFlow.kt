/*
 * Wraps a source flow of page indices so that its collectors never receive -1.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlacesPageFilterFlow(
    private val source: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts a fresh collection of the source.
        source.collect(PlacesPageFilterCollector(collector))
    }
}
