/*
 * Holds a geographic point read by Gson, with an optional numeric distance and a distance label.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * alternate lets Gson accept either lat/lng or latitude/longitude keys for the same two fields.
 */
data class GeoPointApiModel(
    @SerializedName(value = "lat", alternate = ["latitude"]) val lat: Double,
    @SerializedName(value = "lng", alternate = ["longitude"]) val lng: Double,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("distance_name") val userDistanceName: String,
) : Serializable
