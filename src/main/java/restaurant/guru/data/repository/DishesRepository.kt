/*
 * Declares a paged dish query by location and date-time, plus a Flow of cached tags.
 */
package restaurant.guru.data.repository

import kotlinx.coroutines.flow.Flow
import restaurant.guru.data.model.dishes.MealListApiModel
import restaurant.guru.data.model.dishes.TagApiModel

interface DishesRepository {

    /**
     * lat and lng are non-null here.
     */
    suspend fun dishes(
        page: Int,
        lat: Double,
        lng: Double,
        dateTime: String,
        map: Map<String, String>
    ): MealListApiModel

    fun getCacheDishes(): Flow<List<TagApiModel>>
}
