/*
 * Describes one photo from JSON: numeric and string ids, caption, pixel size, URL map, agency and
 * categories.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * urls is read from the src object as string pairs, and description is read from the title key.
 */
data class PhotoApiModel(
    @SerializedName("ci_id")
    val ciId: Long,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val description: String?,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("src")
    val urls: Map<String, String>,
    @SerializedName("agency")
    val agency: String?,
    @SerializedName("categories")
    val categories: List<String>?,
) : Serializable
