/*
 * Loads a page of dishes with location, photo size and client hour, then publishes the page's tags
 * to a shared flow that getCacheDishes exposes.
 */
package restaurant.guru.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import restaurant.guru.data.Constants
import restaurant.guru.data.model.dishes.MealListApiModel
import restaurant.guru.data.model.dishes.TagApiModel
import restaurant.guru.data.remoteDataSource.api.DishesApi
import restaurant.guru.data.repository.DishesRepository

class DishesRepositoryImpl(
    private val dishesApi: DishesApi,
) : DishesRepository {

    /**
     * Replays the tags of the last loaded page to new collectors.
     */
    private val cacheTags = MutableSharedFlow<List<TagApiModel>>(replay = 1)

    override suspend fun dishes(
        page: Int,
        lat: Double,
        lng: Double,
        dateTime: String,
        map: Map<String, String>
    ): MealListApiModel {
        val parameters = mutableMapOf(
            Constants.QUERY_PAGE to page.toString(),
            Constants.QUERY_GEO to "$lat,$lng",
            Constants.QUERY_T_PHOTOS to Constants.IMAGE_W400,
            Constants.QUERY_CLIENT_TIME_HOUR to dateTime,
        )
        // The screen's filters are merged last, so they override the defaults above.
        parameters += map
        val response = dishesApi.dishes(parameters)
        // Emitted only after the call succeeds, so a failed load keeps the previous tags; each
        // emit replaces the single replayed list.
        cacheTags.emit(response.tags)
        return response
    }

    /**
     * A new collector gets the last tags at once, or waits until the first load.
     */
    override fun getCacheDishes(): Flow<List<TagApiModel>> = cacheTags
}
