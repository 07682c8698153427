/*
 * Gson maps the latitude, longitude, city and city_id JSON keys onto this Serializable value,
 * which holds coordinates plus a city name and numeric id.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeodetectApiModel(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("city")
    val city: String,

    @SerializedName("city_id")
    val cityId: Int
): Serializable
