/*
 * Pairs a title with lists of ArticleItemBlock and ArticleContentMealItem entries.
 */
package restaurant.guru.domain.entity.article

data class ArticleContentItem(
    val title: String,
    val blocks: List<ArticleItemBlock>,
    val meals: List<ArticleContentMealItem>
)
