/*
 * Carries one video's metadata as parsed by Gson, and is Serializable so it can be passed whole.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * preview, videoPath, height and width are declared non-nullable; id, title and categories may be
 * null.
 */
data class VideoResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("preview") val preview: String,
    @SerializedName("video_path") val videoPath: String,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("categories") val categories: List<String>?
) : Serializable
