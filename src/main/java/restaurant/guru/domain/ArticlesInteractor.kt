/*
 * Turns article data from ArticlesRepository into domain entities for callers. Listing runs as a
 * cold Flow that emits one ArticlesAll, while single-article, comment, favorite, review and
 * subscription calls are suspend functions that forward to the repository. The file-level mappers
 * replace missing response fields with defaults such as empty strings, empty lists, false, zero or
 * -1. toArticle combines the other mappers: content items go to blocks and meals, related articles
 * go to previews, and sets, meals and comments map through their own helpers.
 */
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
import restaurant.guru.data.model.article.ArticleBlockType
import restaurant.guru.data.model.article.ArticleCommentResponse
import restaurant.guru.data.model.article.ArticleCommentsResponse
import restaurant.guru.data.model.article.ArticleContentItemBlockResponse
import restaurant.guru.data.model.article.ArticleContentItemResponse
import restaurant.guru.data.model.article.ArticleContentMealResponse
import restaurant.guru.data.model.article.ArticleDataResponse
import restaurant.guru.data.model.article.ArticleMealResponse
import restaurant.guru.data.model.article.ArticlePreviewResponse
import restaurant.guru.data.model.article.ArticleRelatedArticleResponse
import restaurant.guru.data.model.article.ArticleSetsResponse
import restaurant.guru.domain.entity.article.ArticleCity
import restaurant.guru.domain.entity.article.ArticleComment
import restaurant.guru.domain.entity.article.ArticleContentItem
import restaurant.guru.domain.entity.article.ArticleContentMealItem
import restaurant.guru.domain.entity.article.ArticleItemBlock
import restaurant.guru.domain.entity.article.ArticleMeal
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.domain.entity.article.ArticleSet
import restaurant.guru.domain.entity.article.ArticleTranslates
import restaurant.guru.domain.entity.article.ArticleType
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.models.GuruLatLng

class ArticlesInteractor @Inject constructor(
    private val articlesRepository: ArticlesRepository
) {

    /**
     * The repository call runs only when the flow is collected, and again on each new collection.
     * Note the argument order: the repository gets page before localeOnly. A null article list
     * becomes an empty list, so the emitted ArticlesAll always holds a list.
     */
    fun fetchArticles(
        geo: String? = null,
        sorting: String? = null,
        localeOnly: Int = 0,
        page: Int? = null,
    ): Flow<ArticlesAll> = flow {
        articlesRepository.fetchArticles(geo, sorting, page, localeOnly).let { response ->
            emit(
                ArticlesAll(
                    response.articles?.map { it.toArticlePreview() } ?: listOf(),
                    pagination = response.pager.toRestaurantPager()
                )
            )
        }
    }

    /**
     * Returns the ids from the list in the repository response, each turned into a String.
     */
    suspend fun removeArticleFromFavorite(id: String): List<String> =
        articlesRepository.removeArticleFromFavorite(id).list.map { it.id.toString() }

    /**
     * Same as removeArticleFromFavorite: the ids in the response list, as Strings.
     */
    suspend fun addArticleToFavorite(id: String): List<String> =
        articlesRepository.addArticleToFavorite(id).list.map { it.id.toString() }

    suspend fun fetchArticle(
        articleId: String
    ): Article = articlesRepository.fetchArticle(articleId).toArticle()

    /**
     * The parent id is sent as text, and toArticleComments(true) marks every comment returned as a
     * child.
     */
    suspend fun fetchArticleCommentChild(
        articleId: String,
        parentCommentId: Long
    ): ArticleComments =
        articlesRepository.fetchArticleCommentChild(
            articleId, parentCommentId.toString()
        ).toArticleComments(true)

    /**
     * isImageUpload is passed as imagesUploading. The repository's String result is returned
     * unchanged.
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
            imagesUploading = isImageUpload
        )
    )

    /**
     * A null email is passed on to the repository as is.
     */
    suspend fun subscribeOnNews(email: String?) {
        articlesRepository.subscribeOnNews(email)
    }
}

/**
 * The type is resolved from the raw string through ArticleType.getType, with an empty string when
 * the type is missing. Missing views become "" and a missing favorite flag becomes false.
 */
internal fun ArticlePreviewResponse.toArticlePreview(): ArticlePreview {
    return ArticlePreview(
        postTitle = postTitle.orEmpty(),
        teaser = teaser.orEmpty(),
        id = id.orEmpty(),
        imageUrl = image.orEmpty(),
        postedDate = postedDate.orEmpty(),
        authorName = postAuthorName.orEmpty(),
        type = ArticleType.getType(type = type.orEmpty()),
        restaurantIds = restaurantIds.orEmpty(),
        isInWishList = inFavorites ?: false,
        views = views ?: ""
    )
}

/**
 * When the nested article object is missing, the id is -1 and the text fields are "". Meals and
 * tagMeals both map through toArticleMeal. comments may be null, which the nullable receiver of
 * toArticleComments handles.
 */
internal fun ArticleDataResponse.toArticle(): Article {
    return Article(
        id = article?.id ?: -1,
        isFavorite = inFavorites ?: false,
        createdAt = article?.createdAt ?: "",
        postedDate = article?.postedDate ?: "",
        title = article?.title ?: "",
        url = article?.url ?: "",
        category = article?.category ?: "",
        authorName = article?.authorName ?: "",
        image = article?.image ?: "",
        content = article?.content.orEmpty().map { item -> item.toArticleContentItem() },
        city = ArticleCity(
            id = city?.id.toString(),
            geo = GuruLatLng(
                latitude = city?.geo?.lat?.toDoubleOrNull() ?: 0.0,
                longitude = city?.geo?.lng?.toDoubleOrNull() ?: 0.0,
            ),
        ),
        relatedArticle = relatedArticles.orEmpty().map { item -> item.toRelatedArticle() },
        sets = sets.orEmpty().map { item -> item.toArticleSet() },
        meals = meals.orEmpty().map { item -> item.toArticleMeal() },
        tagMeals = tagMeals.orEmpty().map { item -> item.toArticleMeal() },
        translates = ArticleTranslates(
            relatedArticles = translates?.relatedArticles.orEmpty(),
            sets = translates?.sets.orEmpty(),
            meals = translates?.meals.orEmpty(),
            tags = translates?.tags.orEmpty(),
        ),
        showSubscribeForm = showSubscribeForm ?: false,
        comments = comments.toArticleComments()
    )
}

internal fun ArticleContentItemResponse.toArticleContentItem(): ArticleContentItem {
    return ArticleContentItem(
        // Non-breaking spaces become regular spaces before leading whitespace is trimmed
        title = title.orEmpty().replace("\u00A0", " ").trimStart(),
        blocks = blocks.orEmpty().map { it.toArticleBlock() },
        meals = meals.orEmpty().map { it.toArticleContentMeal() }
    )
}

/**
 * A missing type falls back to ArticleBlockType.Unknown, and a missing coordinate falls back to
 * 0.0.
 */
internal fun ArticleContentItemBlockResponse.toArticleBlock(): ArticleItemBlock {
    return ArticleItemBlock(
        id = id.orEmpty(),
        type = type ?: ArticleBlockType.Unknown,
        name = name.orEmpty(),
        rank = rank.orEmpty(),
        isLiked = isLiked ?: false,
        schedule = schedule.orEmpty(),
        address = address.orEmpty(),
        content = content.orEmpty(),
        photos = photos?.mapNotNull { it.src?.w400 }.orEmpty(),
        src = src.orEmpty(),
        geo = Location(latitude = geo?.latitude ?: 0.0, longitude = geo?.longitude ?: 0.0),
    )
}

internal fun ArticleContentMealResponse.toArticleContentMeal(): ArticleContentMealItem {
    return ArticleContentMealItem(
        mealId = mealId.orEmpty(),
        cityId = cityId.orEmpty(),
        linkText = linkText.orEmpty(),
        image = image.orEmpty(),
        description = description.orEmpty(),
        name = name.orEmpty(),
        link = link.orEmpty()
    )
}

/**
 * The related-article response has no author, type, restaurant ids or favorite state, so these are
 * fixed to an empty author, ArticleType.Article, no ids and false. title and description fill
 * postTitle and teaser.
 */
internal fun ArticleRelatedArticleResponse.toRelatedArticle(): ArticlePreview {
    return ArticlePreview(
        postTitle = title.orEmpty(),
        teaser = description.orEmpty(),
        id = id.orEmpty(),
        imageUrl = image.orEmpty(),
        postedDate = postedDate.orEmpty(),
        authorName = "",
        type = ArticleType.Article,
        restaurantIds = emptyList(),
        isInWishList = false,
        views = views ?: ""
    )
}

/**
 * A plain field copy: every missing string or collection becomes empty.
 */
internal fun ArticleMealResponse.toArticleMeal(): ArticleMeal {
    return ArticleMeal(
        type = type.orEmpty(),
        typeFilter = typeFilter.orEmpty(),
        mealId = mealId.orEmpty(),
        name = name.orEmpty(),
        searchName = searchName.orEmpty(),
        order = order.orEmpty(),
        image = image.orEmpty(),
        icon = icon.orEmpty(),
        places = places.orEmpty(),
        set = set.orEmpty()
    )
}

/**
 * A plain field copy: every missing string or collection becomes empty.
 */
internal fun ArticleSetsResponse.toArticleSet(): ArticleSet {
    return ArticleSet(
        type = type.orEmpty(),
        typeFilter = typeFilter.orEmpty(),
        name = name.orEmpty(),
        nameClean = nameClean.orEmpty(),
        places = places.orEmpty(),
        order = order.orEmpty(),
        setId = setId.orEmpty(),
        cuisineId = cuisineId.orEmpty(),
        image = image.orEmpty(),
        urlPostfix = urlPostfix.orEmpty(),
        urlSlug = urlSlug.orEmpty(),
        gender = gender.orEmpty(),
        searchName = searchName.orEmpty(),
        alias = alias.orEmpty()
    )
}

/**
 * A null receiver gives ArticleComments() with that class's default values. isChild is applied to
 * every comment in the list, and missing counts become 0.
 */
internal fun ArticleCommentsResponse?.toArticleComments(isChild: Boolean = false): ArticleComments {
    if (this == null) return ArticleComments()
    return ArticleComments(
        comments = comments.orEmpty().map { it.toArticleComment(isChild) },
        commentsCount = commentsCount ?: 0,
        parentsCount = parentsCount ?: 0
    )
}

/**
 * childsCount arrives as text: "3" gives 3, while null or "x" gives 0. likesCount reads from
 * likeCount. Missing boolean flags become false.
 */
internal fun ArticleCommentResponse.toArticleComment(isChild: Boolean): ArticleComment {
    return ArticleComment(
        id = id.orEmpty(),
        objectId = objectId.orEmpty(),
        objectType = objectType.orEmpty(),
        isChild = isChild,
        langId = langId.orEmpty(),
        content = content.orEmpty(),
        publishDate = publishDate.orEmpty(),
        status = status.orEmpty(),
        authorName = authorName.orEmpty(),
        authorEmail = authorEmail.orEmpty(),
        authorUrl = authorUrl.orEmpty(),
        photoUrl = photoUrl.orEmpty(),
        parentId = parentId.orEmpty(),
        replyId = replyId.orEmpty(),
        noticeSended = noticeSended.orEmpty(),
        shortPublishDateStamp = shortPublishDateStamp.orEmpty(),
        translate = translate ?: false,
        childsCount = childsCount?.toIntOrNull() ?: 0,
        likesCount = likeCount ?: 0,
        dislikesCount = dislikesCount ?: 0,
        isCommentOwner = isCommentOwner ?: false,
        isLike = isLiked ?: false,
        isDislike = isDisliked ?: false,
        photos = photos.orEmpty().mapNotNull { it.urls["original"] }
    )
}
