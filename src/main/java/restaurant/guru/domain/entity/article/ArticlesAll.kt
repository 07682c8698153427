/*
 * Bundles one list of article previews with the paging state held in a RestaurantsPager.
 */
package restaurant.guru.domain.entity.article

import restaurant.guru.domain.entity.RestaurantsPager

data class ArticlesAll(
    val articlesPreview: List<ArticlePreview>,
    val pagination: RestaurantsPager,
)
