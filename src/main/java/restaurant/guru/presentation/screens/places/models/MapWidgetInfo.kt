/*
 * Bundles the map widget's location, zoom and radius overlay. Parcelize generates the Parcelable
 * code, so Location must itself be parcelable.
 */
package restaurant.guru.presentation.screens.places.models

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import restaurant.guru.location.domain.model.Location

@Stable
@Parcelize
data class MapWidgetInfo(
    val location: Location,
    val zoom: Float,
    val radiusInfo: MapWidgetRadiusInfo
) : Parcelable {

    companion object {
        /**
         * Starts at (0.0, 0.0) with zoom 15 and a hidden radius.
         */
        val INITIAL: MapWidgetInfo = MapWidgetInfo(
            location = Location(0.0, 0.0),
            zoom = 15f,
            radiusInfo = MapWidgetRadiusInfo.INITIAL,
        )
    }
}
