/*
 * Holds two image links for one photo, read from the keys h170 and w400.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceMainPhotoApiModel(
    @SerializedName("h170") val low: String?,
    @SerializedName("w400") val middle: String?,
) : Serializable
