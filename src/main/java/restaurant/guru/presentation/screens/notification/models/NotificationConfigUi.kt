/*
 * Holds notification settings in Serializable form; every field has a default, with whereIn set to
 * None and both choice lists empty.
 */
package restaurant.guru.presentation.screens.notification.models

import java.io.Serializable

import restaurant.guru.domain.notifications.NotificationConfigWhereIn

data class NotificationConfigUi(
    val whereIn: NotificationConfigWhereIn = NotificationConfigWhereIn.None,
    val cityId: String = "",
    val cityName: String = "",
    val geo: String = "",
    val categories: List<NotificationCategoryUi.Category> = emptyList(),
    val price: List<NotificationPriceUi> = emptyList(),
) : Serializable
