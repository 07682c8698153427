/*
 * Tests SplashStore's update prompt in two setups. Three tests build the store by hand over stub
 * repositories, where only the app repository's answer varies, and one builds it from AppGraph
 * over the server. store(showUpdate, needUpdate) wraps a fixed version check answer in a stub.
 * store(appRepository) wires the rest of SplashInteractor with stubs and a real location
 * repository. Each test waits for the store's state through the main looper, then calls update,
 * later or repeat and checks the effects and state that follow.
 */
package restaurant.guru.presentation.screens.splash

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.BuildConfig
import restaurant.guru.R
import restaurant.guru.common.location.LocationProvider
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.CheckAppVersionResponse
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.model.error.NetworkErrorType
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.repository.AppRepository
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.data.repository.SearchRepository
import restaurant.guru.domain.FiltersInteractor
import restaurant.guru.domain.SplashInteractor
import restaurant.guru.domain.stub
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.data.manager.LocationManager
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.utils.resources.ResourceProviderImpl

@RunWith(RobolectricTestRunner::class)
class SplashUpdateTest {

    /**
     * The Robolectric application supplies the resources and package name that the expected store
     * addresses are built from.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun store(showUpdate: Boolean, needUpdate: Boolean): SplashStore =
        store(stub<AppRepository>("checkAppVersion" to CheckAppVersionResponse(showUpdate, needUpdate, 2)))

    private fun store(appRepository: AppRepository): SplashStore {
        // Location uses the real LocationRepository and LocationManager over a stubbed GeoApi and
        // provider.
        val location = LocationRepository(stub<GeoApi>(), LocationManager(stub<LocationProvider>(), app))
        val resources = ResourceProviderImpl(app)
        val interactor = SplashInteractor(
            stub<AuthRepository>(), location, stub<SearchRepository>(),
            appRepository,
            FiltersInteractor(resources, stub<FilterRepository>(), location, stub<Preferences>()),
            GsonManager().getGson(), stub<Preferences>(),
        )
        return SplashStore(interactor, resources, IntentData.EMPTY)
    }

    // Splash job, update branch: the prompt shows; "Update" opens the store page and keeps the prompt,
    // "Later" closes it and the start goes on to ask for location.
    @Test
    fun updatePromptOpensStoreAndLaterGoesOnToPermission() {
        val effects = mutableListOf<CompositeEffect<*>>()
        // The collector is launched before any action, so the effects of update and later are
        // caught in the order sent.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val store = store(showUpdate = true, needUpdate = false)
        scope.launch { store.container.sideEffectFlow.collect { effects += it } }
        // The test makes no call before this wait, so the version check starts from the store's
        // construction.
        awaitState { store.state.isUpdateAppWidgetVisible }
        assertTrue(store.state.isCanLaterUpdate)

        store.update()
        awaitState { effects.isNotEmpty() }
        // single() requires update to emit exactly one effect, a website effect carrying the store
        // address from resources.
        assertEquals(app.getString(R.string.app_store), (effects.single() as CompositeEffect.WebsiteEffect).url)
        assertTrue(store.state.isUpdateAppWidgetVisible)

        store.later()
        // later adds a second effect, and effects[1] must be a custom effect carrying
        // RequestPermission.
        awaitState { effects.size == 2 }
        assertFalse(store.state.isUpdateAppWidgetVisible)
        assertTrue((effects[1] as CompositeEffect.CustomEffect<*>).effect is RequestPermission)
        scope.cancel()
    }

    // A forced update cannot be put off: no "Later", and nothing else starts.
    @Test
    fun forcedUpdateHasNoLater() {
        val store = store(showUpdate = true, needUpdate = true)
        awaitState { store.state.isUpdateAppWidgetVisible }
        // needUpdate true turns off isCanLaterUpdate even though the prompt is shown.
        assertFalse(store.state.isCanLaterUpdate)
    }

    // Splash job, retry: the update check fails once, Repeat runs it again, and the prompt shows
    // with no error left over it.
    @Test
    fun updatePromptShowsAfterRetry() {
        var calls = 0
        // One handler serves every AppRepository method. The first call of any method throws a
        // connection error, and each later call returns a response with showUpdate true.
        val repository = Proxy.newProxyInstance(AppRepository::class.java.classLoader, arrayOf(AppRepository::class.java)) { _, _, _ ->
            if (calls++ == 0) throw AppException(AppError.NetworkError(NetworkErrorType.CONNECTION))
            CheckAppVersionResponse(true, false, 2)
        } as AppRepository
        val store = store(repository)
        // The failed first call leaves the content in Resource.Error.
        awaitState { store.state.content is Resource.Error }
        store.repeat()
        awaitState { store.state.isUpdateAppWidgetVisible }
        // Checks that repeat cleared the error content and did not just show the prompt over it.
        assertFalse(store.state.content is Resource.Error)
    }

    // Splash job over the app's graph and the server: an app older than the server's latest version
    // (a run's -Dserver.latest_version) is offered the update, and Update opens this app's store page.
    @Test
    fun olderAppIsOfferedTheUpdateByTheServer() {
        // Sets the server's latest version one above this build's protocolVersion, so the app
        // counts as older.
        System.setProperty("server.latest_version", "${BuildConfig.protocolVersion + 1}")
        // The property is cleared as soon as AppGraph and its server are built, and finally clears
        // it even if construction throws.
        val graph = try { AppGraph() } finally { System.clearProperty("server.latest_version") }
        graph.use {
            val store = graph.store(SplashStore::class.java) { (it as SplashStore.Factory).create(IntentData.EMPTY) }
            // graph.await does not fail at its deadline, so the assertion right after reports a
            // missing prompt.
            graph.await { store.state.isUpdateAppWidgetVisible }
            assertTrue(store.state.isUpdateAppWidgetVisible)
            store.update()
            // graph.effects is filled by the collector that AppGraph.store() launched for this
            // store.
            graph.await { graph.effects.any { it is CompositeEffect.WebsiteEffect } }
            // The store page that AppMarketByFlavorImpl opens after a good rating (the VIEW intent's data).
            assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", graph.effects.filterIsInstance<CompositeEffect.WebsiteEffect>().single().url)
        }
    }

    /**
     * Polls for up to 5 seconds with 10 ms of looper time and 5 ms of real sleep per turn, and
     * fails the test if the condition is never met.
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
