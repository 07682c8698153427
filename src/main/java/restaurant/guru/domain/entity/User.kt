/*
 * Serializable user record; email may be null, while name is never null.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class User(
    val id: Long,
    val email: String?,
    val name: String
) : Serializable
