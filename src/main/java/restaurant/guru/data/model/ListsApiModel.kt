/*
 * Holds a city's lists response as Gson maps it from JSON: city, location, lists, filter groups,
 * article previews and a nearest event time.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import restaurant.guru.data.model.article.ArticlePreviewResponse

/**
 * Sets, tags and meals all share ListFilterApiModel, and only cityId, city, articles and
 * nearEventTime are nullable.
 */
data class ListsApiModel(
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("geo")
    val geo: GeoPointApiModel,
    @SerializedName("lists")
    val lists: List<ListApiModel>,
    @SerializedName("sets")
    val sets: List<ListFilterApiModel>,
    @SerializedName("tags")
    val tags: List<ListFilterApiModel>,
    @SerializedName("meals")
    val meals: List<ListFilterApiModel>,
    @SerializedName("articles")
    val articles: List<ArticlePreviewResponse>?,
    @SerializedName("near_event_time")
    val nearEventTime: String?
) : Serializable
