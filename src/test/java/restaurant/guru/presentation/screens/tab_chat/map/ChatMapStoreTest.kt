/*
 * Checks that the chat map hands the chat the store's current location when a marker is clicked. A
 * collector on the main dispatcher records every shared event, and the store is given camera-ready
 * and a new position. awaitState then pumps the paused Robolectric main looper until each reduce
 * shows in state, and a last idle lets the click's work emit before the events are compared.
 */
package restaurant.guru.presentation.screens.tab_chat.map

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.common.map.GuruMapMarker
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore
import restaurant.guru.presentation.screens.tab_chat.shared.ChatMapApplyResult
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage

@RunWith(RobolectricTestRunner::class)
class ChatMapStoreTest {

    // Chat map job: the point the user taps is what the chat receives when the marker is confirmed.
    @Test
    fun confirmedMarkerSendsTheTappedPointToTheChat() {
        val events = mutableListOf<SharedEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Started before any store call, so every event emitted later is recorded.
        scope.launch { SharedMemoryStorage.eventFlow.collect { events += it } }
        val store = ChatMapStore(Location(1.0, 1.0))

        store.cameraReady()
        awaitState { store.state.isCameraReady }
        store.updatePosition(Location(48.85, 2.35))
        awaitState { store.state.location == Location(48.85, 2.35) }
        store.onMapMarkerClick(object : GuruMapMarker(null) { override fun remove() = Unit })
        // Gives the click's work 400 ms of main-looper time to post its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(listOf(ChatMapApplyResult(Location(48.85, 2.35))), events.filterIsInstance<ChatMapApplyResult>())
        // The collector never ends by itself; cancelling the scope stops it.
        scope.cancel()
    }

    // The store's intents run off the main thread and in no fixed order: wait for each reduce to land.
    private fun awaitState(done: () -> Boolean) {
        // Gives up after five seconds without failing, so a state that never came fails the next
        // assertion instead.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}
