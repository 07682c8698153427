/*
 * Holds one filter feature as Gson reads it from JSON, with its own label, icon and SVG index for
 * the yes case and for the no case.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills fields reflectively, so a key missing from the JSON can leave one of these non-null
 * Strings null.
 */
data class FeatureFilterResponse(
    @SerializedName("id") val id : String,
    @SerializedName("name_yes") val nameYes : String,
    @SerializedName("name_no") val nameNo : String ,
    @SerializedName("icon_yes") val iconYes : String ,
    @SerializedName("icon_no") val iconNo : String ,
    @SerializedName("svg_index_yes") val svgIndexYes : String ,
    @SerializedName("svg_index_no") val svgIndexNo : String

) : Serializable
