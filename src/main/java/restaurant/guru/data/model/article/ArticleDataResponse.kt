/*
 * Maps the JSON payload of one article view through Gson, grouping the article with its city,
 * related items, meal lists, translations and comments under their @SerializedName keys.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON yields null.
 */
data class ArticleDataResponse(
    @SerializedName("article")
    val article: ArticleResponse?,

    @SerializedName("in_favorites")
    val inFavorites: Boolean?,

    @SerializedName("city")
    val city: ArticleCityResponse?,

    @SerializedName("related_articles")
    val relatedArticles: List<ArticleRelatedArticleResponse>?,

    @SerializedName("sets")
    val sets: List<ArticleSetsResponse>?,

    @SerializedName("meals")
    val meals: List<ArticleMealResponse>?,

    @SerializedName("tag_meals")
    val tagMeals: List<ArticleMealResponse>?,

    @SerializedName("translates")
    val translates: ArticleTranslatesResponse?,

    @SerializedName("show_subscribe_form")
    val showSubscribeForm: Boolean?,

    @SerializedName("comments")
    val comments: ArticleCommentsResponse?,
)
