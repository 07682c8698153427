/*
 * Maps one meal filter option, with its count and optional image, from JSON.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills id from either the id key or the meal key.
 */
data class MealFilterApiModel(
    @SerializedName(value = "id", alternate = ["meal"])
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("image")
    val image: String?
) : Serializable
