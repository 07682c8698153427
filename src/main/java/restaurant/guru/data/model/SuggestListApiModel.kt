/*
 * Holds one suggestion entry, keyed by the JSON names in @SerializedName.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only customType, icon, svgIndex and image are nullable; order is typed as String, not as a
 * number.
 */
data class SuggestListApiModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: String,
    @SerializedName("custom_type")
    val customType: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("svg_index")
    val svgIndex: String?,
    @SerializedName("image")
    val image: String?
) : Serializable
