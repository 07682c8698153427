/*
 * Top-level Gson model for a restaurant list response: results, filters, pager, title, description
 * and group count. Every field is nullable, so a missing JSON key leaves null.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantsApiModel(
    @SerializedName("restaurants")
    val restaurants: RestaurantsResponse?,
    @SerializedName("filters")
    val filters: RestaurantsFiltersApiModel?,
    @SerializedName("pager")
    val pager: PagerResponse?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("groups_count")
    val groupsCount: Int?
) : Serializable
