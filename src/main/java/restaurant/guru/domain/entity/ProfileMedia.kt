/*
 * Serializable media item from a profile: its id, URL, place name, publish date as text, and pixel
 * size.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class ProfileMedia(
    val id: String,
    val url: String,
    val placeName: String,
    val publishDate: String,
    val width: Int,
    val height: Int,
) : Serializable
