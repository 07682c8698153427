/*
 * Describes one article set entirely as strings, so fields such as order, places and ids must be
 * parsed by callers before numeric use.
 */
package restaurant.guru.domain.entity.article

data class ArticleSet(
    val type: String,
    val typeFilter: String,
    val name: String,
    val nameClean: String,
    val places: String,
    val order: String,
    val setId: String,
    val cuisineId: String,
    val image: String,
    val urlPostfix: String,
    val urlSlug: String,
    val gender: String,
    val searchName: String,
    val alias: String,
)
