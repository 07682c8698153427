package restaurant.guru.data.repository.impl

import restaurant.guru.data.Preferences
import restaurant.guru.data.model.FiltersApiModel
import restaurant.guru.data.remoteDataSource.api.FiltersApi
import restaurant.guru.data.repository.FilterRepository

class FilterRepositoryImpl(
    private val filtersApi: FiltersApi,
    private val preferences: Preferences,
) : FilterRepository {

    /**
     * The dictionary saved by the last filters() call.
     */
    override suspend fun fetchFilters(): FiltersApiModel = preferences.filters

    override suspend fun fetchFiltersSorting(): Map<String, Map<String, String>> =
        fetchFilters().sorting

    /**
     * Loads the dictionary, saves it for fetchFilters and takes the chat address it names.
     */
    override suspend fun filters(lat: Double?, lng: Double?): FiltersApiModel {
        val parameters = mutableMapOf<String, String>()
        if (lat != null && lng != null) {
            parameters["geo"] = "$lat,$lng"
        }
        val response = filtersApi.filters(parameters)
        preferences.putFilters(response)
        response.aiRoute?.takeIf { it.isNotBlank() }?.let { preferences.saveChatBaseUrl(it) }
        return response
    }
}
