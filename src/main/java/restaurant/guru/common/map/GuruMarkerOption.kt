/*
 * Input to GuruMap.addMarker; zIndex defaults to 1 and anchor may be null.
 */
package restaurant.guru.common.map

import androidx.compose.ui.geometry.Offset
import restaurant.guru.location.domain.model.Location

data class GuruMarkerOption(
    val id: Any? = null,
    val icon: Int,
    val position: Location,
    val zIndex: Float = 1f,
    val anchor: Offset? = null
)
