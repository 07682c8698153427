/*
 * Holds one Michelin quality or comfort entry from JSON, with a type string, an integer value and
 * optional text.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MichelinQualityComfortApiModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("text")
    val text: String?
) : Serializable
