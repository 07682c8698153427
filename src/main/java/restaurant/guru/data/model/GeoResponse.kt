/*
 * Gson model of a point read from "lat"/"lng" or "latitude"/"longitude"; either value may be null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class GeoResponse(
    @SerializedName(value = "lat", alternate = ["latitude"]) val latitude: Double?,
    @SerializedName(value = "lng", alternate = ["longitude"]) val longitude: Double?
)
