/*
 * City record mapped by Gson; built in Kotlin without a location, it gets 0.0, 0.0, which
 * isInvalid treats as unset.
 */
package restaurant.guru.location.domain.model

import com.google.gson.annotations.SerializedName

data class LocationCityByIpData(
    @SerializedName("cityId")
    val cityId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("location")
    val location: Location = Location(0.0, 0.0)
)
