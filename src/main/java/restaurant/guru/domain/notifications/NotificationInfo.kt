/*
 * Pairs the category and price options offered for notification filters.
 */
package restaurant.guru.domain.notifications

data class NotificationInfo(
    val category: List<NotificationCategory>,
    val price: List<NotificationPrice>
)
