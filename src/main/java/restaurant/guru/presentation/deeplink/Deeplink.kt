/*
 * Sealed deeplink types keyed by host. Notification carries an id and keeps the default empty
 * scheme.
 */
package restaurant.guru.presentation.deeplink

sealed class Deeplink(val host: String, val scheme: String = "") {
    data class Notification(val notificationId: String) : Deeplink("notification")
}
