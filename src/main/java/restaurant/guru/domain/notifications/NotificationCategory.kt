/*
 * Holds one notification category's id, display name and icon URL as non-null strings.
 */
package restaurant.guru.domain.notifications

data class NotificationCategory(
    val id: String,
    val name: String,
    val iconUrl: String,
)
