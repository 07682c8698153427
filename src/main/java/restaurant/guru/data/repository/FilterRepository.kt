/*
 * Declares suspending loads of filters, optionally by coordinates, and of sorting options as a
 * nested string map.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.FiltersApiModel

interface FilterRepository {
    suspend fun fetchFilters(): FiltersApiModel

    suspend fun fetchFiltersSorting(): Map<String, Map<String, String>>

    suspend fun filters(lat: Double?, lng: Double?): FiltersApiModel
}
