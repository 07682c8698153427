package restaurant.guru.presentation.base

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.os.bundleOf

import cafe.adriel.voyager.core.screen.Screen

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.flow.collectLatest

import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabsV2
import restaurant.guru.utils.SharedMemoryStorage
import restaurant.guru.utils.collectEffects

/**
 * Base for screens that build a Store in Content and render its state.
 */
abstract class BaseScreen<STATE : Any, STORE : Store<STATE>> : Screen, Parcelable {

    /**
     * Mutable state for tab visibility in the bottom navigation menu.
     */
    val isBottomTabVisible = mutableStateOf(true)

    /**
     * Store instance for managing state.
     */
    lateinit var store: STORE
        protected set

    /**
     * Composable factory for creating the store.
     */
    abstract val storeFactory: @Composable () -> STORE

    /**
     * Composable state holder for the screen's current state.
     */
    protected lateinit var composeState: State<STATE>

    /**
     * Current state of the store.
     */
    val state: STATE
        get() = composeState.value

    /**
     * Main UI content of the screen.
     */
    @Composable
    abstract fun Compose()

    @Composable
    override fun Content() {
        // store and composeState are lateinit, so reading state throws until Content has run once.
        store = storeFactory()
        composeState = store.collectAsState(store.initialState)
        CollectEffects()
        Compose()

        // Keyed on Unit, so onViewReady runs once each time the screen enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            store.onViewReady()
        }

        // Keyed on the state object, not its value; snapshotFlow forwards each visibility change
        // without restarting the effect.
        LaunchedEffect(isBottomTabVisible) {
            snapshotFlow { isBottomTabVisible.value }
                .collectLatest {
                    SharedMemoryStorage.eventFlow.tryEmit(
                        OnHideShowTabsV2(it)
                    )
                }
        }

        // runCatching keeps any analytics failure from propagating out of Content.
        LaunchedEffect(Unit) {
            runCatching {
                val firebaseAnalytics = Firebase.analytics
                firebaseAnalytics.logEvent(
                    "screen_view",
                    bundleOf(
                        "screen_name" to "${this@BaseScreen::class.simpleName}, key = $key",
                        "screen_class" to this@BaseScreen::class.simpleName
                    )
                )
            }
        }
    }

    /**
     * Hook for handling custom effects not related to UI navigation or state.
     */
    open fun handleCustomEffects(effect: Any) {
        // Override in subclasses if needed
    }

    /**
     * Collect and handle effects from the store.
     */
    @Composable
    private fun CollectEffects() {
        store.collectEffects {
            // Entries with a null effect are skipped.
            it.effect?.let(::handleCustomEffects)
        }

    }
}
