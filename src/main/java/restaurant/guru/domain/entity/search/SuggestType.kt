/*
 * Enum of suggestion kinds, each carrying its lowercase string form.
 */
package restaurant.guru.domain.entity.search

enum class SuggestType(
    val type: String
) {
    City("city"),
    Other ("other"),
    RESTAURANT ("restaurant")
}
