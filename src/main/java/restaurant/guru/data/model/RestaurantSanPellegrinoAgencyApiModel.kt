/*
 * Gson model holding a single nullable title; Serializable.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantSanPellegrinoAgencyApiModel(
    @SerializedName("title") val title: String?
) : Serializable
