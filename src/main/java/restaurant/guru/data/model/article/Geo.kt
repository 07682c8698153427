/*
 * Holds a position whose JSON lat and lng are kept as nullable strings, not numbers.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class Geo(
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null
)
