/*
 * Holds a map area as its northeast and southwest corner points, parsed by Gson.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ViewportResponse(
    @SerializedName("northeast") val northeast: GeoPointApiModel,
    @SerializedName("southwest") val southwest: GeoPointApiModel
) : Serializable
