/*
 * Gson model of a cuisine filter holding a numeric id and a name; Serializable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CuisineFilterResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : Serializable
