/*
 * Maps a city with a numeric id and name; locationId is read from city_for_suggest, and countryId
 * may be null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CityResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("city_for_suggest")
    val locationId: String?,
    @SerializedName("country_id")
    val countryId: Long?
) : Serializable
