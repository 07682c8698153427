/*
 * Gson fills three FeatureTagResponse lists from the dishes, desserts and drinks keys; Java
 * serialization of non-empty lists needs FeatureTagResponse to be Serializable too.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GroupMealsApiModel(
    @SerializedName("dishes")
    val dishes: List<FeatureTagResponse>,

    @SerializedName("desserts")
    val desserts: List<FeatureTagResponse>,

    @SerializedName("drinks")
    val drinks: List<FeatureTagResponse>
): Serializable
