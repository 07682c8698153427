/*
 * Waits for the map to report loaded, then routes camera-update events from the screen's store
 * into a ComposeMapLoadedAction over the shared map reference.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import restaurant.guru.common.map.GuruMap

internal class MapLoadedEffect(
    private val mapLoaded: MutableState<Boolean>,
    private val screen: ArticleMapScreen,
    private val map: Ref.ObjectRef<GuruMap?>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Only a change of mapLoaded to true starts draining the event channel, and a later true
        // restarts it. collectLatest cancels unfinished handling when a newer event arrives.
        snapshotFlow { mapLoaded.value }
            .filter { it }
            .transformLatest { emitAll(screen.store.updateCameraEvent.receiveAsFlow()) }
            .collectLatest(ComposeMapLoadedAction(map))
    }

}
