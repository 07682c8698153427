/*
 * Passes emitted page indices on to the wrapped collector, dropping the value -1.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.FlowCollector

internal class PlacesPageFilterCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Other negative values still pass through.
        if (value != -1) collector.emit(value)
    }
}
