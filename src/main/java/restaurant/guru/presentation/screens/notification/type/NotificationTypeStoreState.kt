package restaurant.guru.presentation.screens.notification.type

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi

/**
 * copy() reuses the same MutableState and MutableStateFlow holders, so copies share these flags
 * instead of owning their own.
 */
data class NotificationTypeStoreState(
    val resource:  Resource<Unit>,
    val notificationConfigUi: NotificationConfigUi,
    val isButtonNextEnable: MutableState<Boolean>,
    val isNotificationApply: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val isNotificationDisableDialogVisible:  MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    companion object {
        /**
         * Built anew on each access, so every user gets its own holders. It starts loaded,
         * with Next disabled and notifications applied.
         */
        val INITIAL: NotificationTypeStoreState get() = NotificationTypeStoreState(
            resource = Resource.Loaded(Unit),
            notificationConfigUi = NotificationConfigUi(),
            isButtonNextEnable = mutableStateOf(false)
        )
    }
}
