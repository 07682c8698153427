/*
 * Waits until mapLoaded is true, then moves the camera to each one-shot position event. The event
 * stream is requested afresh on every true.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.screens.places.models.PosUserWithOffset

internal suspend fun observeMapLoaded(
    mapLoaded: MutableState<Boolean>,
    getOneShotEvents: () -> Flow<PosUserWithOffset>,
    getMap: () -> GuruMap?
) {
    // transformLatest drops the previous event stream when a new true arrives, and collectLatest
    // cancels an unfinished camera move when a newer offset arrives.
    MapLoadedFilterFlow(snapshotFlow { mapLoaded.value })
        .transformLatest<Boolean, PosUserWithOffset> { trigger ->
            emitOneShotEventsOnTrigger(getOneShotEvents, trigger)
        }
        .collectLatest { offset ->
            moveToUserOffset(getMap, offset)
        }
}
