/*
 * Fetches the meal list, with every query parameter taken from the caller's map.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.dishes.MealListApiModel

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DishesApi {
    @GET("/api/v2/meals_list")
    suspend fun dishes(@QueryMap parameters: Map<String, String>): MealListApiModel
}
