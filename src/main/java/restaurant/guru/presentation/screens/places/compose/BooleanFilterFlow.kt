/*
 * Wraps a Boolean flow so that each collection runs the source through BooleanFilterCollector,
 * letting only true values reach the caller's collector.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BooleanFilterFlow(
    private val booleanFlow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        booleanFlow.collect(BooleanFilterCollector(collector))
    }
}
