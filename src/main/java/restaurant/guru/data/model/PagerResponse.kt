package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key the response omits stays null.
 */
data class PagerResponse(
    @SerializedName("current")
    val current: Int?,

    @SerializedName("prev")
    val prev: Int?,

    @SerializedName("next")
    val next: Int?,

    @SerializedName("max")
    val max: Int?,

    @SerializedName("found")
    val found: Int?,

    @SerializedName("rpp")
    val rpp: Int?
) : Serializable
