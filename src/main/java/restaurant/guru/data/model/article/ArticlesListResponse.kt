package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.PagerResponse

/**
 * Класс-возвращение для получения списка статей от сервера.
 */
data class ArticlesListResponse(
    @SerializedName("articles") val articles: List<ArticlePreviewResponse>?,
    @SerializedName("pager") val pager: PagerResponse?
)
