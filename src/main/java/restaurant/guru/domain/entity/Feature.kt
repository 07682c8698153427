/*
 * Immutable value pairing a title and image URL with a type and type id.
 */
package restaurant.guru.domain.entity

data class Feature(
    val title: String,
    val imageUrl: String,
    val type: String,
    val typeId: String
)
