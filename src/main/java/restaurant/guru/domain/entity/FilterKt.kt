/*
 * Returns a new Filter of the same subclass with only isSelected changed.
 */
@file:JvmName("FilterKt")

package restaurant.guru.domain.entity

fun Filter.copyFilter(isSelected: Boolean): Filter {
    // The when is exhaustive over the sealed class, so a new subclass breaks compilation here
    // until it gets a branch.
    return when (this) {
        is Filter.FilterFeature -> copy(isSelected = isSelected)

        is Filter.FilterCustom -> copy(isSelected = isSelected)

        is Filter.FilterCuisines -> copy(isSelected = isSelected)

        is Filter.FilterDrinks -> copy(isSelected = isSelected)

        is Filter.FilterMeals -> copy(isSelected = isSelected)

        is Filter.FilterSet -> copy(isSelected = isSelected)

        is Filter.FilterTypes -> copy(isSelected = isSelected)
    }
}
