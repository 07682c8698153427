/*
 * Bundles article comments with two counts, and every field defaults to empty or zero.
 */
package restaurant.guru.domain.entity.article

data class ArticleComments(
    val comments:List<ArticleComment> = emptyList(),
    val commentsCount:Int = 0,
    val parentsCount:Int = 0,
)
