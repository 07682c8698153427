/*
 * Converts a meal-list API model into a Dishes entity, filling missing strings with empty text and
 * missing pager numbers with 0. The invoke operator builds the result and hands the meal and tag
 * lists to the two mapping helpers, so callers use the class as a function.
 */
package restaurant.guru.domain.mapper.dishes

import javax.inject.Inject

import restaurant.guru.data.model.dishes.MealListApiModel
import restaurant.guru.data.model.dishes.MealResponse
import restaurant.guru.data.model.dishes.TagApiModel
import restaurant.guru.domain.entity.Dish
import restaurant.guru.domain.entity.Dishes
import restaurant.guru.domain.entity.Feature
import restaurant.guru.domain.entity.RestaurantsPager

class DishesApiToDishes @Inject constructor() {

    operator fun invoke(data: MealListApiModel): Dishes {
        // A null pager yields a RestaurantsPager with all four fields at zero, not a null
        // pagination.
        return Dishes(
            place = data.city ?: "",
            dishes = mealsAoiToDishes(data.meals),
            features = tagsApiToFeature(data.tags),
            cityId = data.cityId ?: "",
            pagination = RestaurantsPager(
                max = data.pager?.max ?: 0,
                current = data.pager?.current ?: 0,
                next = data.pager?.next ?: 0,
                found = data.pager?.found ?: 0
            )
        )
    }

    /**
     * typeId takes mealId as text, while a missing name, image or typeFilter becomes an empty
     * string.
     */
    fun tagsApiToFeature(data: List<TagApiModel>): List<Feature> {
        return data.map {
            Feature(
                title = it.name ?: "",
                typeId = it.mealId.toString(),
                imageUrl = it.image ?: "",
                type = it.typeFilter ?: ""
            )
        }
    }

    /**
     * Dish.id is filled from the meal field, and a missing meal becomes 0.
     */
    private fun mealsAoiToDishes(data: List<MealResponse>): List<Dish> {
        return data.map {
            Dish(
                id = it.meal ?: 0,
                name = it.name ?: "",
                image = it.image ?: "",
            )
        }
    }
}
