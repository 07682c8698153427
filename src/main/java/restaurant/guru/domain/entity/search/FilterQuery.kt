/*
 * Shared contract for search items that expose an immutable string-to-string filter map.
 */
package restaurant.guru.domain.entity.search

import kotlinx.collections.immutable.ImmutableMap

interface FilterQuery {
    val filterQuery: ImmutableMap<String, String>
}
