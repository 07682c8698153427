/*
 * Activity lifecycle callbacks modelled as SharedEvent values, so they can travel alongside other
 * shared events.
 */
package restaurant.guru.presentation.activity.shared

import android.os.Bundle

import restaurant.guru.utils.SharedEvent

interface LifecycleActivityEvent : SharedEvent {
    data class OnRestoreInstanceState(val saveInstanceState: Bundle) : LifecycleActivityEvent
    /**
     * Carries the Bundle the activity writes its state into.
     */
    data class OnSaveInstanceState(val outState: Bundle) : LifecycleActivityEvent
    data object OnPause: LifecycleActivityEvent
    data object OnResume: LifecycleActivityEvent
    data object OnStart: LifecycleActivityEvent
    data object OnStop: LifecycleActivityEvent
}
