/*
 * Describes one suggested restaurant as Gson parses it from JSON.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rating and isNew are kept as raw strings; if the id key is missing, id is left at 0.
 */
data class SuggestRestaurantResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("address_formatted") val addressFormatted: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("is_new") val isNew: String?,
    @SerializedName("image") val image: String?
) : Serializable
