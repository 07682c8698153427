/*
 * Bundles the geo notification screen's state: a content resource, a config value, and holders
 * that are changed in place. The holders mix MutableStateFlow and Compose MutableState. Each
 * Boolean holder starts false, through its default or INITIAL, except isNotificationApply, which
 * starts true.
 */
package restaurant.guru.presentation.screens.notification.geo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.notification.models.NotificationCity
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi

/**
 * copy() is shallow, so a copied state shares the same holders as its source.
 */
data class NotificationGeoStoreState(
    val content: Resource<Unit>,
    val notificationConfigUi: NotificationConfigUi,
    val selectedPlace: MutableStateFlow<NotificationCity?> = MutableStateFlow(null),
    val isGeoOn: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isNotificationApply: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val isNextButtonEnable: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isPermissionDialogVisible: MutableState<Boolean> = mutableStateOf(false),
    val isSettingNotificationDialogVisible: MutableState<Boolean>,
    val isNotificationDisableDialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
) {
    /**
     * Default arguments are evaluated on each constructor call. isSettingNotificationDialogVisible
     * has no default, so INITIAL must pass it.
     */
    companion object {
        /**
         * Built anew on each access, so every user gets its own holders.
         */
        val INITIAL: NotificationGeoStoreState get() = NotificationGeoStoreState(
            content = Resource.Loaded(Unit),
            notificationConfigUi = NotificationConfigUi(),
            isSettingNotificationDialogVisible = mutableStateOf(false)
        )
    }
}
