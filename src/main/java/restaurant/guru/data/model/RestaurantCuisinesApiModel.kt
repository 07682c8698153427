/*
 * Gson model of one cuisine entry, holding only its name; Serializable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantCuisinesApiModel(
    @SerializedName("name") val name: String
) : Serializable
