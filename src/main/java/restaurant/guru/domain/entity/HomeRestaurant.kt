/*
 * Holds one home-page section of restaurants, with its optional filter ids, display and search
 * values, and the restaurants it lists.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

/**
 * Class for storing the information about restaurants on the home page
 * */
data class HomeRestaurant(
    val cuisineId: String?,
    val typeId: String?,
    val mealId: String?,
    val setId: String?,
    val type: String,
    val typeFilter: String?,
    val customType: String?,
    val filterName: String,
    val count: Int,
    val search: String,
    val restaurants: List<Restaurant>,
    val radius: String,
    val order: String
) : Serializable {
    /**
     * Combines the five optional filter fields, with null written as "null", so cuisineId "5"
     * alone gives "cuisineId=5,mealId=null,setId=null,typeId=null,customType=null". Declared in
     * the body, it is left out of equals, hashCode, toString and copy.
     */
    val key = "cuisineId=$cuisineId,mealId=$mealId,setId=$setId,typeId=$typeId,customType=$customType"
}
