/*
 * Suspend callback that applies a map type to whichever map the shared reference holds when it
 * runs.
 */
package restaurant.guru.presentation.screens.places.compose

import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruMap

internal class PlacesMapTypeAction(
    private val mapRef: Ref.ObjectRef<GuruMap?>
) : suspend (AbstractMapView.MapType) -> Unit {
    override suspend fun invoke(type: AbstractMapView.MapType) {
        // Does nothing while the reference is still null.
        mapRef.element?.setMapType(type)
    }
}
