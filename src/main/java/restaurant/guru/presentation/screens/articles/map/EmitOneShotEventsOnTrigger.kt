package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import restaurant.guru.presentation.screens.places.models.PosUserWithOffset

// The trigger value is not used; each trigger starts emitting the one-shot events anew.
internal suspend fun FlowCollector<PosUserWithOffset>.emitOneShotEventsOnTrigger(
    getOneShotEvents: () -> Flow<PosUserWithOffset>,
    trigger: Boolean
) {
    // Calls getOneShotEvents on each trigger and suspends until that flow completes or is
    // cancelled.
    emitAll(getOneShotEvents())
}
