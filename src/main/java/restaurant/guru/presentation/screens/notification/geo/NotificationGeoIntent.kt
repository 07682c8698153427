/*
 * Declares the callbacks for the geo notification screen: changing geo, receiving a permission
 * result, choosing a city, going back, and opening, applying or closing notification and location
 * dialogs.
 */
package restaurant.guru.presentation.screens.notification.geo

internal interface NotificationGeoIntent {

    fun onGeoChangeClick()

    fun onPermissionResult(permissions: Map<String, Boolean>)

    fun onDismissNotificationSetting()
    fun onOpenNotificationSetting()
    fun onNotificationApplyChange()
    fun onDontDisableNotification()
    fun onDisableNotification()
    fun onCloseDisableNotificationDialog()

    fun onActionClick()
    fun onCityClick()
    fun openLocationSettingsClick()
    fun onCloseLocationDialog()
    fun onBackClick()
}
