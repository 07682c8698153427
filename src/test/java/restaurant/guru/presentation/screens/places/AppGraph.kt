/*
 * Builds the app's Hilt component chain by hand against a GuruServer on a free port. The chain
 * runs from the application's singleton component through the retained and activity components
 * down to the view-model component. store() takes a store from that component's factory maps,
 * collects its side effects into effects and tells it its view is ready. await() then pumps the
 * main looper until the state a test expects appears. Shared events are collected into events from
 * construction onward. close() cancels the collectors and stops the server, so each instance
 * belongs in a use block.
 */
package restaurant.guru.presentation.screens.places

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.domain.FiltersInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage

/**
 * The app's own Hilt graph over the replacement server: stores come from their assisted factories as
 * the screens get them, with the real interactors, repositories and HTTP clients.
 */
class AppGraph : AutoCloseable {
    /**
     * The property holds this server's address for the graph's lifetime, and close() clears it.
     */
    val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }
    /**
     * Main.immediate keeps both collectors on the main looper that await() advances.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val effects = mutableListOf<CompositeEffect<*>>()
    val events = mutableListOf<SharedEvent>()

    init {
        scope.launch { SharedMemoryStorage.eventFlow.collect { events += it } }
    }

    /**
     * The chain is built lazily on the first store() call, after the server and property are
     * already in place.
     */
    private val viewModels: HiltViewModelFactory.ViewModelFactoriesEntryPoint by lazy {
        val app = RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder
        // The constructor is not accessible, so reflection opens it and passes null
        // CreationExtras.
        val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
            .apply { isAccessible = true }.newInstance(null)
        val singleton = app.componentManager().generatedComponent()
        // The splash loads the filters dictionary before any list opens.
        val filters = singleton.javaClass.getDeclaredField("filtersInteractorProvider").apply { isAccessible = true }.get(singleton)
        // Blocks on the IO dispatcher until the filters dictionary is loaded, so it is ready
        // before any store exists.
        runBlocking(Dispatchers.IO) { ((filters as Provider<*>).get() as FiltersInteractor).loadInitialFilters() }
        val retained = (singleton.javaClass.getMethod("retainedComponentBuilder").apply { isAccessible = true }.invoke(singleton) as ActivityRetainedComponentBuilder)
            .savedStateHandleHolder(holder).build()
        // The activity component needs an Activity instance, so one is built but never taken
        // through its lifecycle.
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            .activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        val builder = activity.javaClass.getMethod("getViewModelComponentBuilder").apply { isAccessible = true }.invoke(activity)
        // Every store this graph creates gets the same fresh SavedStateHandle and lifecycle.
        val viewModels = (builder as ViewModelComponentBuilder)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        viewModels as HiltViewModelFactory.ViewModelFactoriesEntryPoint
    }

    /** The store as its screen builds it, with its effects collected and its shared events on (as the screen's onViewReady does). */
    @Suppress("UNCHECKED_CAST")
    fun <S : BaseStore<*>> store(storeClass: Class<S>, create: ((Any) -> S)? = null): S = (
        create?.invoke(viewModels.hiltViewModelAssistedMap.getValue(storeClass)) ?: viewModels.hiltViewModelMap.getValue(storeClass).get() as S
    ).also { store ->
        scope.launch { store.container.sideEffectFlow.collect { effects += it } }
        // onViewReady runs after the side-effect collector is launched, so effects sent as the
        // screen starts are caught.
        store.onViewReady()
    }

    /** Runs the main looper until done() holds (stores work on the main thread and over HTTP). */
    fun await(millis: Long = 10_000, done: () -> Boolean) {
        // The wait ends quietly at the deadline, leaving failure to the caller's assertion. Each
        // turn advances the main looper by 20 ms and sleeps 5 ms so HTTP replies can post back.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    override fun close() {
        // Collectors are cancelled before the server stops.
        scope.cancel()
        server.stop()
        System.clearProperty("app.api.host")
    }
}
