/*
 * Renders the chat tab as a Compose screen driven by ChatStore. It shows a toolbar, a scrolling
 * list of dates and AI and user messages, an optional row of hints, the message input and a
 * location-permission dialog. Values read from the store's state shape the layout, and user
 * actions go back to the store as calls. A RequestPermission effect reaches handleCustomEffects,
 * which starts the launcher registered during composition, and the result goes to
 * store.onPermissionResult. The list scrolls to its last item when the items change or the
 * keyboard appears.
 */
package restaurant.guru.presentation.screens.tab_chat.main

import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.presentation.screens.tab_chat.main.composables.AiMessageWidget
import restaurant.guru.presentation.screens.tab_chat.main.composables.ChatToolbar
import restaurant.guru.presentation.screens.tab_chat.main.composables.DateChatWidget
import restaurant.guru.presentation.screens.tab_chat.main.composables.HintMessageWidget
import restaurant.guru.presentation.screens.tab_chat.main.composables.InputMessageWidget
import restaurant.guru.presentation.screens.tab_chat.main.composables.UserMessageWidget
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.IosDialogWithTwoButtonsByState
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.PermissionsProvider

@Parcelize
class ChatScreen : BaseScreen<ChatStoreState, ChatStore>(), Parcelable {

    /**
     * Assigned only inside Compose, so handleCustomEffects must not receive RequestPermission
     * before the first composition, or reading this lateinit property throws.
     */
    private lateinit var permissionsState:  ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    private val permissionProvider = PermissionsProvider()

    /**
     * Voyager's Hilt helper supplies the ChatStore view model that BaseScreen exposes as store.
     */
    override val storeFactory: @Composable () -> ChatStore
        get() = { getViewModel<ChatStore>() }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Compose() {
        // Decides whether the imePadding spacer is laid out. It starts true, becomes false 400 ms
        // after ON_RESUME, and goes back to true when the screen leaves composition.
        val firstOpening = remember { mutableStateOf(true) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Registered again on each composition, so the field always points at the current
        // launcher. The callback passes the map of permission name to granted flag to the store.
        permissionsState = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            store.onPermissionResult(permissions)
        }

        LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
            store.onLifecycleEventOnCreate()
        }

        // The ime padding spacer is shown only after a short delay once the screen is resumed
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            // The delay runs in the composition's coroutine scope, so it is cancelled if the
            // screen leaves composition before 400 ms pass.
            coroutineScope.launch {
                delay(400)
                firstOpening.value = false
            }
        }

        // Read during composition, so a change in keyboard visibility restarts the keyed effect
        // below.
        val imeIsVisible = WindowInsets.isImeVisible
        LaunchedEffect(imeIsVisible) {
            // When the keyboard hides, the effect does nothing, so the list keeps its scroll
            // position.
            if (!imeIsVisible) {
                return@LaunchedEffect
            }

            // Waits 150 ms before scrolling, giving the layout time to shrink for the keyboard
            // first.
            delay(150)
            // On an empty list lastIndex is -1, so the guard avoids scrolling to an invalid index.
            if(state.chatItemUis.isNotEmpty()) {
                listState.animateScrollToItem(state.chatItemUis.lastIndex)
            }
        }

        // The constant key means this effect starts once, and its onDispose runs only when the
        // screen leaves composition.
        DisposableEffect("DisposeOpen") {
            onDispose {
                firstOpening.value = true
            }
        }

        // Content is shown according to state.resource. The repeat action only asks the store to
        // close the error.
        ResourceContentV2(
            resource = state.resource,
            onRepeat = {
                store.onErrorClose()
            },
        ) {
            // Keyed on the list itself, so each new list, for example one with an appended
            // message, starts this effect again and scrolls to the newest item.
            LaunchedEffect(state.chatItemUis) {
                if(state.chatItemUis.isNotEmpty()) {
                    listState.animateScrollToItem(state.chatItemUis.lastIndex)
                }
            }

            Column(modifier = Modifier.fillMaxSize()) {
                ChatToolbar(
                    store = store,
                    histories = state.histories,
                    isPopUpVisible = state.isPopUpVisible,
                )

                // weight(1f) gives the list all the height left over after the toolbar, hints,
                // input and spacers.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp8,
                    ),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp16),
                ) {
                    // The when branches cover the three ChatItemUi cases. Only AI messages receive
                    // the store, so their widget can send actions back.
                    items(state.chatItemUis) { item ->
                        when(item) {
                            is ChatItemUi.AIMessage -> {
                                AiMessageWidget(
                                    item,
                                    store,
                                )
                            }
                            is ChatItemUi.Date -> {
                                DateChatWidget(item)
                            }
                            is ChatItemUi.UserMessage -> {
                                UserMessageWidget(item)
                            }
                        }
                    }
                }

                // When there are no hints, the row is left out entirely and takes no height.
                if (state.hints.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        contentPadding = PaddingValues(horizontal = MaterialTheme.dimens.dp16),
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp10),
                    ) {
                        items(state.hints) { hint ->
                            HintMessageWidget(hint, store)
                        }
                    }
                }

                SpacerHeight(MaterialTheme.dimens.dp10)

                // The bottom tab bar is hidden while the input has focus and shown again when it
                // loses focus.
                InputMessageWidget(
                    inputState = state.inputState,
                    intent = store,
                    isSendMessageEnable = state.isSendMessageEnable,
                    onFocusChanged = {
                        isBottomTabVisible.value = !it.isFocused
                    }
                )

                SpacerHeight(MaterialTheme.dimens.dp10)

                // This spacer grows to the keyboard's height, lifting the input above it. It is
                // skipped until the post-resume delay has passed.
                if (!firstOpening.value) {
                    Spacer(
                        modifier = Modifier.imePadding()
                    )
                }

                // Visibility follows the store's flag. The left button opens location settings and
                // the right button closes the dialog.
                IosDialogWithTwoButtonsByState(
                    message = stringResource(id = R.string.location_permission_description),
                    leftButtonTitle = stringResource(id = R.string.location_permission_positive),
                    rightButtonTitle = stringResource(id = R.string.location_permission_negative),
                    state = state.isLocationPermissionDialogVisible,
                    onLeftButtonClick = store::openLocationSettingsClick,
                    onRightButtonClick = store::onCloseLocationDialog,
                )
            }

        }
    }

    /**
     * RequestPermission launches the system request for the provider's location permissions. Any
     * other effect is handled by BaseScreen.
     */
    override fun handleCustomEffects(effect: Any) {
        when(effect) {
            is RequestPermission -> permissionsState.launch(permissionProvider.getLocationPermissions())
            else -> super.handleCustomEffects(effect)
        }
    }
}
