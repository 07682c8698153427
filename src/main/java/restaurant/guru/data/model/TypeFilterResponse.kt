package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Used for types, meals and tag meals; ids are strings.
 */
data class TypeFilterResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) : Serializable
