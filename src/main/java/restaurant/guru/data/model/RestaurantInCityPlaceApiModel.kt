/*
 * Gson-mapped JSON record with Long values cid, num and of; Kotlin callers may omit city and
 * compiled, which default to null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantInCityPlaceApiModel(
    @SerializedName("cid") val cid: Long,
    @SerializedName("num") val num: Long,
    @SerializedName("of") val of: Long,
    @SerializedName("city") val city: String? = null,
    @SerializedName("compiled") val compiled: String? = null,
) : Serializable
