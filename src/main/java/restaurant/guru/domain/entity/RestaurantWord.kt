/*
 * Pairs a phrase with its rating, onlyTa flag and supporting snippets.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantWord(
    val words: String,
    val onlyTa: Boolean,
    val rating: Float,
    val snippets: List<Snippet>
) : Serializable
