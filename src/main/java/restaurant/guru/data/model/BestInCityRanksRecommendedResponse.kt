/*
 * Holds a description, a class string and an optional icon; the class key maps to clazz because
 * class is a Kotlin keyword.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BestInCityRanksRecommendedResponse(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("class")
    val clazz: String,
    @SerializedName("icon")
    val icon: String?
) : Serializable {
    override fun toString(): String {
        return "BestInCityRanksRecommendedResponse(desc=$desc, clazz=$clazz, icon=$icon)"
    }
}
