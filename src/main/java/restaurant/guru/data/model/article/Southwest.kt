/*
 * Southwest corner of a Viewport, with lat and lng as nullable strings that default to null.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class Southwest(
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lng") val lng: String? = null
)
