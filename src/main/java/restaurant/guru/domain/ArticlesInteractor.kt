package restaurant.guru.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import restaurant.guru.data.model.article.ArticleSendReviewFields
import restaurant.guru.data.repository.ArticlesRepository
import restaurant.guru.domain.entity.toRestaurantPager
import restaurant.guru.domain.entity.article.Article
import restaurant.guru.domain.entity.article.ArticleComments
import restaurant.guru.domain.entity.article.ArticlesAll

class ArticlesInteractor @Inject constructor(
    private val articlesRepository: ArticlesRepository
) {

    /**
     * Cold flow, so each collection repeats the request and emits exactly one item.
     */
    fun fetchArticles(
        geo: String? = null,
        sorting: String? = null,
        localeOnly: Int = 0,
        page: Int? = null,
    ): Flow<ArticlesAll> = flow {
        // The repository takes page before localeOnly. A null article list becomes an empty list.
        articlesRepository.fetchArticles(geo, sorting, page, localeOnly).let { response ->
            emit(
                ArticlesAll(
                    response.articles?.map { it.toArticlePreview() } ?: listOf(),
                    pager = response.pager.toRestaurantPager()
                )
            )
        }
    }

    /**
     * Both favourite calls return every id in the response list, as strings.
     */
    suspend fun removeArticleFromFavorite(id: String): List<String> =
        articlesRepository.removeArticleFromFavorite(id).list.map { it.id.toString() }

    suspend fun addArticleToFavorite(id: String): List<String> =
        articlesRepository.addArticleToFavorite(id).list.map { it.id.toString() }

    suspend fun fetchArticle(
        articleId: String
    ): Article = articlesRepository.fetchArticle(articleId).toArticle()

    /**
     * The parent id is passed to the repository as a string.
     */
    suspend fun fetchArticleCommentChild(
        articleId: String,
        parentCommentId: Long
    ): ArticleComments =
        articlesRepository.fetchArticleCommentChild(
            articleId, parentCommentId.toString()
        ).toArticleComments(true)

    /**
     * Returns the repository's string result unchanged.
     */
    suspend fun sendArticleReview(
        articleId: String,
        name: String,
        email: String,
        userId: String,
        content: String,
        isImageUpload: Boolean
    ): String = articlesRepository.sendReview(
        ArticleSendReviewFields(
            articleId,
            name,
            email,
            userId,
            content,
            isImageUpload = isImageUpload
        )
    )

    suspend fun subscribeOnNews(email: String) {
        articlesRepository.subscribeOnNews(email)
    }
}
