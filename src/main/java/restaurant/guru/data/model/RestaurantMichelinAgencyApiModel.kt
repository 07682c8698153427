/*
 * Groups Michelin details parsed from JSON: quality and comfort share one nested model type, while
 * overview and url are nullable strings.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantMichelinAgencyApiModel(
    @SerializedName("quality") val quality: MichelinQualityComfortApiModel?,
    @SerializedName("comfort") val comfort: MichelinQualityComfortApiModel?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("url") val url: String?,
) : Serializable
