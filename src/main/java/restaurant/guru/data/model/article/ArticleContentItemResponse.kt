/*
 * One article section parsed by Gson: a title plus nullable lists of content blocks and meals.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticleContentItemResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("blocks") val blocks: List<ArticleContentItemBlockResponse>?,
    @SerializedName("meals") val meals: List<ArticleContentMealResponse>?
)
