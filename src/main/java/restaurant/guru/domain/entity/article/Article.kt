/*
 * Groups one article's metadata, content items, city, related previews, sets, meals, translations
 * and comments into one immutable value.
 */
package restaurant.guru.domain.entity.article

/**
 * As a data class, two instances are equal only when every constructor property, including each
 * list, is equal.
 */
data class Article(
    val id: Int,
    val isFavorite: Boolean,
    val createdAt: String,
    val postedDate: String,
    val title: String,
    val url: String,
    val category: String,
    val authorName: String,
    val image: String,
    val content: List<ArticleContentItem>,
    val city: ArticleCity,
    val relatedArticle: List<ArticlePreview>,
    val sets: List<ArticleSet>,
    val meals: List<ArticleMeal>,
    val tagMeals: List<ArticleMeal>,
    val translates: ArticleTranslates,
    val showSubscribeForm: Boolean,
    val comments: ArticleComments
)
