/*
 * Holds one restaurant group parsed by Gson from JSON; every field is nullable, and count is kept
 * as text.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantGroupDataResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("img_png") val imageUrl: String?,
    @SerializedName("count") val count: String?
) : Serializable
