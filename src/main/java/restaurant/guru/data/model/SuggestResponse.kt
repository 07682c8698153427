/*
 * Carries search suggestions that Gson parses from JSON, with one list per result category under
 * the key named in each @SerializedName.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import restaurant.guru.data.model.suggested.SuggestedApiModel
import restaurant.guru.data.model.suggested.SuggestedCuisineApiModel
import restaurant.guru.data.model.suggested.SuggestedTagMealApiModel
import restaurant.guru.data.model.suggested.SuggestedTypeApiModel

/**
 * Every list is nullable, so an absent key arrives as null rather than empty, and callers must
 * handle both cases; Java serialization succeeds only if each element type is also Serializable.
 */
data class SuggestResponse(
    @SerializedName("restaurants") val restaurants: List<SuggestRestaurantResponse>?,
    @SerializedName("groups") val groups: List<RestaurantGroupDataResponse>?,
    @SerializedName("places") val places: List<PlaceApiModel>?,
    @SerializedName("meals") val meals: List<MealFilterApiModel>?,
    @SerializedName("tag_meals") val tagMeals: List<SuggestedTagMealApiModel>?,
    @SerializedName("lists") val lists: List<SuggestListApiModel>?,
    @SerializedName("suggested") val suggested: List<SuggestedApiModel>?,
    @SerializedName("cuisines") val cuisines: List<SuggestedCuisineApiModel>?,
    @SerializedName("types") val types: List<SuggestedTypeApiModel>?
) : Serializable
