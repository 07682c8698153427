/*
 * Holds one price option's id, display name and icon URL, all non-null.
 */
package restaurant.guru.domain.notifications

data class NotificationPrice(
    val id: String,
    val name: String,
    val iconUrl: String,
)
