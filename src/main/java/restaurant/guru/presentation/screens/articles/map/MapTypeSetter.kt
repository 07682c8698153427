/*
 * Applies a map type to the shared map reference, doing nothing while no map has been stored
 * there.
 */
package restaurant.guru.presentation.screens.articles.map

import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruMap

internal class MapTypeSetter(
    private val map: Ref.ObjectRef<GuruMap?>,
) {

    suspend operator fun invoke(type: AbstractMapView.MapType) {
        map.element?.setMapType(type)
    }

}
