/*
 * Lets a Compose DisposableEffect detach a lifecycle observer: dispose() removes the given
 * observer from the owner's lifecycle when the effect leaves or restarts.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
