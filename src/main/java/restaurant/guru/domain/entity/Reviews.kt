/*
 * Serializable holder for one page of reviews, with its pager, total count, platforms and language
 * string.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class Reviews(
    val review: List<Review>,
    val pager: ReviewsPager,
    val counts: Long,
    val agencies: List<Platform>,
    val byLang: String
) : Serializable
