/*
 * Lists the kinds of review target; Gson maps each constant to and from its lowercase string.
 */
package restaurant.guru.data.model.reviews

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class ReviewObjectType(val objectType: String) : Serializable {
    @SerializedName("restaurant")
    Restaurant("restaurant"),

    @SerializedName("article")
    Article("article");
}
