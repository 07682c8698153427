/*
 * Holds an article's post_title and preview text as Gson reads them from JSON.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FreshArticleApiModel(
    @SerializedName("post_title") val postTitle: String,
    @SerializedName("preview") val preview: String,
) : Serializable
