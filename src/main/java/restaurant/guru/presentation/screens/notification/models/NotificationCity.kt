/*
 * Pairs a city identifier with its display name for notification settings.
 */
package restaurant.guru.presentation.screens.notification.models

data class NotificationCity(
    val cityId: String,
    val cityName: String
)
