/*
 * Declares the callbacks a notification category view raises for clicks and dialog choices;
 * implementations decide the effect, and no call order is enforced here.
 */
package restaurant.guru.presentation.screens.notification.category

import restaurant.guru.presentation.screens.notification.models.NotificationCategoryUi

interface NotificationCategoryIntent {
    /**
     * Accepts only the Category subtype of NotificationCategoryUi.
     */
    fun onCategoryClick(notificationCategoryUi: NotificationCategoryUi.Category)
    fun onCategoryAllClick()
    fun onCloseDisableNotificationDialog()
    fun onNextClick()
    fun onDontDisableNotification()
    fun onDisableNotification()
    fun onNotificationApplyChange()
    fun onBackClick()
}
