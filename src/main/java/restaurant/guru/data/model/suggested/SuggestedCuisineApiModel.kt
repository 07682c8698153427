/*
 * Gson model of a suggested cuisine: id, name and image, each nullable; Serializable.
 */
package restaurant.guru.data.model.suggested

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedCuisineApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?
) : Serializable
