/*
 * Wraps a Boolean flow so that collecting it goes through MoveCameraFilterCollector and the
 * collector receives only true values.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MoveCameraFilterFlow(
    private val moveCameraFlow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        moveCameraFlow.collect(MoveCameraFilterCollector(collector))
    }
}
