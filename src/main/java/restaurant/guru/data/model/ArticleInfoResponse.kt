/*
 * Carries an article's author, date, title, body, teaser and url from Gson keys, all nullable;
 * postDate stays a raw string.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ArticleInfoResponse(
    @SerializedName("post_author_name")
    val author: String?,
    @SerializedName("post_date")
    val postDate: String?,
    @SerializedName("post_title")
    val title: String?,
    @SerializedName("post_content")
    val content: String?,
    @SerializedName("teaser")
    val teaser: String?,
    @SerializedName("url")
    val url: String?
) : Serializable {
    /**
     * Prints Kotlin property names rather than JSON keys and includes the full content, so log
     * lines may be long.
     */
    override fun toString(): String {
        return "ArticleInfoResponse(author=$author, postDate=$postDate, title=$title, content=$content, teaser=$teaser, url=$url)"
    }
}
