/*
 * Defines three constants naming the kinds of view-all sections on the article detail screen.
 */
package restaurant.guru.presentation.screens.articles.detail.models

enum class ArticleViewAllType {
    RelatedArticles,
    CollectionReceipts,
    Sets,
}
