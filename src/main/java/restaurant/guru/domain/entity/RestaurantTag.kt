/*
 * Describes one rated tag with an optional image; isSnippet defaults to false when callers omit
 * it.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class RestaurantTag(
    val id: Long,
    val name: String,
    val rating: Float,
    val image: String?,
    val type: TagRatingType,
    val isClickEnable: Boolean,
    val isSnippet: Boolean = false
) : Serializable
