/*
 * Holds four nullable strings Gson reads from the keys related_articles, sets, meals and tags; a
 * missing key leaves its property null.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticleTranslatesResponse(
    @SerializedName("related_articles") val relatedArticles: String?,
    @SerializedName("sets") val sets: String?,
    @SerializedName("meals") val meals: String?,
    @SerializedName("tags") val tags: String?
)
