/*
 * Declares suspending article operations: loading one article or a page of articles, loading child
 * comments under a parent comment, adding or removing favorites, subscribing to news by email and
 * posting a review.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.article.ArticleCommentsResponse
import restaurant.guru.data.model.article.ArticleDataResponse
import restaurant.guru.data.model.article.ArticleSendReviewFields
import restaurant.guru.data.model.article.ArticlesListResponse
import restaurant.guru.data.model.wishlist.WishListIds

interface ArticlesRepository {
    suspend fun fetchArticle(articleId: String): ArticleDataResponse

    suspend fun fetchArticleCommentChild(
        articleId: String,
        parentCommentId: String,
    ): ArticleCommentsResponse

    /**
     * geo, sorting and page may be null, while localeOnly is required; perpage defaults to 20.
     */
    suspend fun fetchArticles(
        geo: String?,
        sorting: String?,
        page: Int?,
        localeOnly: Int,
        perpage: Int? = 20
    ): ArticlesListResponse

    /**
     * Both favorite calls return a WishListIds result.
     */
    suspend fun addArticleToFavorite(id: String): WishListIds

    suspend fun removeArticleFromFavorite(id: String): WishListIds

    suspend fun subscribeOnNews(email: String?)

    suspend fun sendReview(fields: ArticleSendReviewFields): String
}
