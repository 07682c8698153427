/*
 * Describes a radius overlay for the map: visibility, centre, colors, radius and stroke width,
 * made parcelable through Parcelize.
 */
package restaurant.guru.presentation.screens.places.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.location.domain.model.Location

@Parcelize
data class MapWidgetRadiusInfo(
    val isVisible: Boolean,
    val latLng: Location,
    val fillColor: Int = R.color.radiusColor10,
    val strokeColor: Int = R.color.radiusColor,
    val radius: Double,
    val strokeWidth: Float,
) : Parcelable {
    companion object {
        /**
         * Hidden, with a zero radius and a 5f stroke.
         */
        val INITIAL: MapWidgetRadiusInfo = MapWidgetRadiusInfo(
            isVisible = false,
            latLng = Location(0.0, 0.0),
            radius = 0.0,
            strokeWidth = 5f
        )
    }
}
