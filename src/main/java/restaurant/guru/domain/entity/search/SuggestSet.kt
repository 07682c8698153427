/*
 * Set suggestion where filterQuery is the only property without a default, so every construction
 * must pass it.
 */
package restaurant.guru.domain.entity.search

import java.io.Serializable
import kotlinx.collections.immutable.ImmutableMap

data class SuggestSet(
    val name: String = "",
    val image: String = "",
    val isMeals: Boolean = false,
    override val filterQuery: ImmutableMap<String, String>,
) : Serializable, FilterQuery
