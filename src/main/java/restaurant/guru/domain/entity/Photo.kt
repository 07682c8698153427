/*
 * Serializable photo record: a URI with an optional numeric id and pixel size.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import java.util.UUID

data class Photo(
    val photoId: Long? = null,
    val uri: String,
    val width: Int? = null,
    val height: Int? = null
) : Serializable {
    /**
     * Set outside the constructor, so each new instance, including every copy(), gets a fresh
     * random UUID, and equals and hashCode ignore it.
     */
    val id: String = UUID.randomUUID().toString()
}
