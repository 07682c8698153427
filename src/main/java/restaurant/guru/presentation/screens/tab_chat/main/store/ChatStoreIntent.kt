/*
 * Declares the chat screen's lifecycle, error, history, permission and location-dialog callbacks,
 * and merges in the hint, input and AI-message widget intents so that one implementation can serve
 * all of them.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import restaurant.guru.presentation.screens.tab_chat.main.composables.AiMessageWidgetIntent
import restaurant.guru.presentation.screens.tab_chat.main.composables.HintMessageIntent
import restaurant.guru.presentation.screens.tab_chat.main.composables.InputMessageWidgetIntent
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatHistoryItemUi

interface ChatStoreIntent : HintMessageIntent, InputMessageWidgetIntent, AiMessageWidgetIntent {

    fun onLifecycleEventOnCreate()

    fun onErrorClose()

    fun onClearClick()

    fun onHistoryClick()

    fun onItemHistoryClick(item: ChatHistoryItemUi)

    fun onCloseHistory()

    /**
     * Receives each requested permission name mapped to whether it was granted.
     */
    fun onPermissionResult(permissions: Map<String, Boolean>)

    fun onCloseLocationDialog()

    fun openLocationSettingsClick()
}
