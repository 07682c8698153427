package restaurant.guru.domain.filters

import restaurant.guru.data.model.SetFilterResponse
import restaurant.guru.data.model.filters.FilterSetClass

/**
 * setId is compared with it.id.toString(), so "07" never matches 7. Returns empty
 * when no Type set has that id or its types list is null.
 */
fun getTypesBySelectedSet(setId: String, sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Type && setId == it.id.toString() }?.types ?: emptyList()
}

fun getMealsBySelectedSet(setId: String, sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Meal && setId == it.id.toString() }?.meals ?: emptyList()
}

fun getCuisinesBySelectedSet(setId: String, sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Cuisine && setId == it.id.toString() }?.cuisines ?: emptyList()
}

/**
 * Reverse lookup that returns the ids of every Type set whose types list contains value. One
 * value can be in several sets, and a null list counts as empty.
 */
fun getSetBySelectedType(value: String, sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Type && (it.types ?: emptyList()).contains(value) }.map { it.id }
}

fun getSetBySelectedMeal(value: String, sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Meal && (it.meals ?: emptyList()).contains(value) }.map { it.id }
}

fun getSetBySelectedCuisine(value: String, sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Cuisine && (it.cuisines ?: emptyList()).contains(value) }.map { it.id }
}
