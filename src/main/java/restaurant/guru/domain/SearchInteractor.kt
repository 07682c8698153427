/*
 * Serves city and place searches. City matches become Place values without coordinates, and each
 * suggestion comes from two parallel repository calls, a local one and a worldwide one, which the
 * mapper merges into one Suggest. getSuggestQueries builds both parameter maps from the caller's
 * map before the flow starts, so the two requests share photo size, client hour, query text and
 * search mode. The requests run in a long-lived scope on the IO dispatcher. The other methods read
 * the stored city from preferences as JSON, take the first emitted location, or detect a city name
 * from coordinates.
 */
package restaurant.guru.domain

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import restaurant.guru.data.Preferences
import restaurant.guru.data.repository.SearchRepository
import restaurant.guru.data.repository.impl.SuggestSearchMode
import restaurant.guru.di.qualifiers.DispatcherIo
import restaurant.guru.domain.entity.Place
import restaurant.guru.domain.entity.search.Suggest
import restaurant.guru.domain.mapper.search.SearchApiMapper
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.screens.places.models.GuruLatLng
import restaurant.guru.utils.coroutines.singleFlow
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class SearchInteractor @Inject constructor(
    internal val searchRepository: SearchRepository,
    private val locationRepository: LocationRepository,
    private val searchApiMapper: SearchApiMapper,
    @DispatcherIo dispatcherIo: CoroutineDispatcher,
    private val dateTimeProvider: DeviceDateTimeProvider,
    private val preferences: Preferences,
    private val gson: Gson
) {

    /**
     * The SupervisorJob keeps one failed request from cancelling its sibling or the scope, and the
     * handler ignores any uncaught exception that reaches it.
     */
    private val parentJob = SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    private val suggestScope = CoroutineScope(parentJob + dispatcherIo)

    fun searchCity(query: String): Flow<List<Place>> {
        return singleFlow {
            searchRepository.searchCity(query).map {
                // Coordinates are always 0.0, and a null locationId becomes an empty string.
                Place(it.id, it.name, 0.0, 0.0, it.locationId ?: "")
            }
        }
    }

    fun suggest(q: String?, map: Map<String, String>, isSearchPlaces: Boolean): Flow<Suggest> {
        // The maps are built when suggest is called, not when the flow is collected, so
        // client_time_hour reflects the call time.
        val queries = getSuggestQueries(q, map, isSearchPlaces)
        return flow {
            val resultXsuggest = suggestScope.async {
                searchRepository.suggest(queries.common)
            }
            // Start the worldwide request slightly after the local one
            delay(50)
            val resultCombined = suggestScope.async {
                searchRepository.suggest(queries.wordWide)
            }

            // Waits for the local result first; if either request throws, await rethrows it and
            // nothing is emitted.
            emit(
                searchApiMapper(
                    resultXsuggest.await(),
                    resultCombined.await()
                )
            )
        }
    }

    suspend fun getCityNameByLocation(latLng: GuruLatLng): String {
        return searchRepository.cityDetect(latLng.latitude, latLng.longitude).name
    }

    fun city(): Place {
        return gson.fromJson(preferences.cityFromPreferences, Place::class.java)
    }

    suspend fun getLocation(): LocationInfo? {
        // Suspends until the location flow emits once, then returns that value, which may be null.
        return locationRepository.locationInfoFlow.first()
    }

    /**
     * The caller's map is copied and left unchanged. The fixed keys override any caller values. A
     * null or blank q leaves any caller "q" in place. Example: {"lat":"1"}, q "pizza",
     * isSearchPlaces true gives lat, tphotos=w400, client_time_hour, q=pizza and search_mode; the
     * worldwide map adds worldwide=1.
     */
    private fun getSuggestQueries(q: String?, map: Map<String, String>, isSearchPlaces: Boolean): Queries {
        val mapNoCombined = map.toMutableMap()
        with(mapNoCombined) {
            put("tphotos", "w400")
            put("client_time_hour", dateTimeProvider.dateTime())

            if (!q.isNullOrBlank()) {
                put("q", q)
            }

            if (isSearchPlaces) {
                put(
                    "search_mode",
                    SuggestSearchMode.PLACES.mode
                )
            }
        }

        // A separate copy keeps the worldwide flag out of the local request.
        val mapCombined = HashMap(mapNoCombined).apply {
            put("worldwide", "1")
        }

        return Queries(mapNoCombined, mapCombined)
    }

    private class Queries(val common: Map<String, String>, val wordWide: Map<String, String>)
}
