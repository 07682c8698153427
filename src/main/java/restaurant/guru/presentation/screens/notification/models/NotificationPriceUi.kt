/*
 * One price option, Serializable so a NotificationConfigUi holding it can be serialized.
 */
package restaurant.guru.presentation.screens.notification.models

import java.io.Serializable

data class NotificationPriceUi(
    val id: String,
    val name: String,
    val iconUrl: String,
    val isSelected: Boolean
) : Serializable
