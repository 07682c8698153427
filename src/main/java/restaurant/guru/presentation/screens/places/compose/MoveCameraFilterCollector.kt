/*
 * Forwards only true values to the wrapped collector and silently drops each false emission.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.FlowCollector

internal class MoveCameraFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
