/*
 * Declares the user actions for the notification type screen: navigation, choosing a type,
 * toggling notifications, and answering the disable dialog.
 */
package restaurant.guru.presentation.screens.notification.type

interface NotificationTypeIntent {
    fun onBackClick()
    fun onNextClick()
    fun onTypeClick(id: String)
    fun onNotificationApplyChange()
    fun onDisableNotification()
    fun onDontDisableNotification()
    fun onCloseDisableNotificationDialog()
}
