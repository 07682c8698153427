/*
 * Lists where notifications apply: a city, nearby, or nowhere. getByValue matches the server
 * string ignoring case and returns None when nothing matches.
 */
package restaurant.guru.domain.notifications

import java.io.Serializable

enum class NotificationConfigWhereIn(
    val value: String
) : Serializable {
    City("city"),
    Geo("near"),
    None("");

    companion object {
        fun getByValue(value: String): NotificationConfigWhereIn =
            entries.find { it.value.equals(value, true) } ?: None
    }
}
