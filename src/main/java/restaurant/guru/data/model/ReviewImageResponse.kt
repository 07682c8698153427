/*
 * Maps one review image; id and image stay null when absent.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewImageResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
) : Serializable
