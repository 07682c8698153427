/*
 * Serializable suggestion entry holding a meal tag's id, name, count, image and the filter query
 * it applies.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable

import kotlinx.collections.immutable.ImmutableMap

data class SuggestTagMeal(
    val id: Int,
    val name: String,
    val count: Int,
    val image: String,
    override val filterQuery: ImmutableMap<String, String>
) : Serializable, FilterQuery
