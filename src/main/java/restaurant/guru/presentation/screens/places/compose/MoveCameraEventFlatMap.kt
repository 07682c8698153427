package restaurant.guru.presentation.screens.places.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset

// Forwards all camera move events each time the trigger flow emits.
private suspend fun FlowCollector<MoveCameraWithOffset>.moveCameraEventFlatMap(
    moveCameraEvent: Flow<MoveCameraWithOffset>,
) {
    // Suspends until moveCameraEvent completes. If that flow never ends, this call never returns.
    emitAll(flow = moveCameraEvent)
}
