/*
 * One article content block parsed by Gson. A single all-nullable shape holds place fields such as
 * address, photos, schedule and geo, alongside text fields such as content, src and title.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.GeoResponse

data class ArticleContentItemBlockResponse(
    @SerializedName("type") val type: ArticleBlockType?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("rating") val rank: String?,
    @SerializedName("photos") val photos: List<ArticlePhotoResponse>?,
    @SerializedName("is_liked") val isLiked: Boolean?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("geo") val geo: GeoResponse?,
    @SerializedName("content") val content: String?,
    @SerializedName("src") val src: String?,
    @SerializedName("title") val title: String?
)
