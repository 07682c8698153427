/*
 * Gives a DisposableEffect a cleanup step that stops the shared map view.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import androidx.compose.runtime.DisposableEffectResult

import common.map.MapViewImpl

import kotlin.jvm.internal.Ref

class MapViewDisposable(
    private val mView: Ref.ObjectRef<MapViewImpl>
) : DisposableEffectResult {
    override fun dispose() {
        // The ?. skips onStop while the Ref holds no map view yet.
        mView.element?.onStop()
    }
}
