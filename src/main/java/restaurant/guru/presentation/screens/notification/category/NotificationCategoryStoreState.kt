/*
 * Holds the notification category screen's state: a loading resource, the notification config, and
 * observable holders for the next button, the apply flag, the "all" button's title and selection,
 * and the disable dialog. Its Compose and flow holders are meant to be written in place.
 */
package restaurant.guru.presentation.screens.notification.category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.flow.MutableStateFlow

import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.notification.models.NotificationCategoryUi
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi

/**
 * Each default holder is built per constructor call, but copy() hands the same holder references
 * on unless overridden, so a copy and its source share them.
 */
data class NotificationCategoryStoreState(
    val resource: Resource<Unit>,
    val isButtonNextEnable: MutableState<Boolean>,
    val notificationConfigUi: NotificationConfigUi,
    val isNotificationApply: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val notificationButtonAllTitle: MutableState<String> = mutableStateOf(""),
    val isNotificationButtonAllSelected: MutableState<Boolean> = mutableStateOf(false),
    val notificationCategoryAll: NotificationCategoryUi.All = NotificationCategoryUi.All(
        false
    ),
    val isNotificationDisableDialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    companion object {
        /**
         * Built anew on each access, so every user gets its own holders.
         */
        val INITIAL: NotificationCategoryStoreState get() = NotificationCategoryStoreState(
            resource = Resource.Loading,
            isButtonNextEnable = mutableStateOf(false),
            notificationConfigUi = NotificationConfigUi(),
        )
    }
}
