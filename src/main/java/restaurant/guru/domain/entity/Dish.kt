/*
 * Holds a dish's numeric id, name and image string as an immutable value.
 */
package restaurant.guru.domain.entity

data class Dish(val id: Int, val name: String, val image: String)
