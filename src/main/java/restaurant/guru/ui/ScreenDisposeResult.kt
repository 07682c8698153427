/*
 * Adapts a ScreenLifecycleEvent to a DisposableEffect result, so disposing the effect calls
 * onScreenDisposed.
 */
package restaurant.guru.ui

import androidx.compose.runtime.DisposableEffectResult

internal class ScreenDisposeResult(private val onLifecycleEvent: ScreenLifecycleEvent) : DisposableEffectResult {

    override fun dispose() {
        onLifecycleEvent.onScreenDisposed()
    }
}
