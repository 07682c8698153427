/*
 * Holds one collection filter option read from JSON by Gson, with each property bound to the key
 * named in its annotation.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances travel through Java serialization, and every field is declared as a
 * non-null Kotlin type.
 */
data class CollectionsFilterResponse(
        @SerializedName("id") val id : Int,
        @SerializedName("checked") val checked : Boolean,
        @SerializedName("count") val count : Int,
        @SerializedName("type") val type : String,
        @SerializedName("desc") val desc : String,
        @SerializedName("rests_name") val restsName : String,
        @SerializedName("slug") val slug : String,
        @SerializedName("weight") val weight : Int,
        @SerializedName("svg_index") val svgIndex : String,
        @SerializedName("image") val image : String
): Serializable
