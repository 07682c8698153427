package restaurant.guru.presentation.screens.map.single_restaurant

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.Location

internal class MapCameraCollector(
    private val screen: SingleRestaurantMapScreen,
    private val map: Ref.ObjectRef<GuruMap>,
) : FlowCollector<Unit> {
    /**
     * The emitted value carries nothing; each emission re-centres the camera on the place at zoom
     * level 15 and marks the place.
     */
    override suspend fun emit(value: Unit) {
        screen.state.place?.let { place ->
            val (latitude, longitude) = place.location
            // Does nothing if no place is set or the map holder is still empty.
            map.element?.moveCamera(GuruCameraUpdate(Location(latitude, longitude), 15f))
            // The place's own marker, as the places map draws it.
            place.markerState?.let { marker ->
                map.element?.addMarker(
                    GuruMarkerOption(
                        id = place.placeId,
                        icon = place.markerIconRes,
                        position = Location(marker.position.latitude, marker.position.longitude),
                        zIndex = place.markerZIndex
                    )
                )
            }
        }
    }
}
