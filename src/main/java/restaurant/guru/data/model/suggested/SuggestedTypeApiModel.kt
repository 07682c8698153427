/*
 * Gson model of a suggested type: string id and name, both nullable; Serializable.
 */
package restaurant.guru.data.model.suggested

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedTypeApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Serializable
