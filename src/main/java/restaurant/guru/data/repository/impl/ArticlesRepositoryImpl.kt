/*
 * Implements ArticlesRepository as a thin stateless layer over three APIs. Listing, detail and
 * newsletter calls go to ArticleApi, comment calls go to CommentsApi, and favourite changes go to
 * WishListApi. Each method only reorders, wraps or trims arguments and results, and API exceptions
 * propagate unchanged.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.model.article.ArticleCommentsResponse
import restaurant.guru.data.model.article.ArticleDataResponse
import restaurant.guru.data.model.article.ArticleSendReviewFields
import restaurant.guru.data.model.article.ArticlesListResponse
import restaurant.guru.data.model.wishlist.WishListIds
import restaurant.guru.data.remoteDataSource.api.ArticleApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.WishListApi
import restaurant.guru.data.repository.ArticlesRepository

class ArticlesRepositoryImpl(
    private val articleApi: ArticleApi,
    private val commentsApi: CommentsApi,
    private val wishListApi: WishListApi
) : ArticlesRepository {

    override suspend fun fetchArticles(
        geo: String?, sorting: String?,
        page: Int?, localeOnly: Int, perpage: Int?
    ): ArticlesListResponse {
        // Argument order differs from this method's own signature: sorting moves after perpage and
        // localeOnly goes last. For example, page=2 lands in the second slot and sorting in the
        // fourth, so both sides must stay aligned if either changes.
        return articleApi.fetchArticles(geo, page, perpage, sorting, localeOnly)
    }

    override suspend fun fetchArticle(articleId: String): ArticleDataResponse {
        return articleApi.fetchArticle(articleId)
    }

    override suspend fun subscribeOnNews(email: String?) {
        articleApi.articleSubscribeOnNews(email)
    }

    override suspend fun removeArticleFromFavorite(id: String): WishListIds {
        // Adding and removing share one endpoint, and the single map key selects the action. The
        // key is "deleted" here or "added" below, and its value is the article id.
        return wishListApi.changeFavoriteStatusArticle(mapOf(Pair("deleted", id)))
    }

    override suspend fun addArticleToFavorite(id: String): WishListIds {
        // Same call as removal but keyed "added". Both return the WishListIds that the API sends
        // back.
        return wishListApi.changeFavoriteStatusArticle(mapOf(Pair("added", id)))
    }

    override suspend fun fetchArticleCommentChild(
        articleId: String, parentCommentId: String
    ): ArticleCommentsResponse {
        return commentsApi.fetchArticleReviewChild(articleId, parentCommentId)
    }

    override suspend fun sendReview(fields: ArticleSendReviewFields): String {
        // Fields go in positionally, in the order sendArticleReview declares. Only commentId is
        // kept from the response, so any other response data is dropped.
        return commentsApi.sendArticleReview(
            fields.articleId,
            fields.name,
            fields.email,
            fields.userId,
            fields.content,
            fields.langId,
            fields.imagesUploading,
            fields.objectType,
            fields.cid
        ).commentId
    }

}
