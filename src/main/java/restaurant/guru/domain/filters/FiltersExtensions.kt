package restaurant.guru.domain.filters

import restaurant.guru.data.model.SetFilterResponse
import restaurant.guru.data.model.filters.FilterSetClass

/**
 * The receiver is a set id, compared with it.id.toString(), so "07" never matches 7. Returns empty
 * when no Type set has that id or its types list is null.
 */
fun String.getTypesBySelectedSet(sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Type && this == it.id.toString() }?.types ?: emptyList()
}

fun String.getMealsBySelectedSet(sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Meal && this == it.id.toString() }?.meals ?: emptyList()
}

fun String.getCuisinesBySelectedSet(sets: List<SetFilterResponse>): List<String> {
    return sets.find { it.setClass == FilterSetClass.Cuisine && this == it.id.toString() }?.cuisines ?: emptyList()
}

/**
 * Reverse lookup that returns the ids of every Type set whose types list contains this value. One
 * value can be in several sets, and a null list counts as empty.
 */
fun String.getSetBySelectedType(sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Type && (it.types ?: emptyList()).contains(this) }.map { it.id }
}

fun String.getSetBySelectedMeal(sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Meal && (it.meals ?: emptyList()).contains(this) }.map { it.id }
}

fun String.getSetBySelectedCuisine(sets: List<SetFilterResponse>): List<Int> {
    return sets.filter { it.setClass == FilterSetClass.Cuisine && (it.cuisines ?: emptyList()).contains(this) }.map { it.id }
}
