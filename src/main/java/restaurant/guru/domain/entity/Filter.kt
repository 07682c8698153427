/*
 * Models a selectable filter option as a sealed hierarchy of seven immutable data classes that
 * share id, name, level and a selection flag. Each subclass passes its own fixed key string to the
 * base constructor, so the key follows from the type alone. The values are Serializable, so they
 * can travel wherever Java serialization is used.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

/**
 * key is not overridden in the subclasses, so it stays outside each data class's equals, hashCode
 * and copy; it still stays consistent because every subclass hard-codes it.
 */
sealed class Filter(
    open val id: String,
    open val name: String,
    open val level: Int,
    val key: String,
    open val isSelected: Boolean
) : Serializable {
    data class FilterFeature(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "tag_meals", isSelected)

    data class FilterCustom(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "custom_type", isSelected)

    data class FilterCuisines(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "cuisines", isSelected)

    /**
     * Shares the key "meals" with FilterMeals, so telling these two apart needs a type check
     * rather than the key.
     */
    data class FilterDrinks(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "meals", isSelected)

    data class FilterMeals(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "meals", isSelected)

    data class FilterSet(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "set", isSelected)

    data class FilterTypes(
        override val id: String,
        override val name: String,
        override val level: Int,
        override val isSelected: Boolean = false
    ) : Filter(id, name, level, "types", isSelected)
}
