/*
 * Retrofit endpoints for reading articles and subscribing to news. Paths lack a leading slash, so
 * they resolve relative to the base URL's path. The fetchArticles perpage argument goes out under
 * the query name prepage.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.article.ArticleDataResponse
import restaurant.guru.data.model.article.ArticlesListResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {

    /**
     * A null email leaves the parameter out of the request.
     */
    @POST("api/v2/articles/subscribe_to_news")
    suspend fun articleSubscribeOnNews(
        @Query("email") email: String? = null
    )

    /**
     * The fixed tphotos=w400 query stays attached to every article request.
     */
    @GET("api/v2/articles/{articleId}?tphotos=w400")
    suspend fun fetchArticle(
        @Path("articleId") articleId: String,
    ): ArticleDataResponse

    /**
     * Null geo, page, prepage, sorting or locale_only values are left out of the URL.
     */
    @GET("api/v2/articles")
    suspend fun fetchArticles(
        @Query("geo") geo: String?,
        @Query("page") page: Int?,
        @Query("prepage") perpage: Int?,
        @Query("sorting") sorting: String?,
        @Query("locale_only") localeOnly: Int?,
    ): ArticlesListResponse
}
