/*
 * Drives the map camera from screen state: a snapshot flow of the load flag gates a second
 * snapshot flow of the location, and each location it yields becomes a camera update.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest

import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.location.domain.model.Location

/**
 * Once the map has loaded, listens for changes to the screen's location
 * and moves the map camera there using the current zoom.
 */
private suspend fun observeMapLocation(
    mapLoaded: MutableState<Boolean>,
    screen: PointScreen,
    map: Ref.ObjectRef<GuruMap>,
) {
    snapshotFlow {
        mapLoaded.value
    }.filter {
        it
    }.transformLatest {
        emitAll(snapshotFlow {
            screen.state.location
        })
    }.collectLatest {
        // Location changes are skipped while the map reference is still null.
        map.element?.let { element ->
            val zoom = screen.state.zoom
            element.moveCamera(
                GuruCameraUpdate(
                    Location(it.latitude, it.longitude),
                    zoom
                )
            )
        }
    }
}
