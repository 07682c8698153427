/*
 * Pairs a city id with its name; equality compares both.
 */
package restaurant.guru.domain.entity

data class CityNameWithId(val id: String, val name: String)
