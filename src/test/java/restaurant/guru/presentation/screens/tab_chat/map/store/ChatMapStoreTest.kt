/*
 * Tests ChatMapStore directly through its container. The intents are joined before state is read,
 * the back click's NavigateUp is read as the first side effect, and all of it runs under a
 * five-second timeout.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.CompositeEffect

@RunWith(RobolectricTestRunner::class)
class ChatMapStoreTest {

    @Test
    fun cameraReadyReducesStateAndBackClickPostsNavigateUp() = runBlocking {
        val opened = Location(52.52, 13.405)
        val store = ChatMapStore(opened)
        withTimeout(5_000) {
            store.updatePosition(Location(1.0, 2.0))
            store.cameraReady()
            store.container.joinIntents()
            assertEquals(true, store.state.isCameraReady)
            // The earlier updatePosition does not move it: the location stays at the one the store
            // opened with, not (1.0, 2.0).
            assertEquals(opened, store.state.location)

            store.onBackClick()
            assertEquals(CompositeEffect.NavigateUp, store.container.sideEffectFlow.first())
        }
    }
}
