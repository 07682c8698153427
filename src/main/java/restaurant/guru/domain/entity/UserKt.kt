/*
 * Maps a nullable API profile to a User; a null profile gives null, and a missing name becomes
 * empty.
 */
@file:JvmName("UserKt")

package restaurant.guru.domain.entity

import restaurant.guru.data.model.UserProfileApiModel

fun UserProfileApiModel?.toUser(): User? {
    return this?.let {
        User(it.id, it.email, it.name ?: "")
    }
}
