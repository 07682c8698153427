/*
 * Decodes one page of a meal listing from JSON, pairing TagApiModel and MealResponse lists with
 * city fields and optional pager data.
 */
package restaurant.guru.data.model.dishes

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.PagerResponse

data class MealListApiModel(
    @SerializedName("tags")     val tags    : List<TagApiModel>,
    @SerializedName("meals")    val meals   : List<MealResponse>,
    @SerializedName("city")     val city    : String?,
    @SerializedName("city_id")  val cityId  : String?,
    @SerializedName("pager")    val pager   : PagerResponse?
)
