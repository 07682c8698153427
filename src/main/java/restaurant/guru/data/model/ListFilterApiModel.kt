/*
 * Gson fills this Serializable filter entry with an id, name, place count, icon and image, plus
 * optional cuisine, type and meal id lists.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id is read from set_id, meal_id or meal; if several appear, Gson keeps the last one read.
 */
data class ListFilterApiModel(
    @SerializedName(value = "set_id", alternate = ["meal_id", "meal"])
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("places")
    val places: Int,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("custom_type")
    val customType: List<Any>?,

    @SerializedName("cuisines")
    val cuisines: ArrayList<Int>?,

    @SerializedName("types")
    val types: ArrayList<Int>?,

    @SerializedName("meals")
    val meals: ArrayList<Int>?,

    @SerializedName("sorting")
    val sorting: String?,

    @SerializedName("type")
    val type: String?
): Serializable
