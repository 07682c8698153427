/*
 * Describes a notification category whose selection flag is a Compose MutableState, so changing it
 * recomposes readers.
 */
package restaurant.guru.presentation.screens.notification.models

import androidx.compose.runtime.MutableState

data class NotificationCategory(
    val id: String,
    val name: String,
    val imageUrl: String,
    val isSelected: MutableState<Boolean>
)
