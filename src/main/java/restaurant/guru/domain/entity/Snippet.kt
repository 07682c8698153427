/*
 * Serializable review excerpt linked to its review by id, with the review date and a word.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class Snippet(
    val reviewId: Long,
    val isTa: Boolean,
    val snippet: String,
    val reviewDate: String,
    val word: String
) : Serializable
