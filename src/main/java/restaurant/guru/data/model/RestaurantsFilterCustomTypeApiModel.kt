/*
 * Pairs a filter id string with its description, both read by Gson from JSON.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantsFilterCustomTypeApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("desc")
    val desc: String
) : Serializable
