/*
 * Passes only true values on to the wrapped collector and drops every false, so downstream sees
 * nothing but true.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
