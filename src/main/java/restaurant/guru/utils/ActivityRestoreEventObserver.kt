/*
 * Fans out a restore event to per-screen StateFlows keyed by screen key. Each flow holds the
 * latest event and replays it to later collectors until resetCache clears it. saveSubscribers
 * writes the known keys into the outgoing Bundle. emitLifecycleEvent reads those keys back first,
 * so a screen that subscribes after recreation still finds the cached event.
 */
package restaurant.guru.utils

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent

object ActivityRestoreEventObserver {
    private const val SUBSCRIBERS_KEY = "SUBSCRIBERS_KEY"

    private val mapSubscribers =
        mutableMapOf<String, MutableStateFlow<LifecycleActivityEvent.OnRestoreInstanceState?>>()

    fun subscribeOnEvents(screenKey: String): Flow<LifecycleActivityEvent.OnRestoreInstanceState> {
        // Reuses the existing flow for a key, so repeated subscriptions share one cached event.
        // filterNotNull hides the initial or reset null.
        if (mapSubscribers[screenKey] == null) {
            mapSubscribers[screenKey] = MutableStateFlow(null)
        }
        return mapSubscribers.getValue(screenKey).filterNotNull()
    }

    fun emitLifecycleEvent(event: LifecycleActivityEvent.OnRestoreInstanceState) {
        // Restores keys before broadcasting, so flows created from the saved list also receive
        // this event.
        restoreSubscribersIfNeed(event.saveInstanceState)
        mapSubscribers.forEach { it.value.update { event } }
    }

    fun resetCache(screenKey: String) {
        // Clearing to null stops later collectors from replaying an already handled event. Unknown
        // keys are ignored.
        mapSubscribers[screenKey]?.update { null }
    }

    fun saveSubscribers(outState: Bundle) {
        val entries = arrayListOf<String>()
        entries.addAll(mapSubscribers.keys)
        outState.putStringArrayList(SUBSCRIBERS_KEY, entries)
    }

    private fun restoreSubscribersIfNeed(bundle: Bundle) {
        bundle.getStringArrayList(SUBSCRIBERS_KEY)?.forEach { screenKey ->
            if (mapSubscribers[screenKey] == null) {
                mapSubscribers[screenKey] = MutableStateFlow(null)
            }
        }
    }
}
