/*
 * Describes a notification type whose selection flag is a Compose MutableState that composables
 * can observe.
 */
package restaurant.guru.presentation.screens.notification.models

import androidx.compose.runtime.MutableState

data class NotificationType(
    val id: String,
    val name: String,
    val imageUrl: String,
    val isSelected: MutableState<Boolean>
)
