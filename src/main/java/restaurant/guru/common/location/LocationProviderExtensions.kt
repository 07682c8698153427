/*
 * Maps a platform Location to the domain LocationInfo and tags it as the user's own position.
 */
package restaurant.guru.common.location

import android.location.Location
import restaurant.guru.location.domain.model.CurrentLocation
import restaurant.guru.location.domain.model.LocationCityByIpData
import restaurant.guru.location.domain.model.LocationInfo

internal fun Location.toLocationInfo(): LocationInfo {
    // Accuracy is kept only when it is reported, finite and nonzero; for example, 0f or NaN
    // becomes null.
    return LocationInfo(
        location = restaurant.guru.location.domain.model.Location(latitude = latitude, longitude = longitude),
        accuracy = if (hasAccuracy() && !accuracy.isInfinite() && !accuracy.isNaN() && accuracy != 0f) accuracy else null,
        fixTime = time,
        provider = provider,
        currentLocation = CurrentLocation.User,
        cityByIpData = LocationCityByIpData(
            "",
            ""
        )
    )
}
