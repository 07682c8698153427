/*
 * Carries one related-article entry parsed by Gson; every property is nullable, so a missing JSON
 * key yields null rather than an error.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class ArticleRelatedArticleResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("post_date")
    val postDate: String?,

    @SerializedName("posted_date")
    val postedDate: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("views")
    val views: String?

)
