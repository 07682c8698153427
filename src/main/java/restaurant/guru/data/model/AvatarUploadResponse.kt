/*
 * Holds the photo URL that Gson reads from the photo_url key.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AvatarUploadResponse(
    @SerializedName("photo_url")
    val photoUrl: String
) : Serializable
