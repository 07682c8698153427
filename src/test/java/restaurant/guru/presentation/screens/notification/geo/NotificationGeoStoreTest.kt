/*
 * Builds NotificationGeoStore by hand from interactors taken out of the app's graph, against a
 * local server, and polls the main looper until the store's state settles. The first test saves
 * each location mode in turn, then checks both the event on the shared event flow and the mode the
 * server returns afterwards. The second test opens the store twice with the same city id and
 * checks that the second opening does not carry over the first one's selection.
 */
package restaurant.guru.presentation.screens.notification.geo

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.domain.SettingsInteractor
import restaurant.guru.domain.notifications.NotificationConfigWhereIn
import restaurant.guru.graph
import restaurant.guru.presentation.screens.notification.models.toUi
import restaurant.guru.presentation.screens.tabs.shared.StartLocationService
import restaurant.guru.presentation.screens.tabs.shared.StopLocationService
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage

@RunWith(RobolectricTestRunner::class)
class NotificationGeoStoreTest {

    /**
     * Port 0 lets the server take a free port, and the app.api.host property carries that port to
     * the app.
     */
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }

    @After
    fun stop() {
        // The server is stopped and the property cleared after each test, so the next test does
        // not use a dead port.
        server.stop()
        System.clearProperty("app.api.host")
    }

    // Offer notifications job, last step: saving "near me" keeps the mode on the server and starts the
    // location service; saving a city stops it.
    @Test
    fun savingTheModeStartsOrStopsTheLocationService() {
        val notifications = graph<NotificationInteractor>("notificationInteractorProvider")
        val location = LocationInteractor(graph("locationRepositoryProvider"))
        val config = runBlocking { notifications.loadConfig() }.toUi()
        val events = mutableListOf<SharedEvent>()
        // Main.immediate runs the collector on the main looper that awaitState advances, so events
        // reach the list during polling.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Collection starts before any store is built, so no event sent during a save is lost.
        scope.launch { SharedMemoryStorage.eventFlow.collect { events += it } }

        // Each pair is a mode to save and the event it must emit. Geo starts the location service
        // and City stops it.
        for ((whereIn, event) in listOf(NotificationConfigWhereIn.Geo to StartLocationService, NotificationConfigWhereIn.City to StopLocationService)) {
            val store = NotificationGeoStore(notifications, location, SettingsInteractor(graph("locationRepositoryProvider")),
                RuntimeEnvironment.getApplication(), config.copy(whereIn = whereIn))
            // The store fills its state asynchronously. Waiting for both the switch and the config
            // means onActionClick saves the mode under test and not an earlier value.
            awaitState { store.state.isGeoOn.value == (whereIn == NotificationConfigWhereIn.Geo) && store.state.notificationConfigUi == config.copy(whereIn = whereIn) }
            store.onActionClick()
            awaitState { event in events }
            // Reloading from the server proves the mode was stored there, not only held by the
            // store.
            assertEquals(whereIn, runBlocking { notifications.loadConfig() }.whereIn)
            // The list is cleared so each round sees only the events from its own save.
            events.clear()
        }
        scope.cancel()
    }

    // Offer notifications job, opened a second time with no city: the city picked the first time is not preselected.
    @Test
    fun aSecondOpeningStartsWithoutTheFormerCity() {
        val notifications = graph<NotificationInteractor>("notificationInteractorProvider")
        // Both openings share cityId "7" and differ only in cityName. The second one therefore
        // checks that an empty name gives no preselected place even for an id used before.
        val config = runBlocking { notifications.loadConfig() }.toUi().copy(whereIn = NotificationConfigWhereIn.City)
        fun open(cityName: String) = NotificationGeoStore(notifications, LocationInteractor(graph("locationRepositoryProvider")),
            SettingsInteractor(graph("locationRepositoryProvider")), RuntimeEnvironment.getApplication(), config.copy(cityId = "7", cityName = cityName))
        val first = open("Rome")
        awaitState { first.state.selectedPlace.value?.cityName == "Rome" }
        val second = open("")
        awaitState { second.state.notificationConfigUi.cityName == "" }
        assertEquals(null, second.state.selectedPlace.value)
    }

    /**
     * Polls for up to 5 seconds. Each turn advances the paused main looper by 10 ms and sleeps 5
     * ms of real time, so HTTP replies from other threads can post back. Unlike AppGraph.await,
     * this fails the test when the condition never holds.
     */
    private fun awaitState(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("condition not reached", done())
    }
}
