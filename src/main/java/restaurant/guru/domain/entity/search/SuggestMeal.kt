/*
 * Meal suggestion with a count and an image; as a FilterQuery it also supplies filter parameters.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable
import kotlinx.collections.immutable.ImmutableMap

data class SuggestMeal(
    val id: Int,
    val name: String,
    val count: Int,
    val image: String,
    override val filterQuery: ImmutableMap<String, String>,
) : Serializable, FilterQuery
