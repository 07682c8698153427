/*
 * Holds the notification settings: location mode, city, chosen categories and prices, geo string,
 * and the available options.
 */
package restaurant.guru.domain.notifications

data class NotificationConfig(
    val whereIn: NotificationConfigWhereIn,
    val cityId: String,
    val cityName: String,
    val categories: List<String>,
    val geo: String,
    val priceRange: List<String>,
    val info: NotificationInfo
)
