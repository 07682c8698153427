/*
 * Holds one tagged item as Gson reads it from JSON: id, name, rating, optional image and loc, and
 * several flags.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * is_tag, is_dessert and is_drink arrive as numeric Bytes while only_ta is a nullable Boolean;
 * is_dessert lands in isDesert.
 */
data class FeatureTagResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("rating") val rating: Float,
    @SerializedName("loc") val loc: String?,
    @SerializedName("is_tag") val isTag: Byte,
    @SerializedName("is_dessert") val isDesert: Byte,
    @SerializedName("is_drink") val isDrink: Byte,
    @SerializedName("only_ta") val onlyTa: Boolean?,
) : Serializable {
}
