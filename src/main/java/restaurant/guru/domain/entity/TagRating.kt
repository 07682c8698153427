/*
 * Serializable pair of a rating value and its tier; the tier is stored as given and is not derived
 * here.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class TagRating(
    val type: TagRatingType,
    val rating: Float
) : Serializable
