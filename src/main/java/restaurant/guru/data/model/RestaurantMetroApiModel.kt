/*
 * Describes a metro entry from JSON: a non-null name and an optional icon.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantMetroApiModel(
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String?,
) : Serializable
