/*
 * Search category displayed with a vector icon instead of an image string, plus its filter map.
 */
package restaurant.guru.domain.entity.search

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.ImmutableMap

data class SearchType(
	val id: String,
	val name: String,
	val icon: ImageVector,
	override val filterQuery: ImmutableMap<String, String>,
) : FilterQuery
