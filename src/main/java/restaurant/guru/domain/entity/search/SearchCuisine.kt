/*
 * Cuisine entry for search, pairing its display fields with a filter map.
 */
package restaurant.guru.domain.entity.search

import kotlinx.collections.immutable.ImmutableMap

data class SearchCuisine(
	val id: String,
	val name: String,
	val image: String,
	override val filterQuery: ImmutableMap<String, String>,
) : FilterQuery
