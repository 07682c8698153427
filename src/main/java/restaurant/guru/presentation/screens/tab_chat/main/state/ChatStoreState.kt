/*
 * Holds the chat screen's state as one value: load status, input field, message, history and hint
 * lists, plus three Compose MutableState flags that can be flipped in place without building a new
 * state through copy().
 */
package restaurant.guru.presentation.screens.tab_chat.main.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatHistoryItemUi
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.presentation.screens.tab_chat.main.models.HintMessageUi
import restaurant.guru.ui.textfields.TextFieldState

data class ChatStoreState(
    val resource: Resource<Unit>,
    val inputState: TextFieldState,
    val chatItemUis: ImmutableList<ChatItemUi>,
    val histories: List<ChatHistoryItemUi>,
    val hints: List<HintMessageUi>,
    val isSendMessageEnable: MutableState<Boolean>,
    val isPopUpVisible: MutableState<Boolean>,
    val isLocationPermissionDialogVisible: MutableState<Boolean>
) {
    companion object {
        /**
         * Starting state is loaded with no content, sending enabled, and the pop-up and location
         * dialog hidden. Since copy() is shallow, copies made from this instance keep its
         * MutableState holders, so flag writes reach every state sharing them.
         */
        val INITIAL = ChatStoreState(
            resource = Resource.Loaded(Unit),
            inputState = TextFieldState.INITIAL,
            chatItemUis = persistentListOf(),
            histories = emptyList(),
            hints = emptyList(),
            isSendMessageEnable = mutableStateOf(true),
            isPopUpVisible = mutableStateOf(false),
            isLocationPermissionDialogVisible = mutableStateOf(false)
        )
    }
}
