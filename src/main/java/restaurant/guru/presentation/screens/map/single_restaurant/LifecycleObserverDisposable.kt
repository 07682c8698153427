/*
 * Gives a DisposableEffect a cleanup step that unregisters a lifecycle observer.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removes the same observer instance the effect registered, so events stop once the effect
        // is disposed.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
