package restaurant.guru.presentation.screens.articles.map

import kotlin.jvm.internal.Ref
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.screens.places.models.GuruLatLng

// Moves the loaded map's camera to each position it receives.
internal class ComposeMapLoadedAction(
    private val map: Ref.ObjectRef<GuruMap?>,
) : suspend (GuruLatLng) -> Unit {

    override suspend fun invoke(position: GuruLatLng) {
        moveToLatLng({ map.element }, position)
    }

}
