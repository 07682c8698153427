/*
 * Gson model for a city attached to an article.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor that Gson can call.
 */
data class ArticleCityResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("geo") val geo: Geo? = null,
    @SerializedName("viewport") val viewport: Viewport? = null
)
