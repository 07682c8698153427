/*
 * Drives the chat screen's state through Orbit intents: it loads the chat on creation, sends
 * messages, polls for the AI reply, switches history, clears the chat and handles location
 * permission and geo sharing. Four job fields record the long-running intents, and isJobActive
 * makes new user actions no-ops while any of them is still running. A background location
 * subscription keeps currentCity updated, and later chat reloads read it. The popup and dialog
 * flags are flipped directly on observable values in the state, outside of any intent.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store

import android.Manifest
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.location.checkLocationPermission
import restaurant.guru.domain.ChatInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.domain.entity.chat.ChatMessageButtonType
import restaurant.guru.location.data.model.LocationPermissionCheckResult
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.GuruLatLng
import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatHistoryItemUi
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.presentation.screens.tab_chat.main.models.HintMessageUi
import restaurant.guru.presentation.screens.tab_chat.main.models.toUi
import restaurant.guru.presentation.screens.tab_chat.main.models.toUiMessage
import restaurant.guru.presentation.screens.tab_chat.main.state.ChatStoreState
import restaurant.guru.presentation.screens.tab_chat.shared.ChatMapApplyResult
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.SharedEvent

class ChatStore @Inject constructor(
    internal val chatInteractor: ChatInteractor,
    internal val locationInteractor: LocationInteractor,
    internal val searchInteractor: SearchInteractor,
    @ApplicationContext private val context: Context,
) : BaseStore<ChatStoreState>(), ChatStoreIntent {

    /**
     * The getter runs on each access and returns the shared INITIAL instance.
     */
    override val initialState: ChatStoreState get() = ChatStoreState.INITIAL

    /**
     * Needs at least two consecutive word characters anywhere in the text: "ok" or "a hi" pass,
     * while "a b" or "?!" do not.
     */
    private val messageRegex = Regex("\\w{2,}")

    /**
     * These handles feed isJobActive; a null or finished job counts as idle.
     */
    private var historyJob: Job? = null
    private var clearChatJob: Job? = null
    private var sendMessageJob: Job? = null
    private var pingMessageJob: Job? = null
    /**
     * Set after opening the location settings and read in onLifecycleEventOnCreate, so that
     * returning to the screen re-checks the permission.
     */
    private var waitLocationPermission: Boolean = false

    /**
     * Last city resolved from location updates, or null once the location is lost; non-initial
     * loadChat calls pass it to openChat.
     */
    internal var currentCity: String? = null

    init {
        // Keeps the current city in sync with the user's location.
        locationInteractor.subscribeOnLocationInfo()
            .onEach {
                // Clears the city so a stale one is not reused; mapNotNull below then drops the
                // null location.
                if (it.location == null) {
                    currentCity = null
                }
            }
            .mapNotNull { it.location }
            .flatMapLatest { location ->
                flow {
                    emit(
                        searchInteractor.getCityNameByLocation(
                            GuruLatLng(location.latitude, location.longitude)
                        )
                    )
                }
            }
            .onEach { currentCity = it }
            .catch { }
            .launchIn(viewModelScope)

        // Passes init = true so the city comes from a fresh location fetch, because the
        // subscription above runs asynchronously and may not have set currentCity yet.
        loadChat(true)
    }

    override fun onHistoryClick() {
        state.isPopUpVisible.value = state.isPopUpVisible.value.not()
    }

    override fun onClearClick() {
        // Ignored while a send, poll, clear or history load is still running.
        if (isJobActive()) return
        clearChatJob =
            intent {
                reduce { state.copy(resource = Resource.Loading) }
                // If clearing fails, the existing items stay; the chat is reloaded either way.
                runCatching { chatInteractor.clearHistory() }.onSuccess {
                    reduce {
                        state.copy(
                            chatItemUis = persistentListOf(),
                            hints = emptyList()
                        )
                    }
                }
            }.also {
                // invokeOnCompletion fires on success, failure or cancellation, and the reload
                // uses currentCity and ends in the Loaded state.
                it.invokeOnCompletion { loadChat(false) }
            }
    }

    override fun onCloseHistory() {
        state.isPopUpVisible.value = false
    }

    override fun onItemHistoryClick(item: ChatHistoryItemUi) {
        if (isJobActive()) return
        state.isPopUpVisible.value = state.isPopUpVisible.value.not()
        historyJob = intent {
            reduce { state.copy(resource = Resource.Loading) }
            // On failure the current items, hints and histories are kept unchanged.
            runCatching { chatInteractor.selectHistory(item.hash) }.onSuccess { content ->
                reduce {
                    state.copy(
                        hints = content.promts.map { prompt -> HintMessageUi(prompt) },
                        chatItemUis = content.message.map { aiContent -> aiContent.toUi() }
                            .toImmutableList(),
                        histories = content.histories.map { history -> history.toUi() }
                    )
                }
            }
            // Runs whether selectHistory succeeded or failed, so the Loading state always ends.
            reduce { state.copy(resource = Resource.Loaded(Unit)) }
        }
    }

    override fun onErrorClose() {
        intent {
            reduce { state.copy(resource = Resource.Loaded(Unit)) }
        }
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        val coarseLocationPermission =
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION]
        val fineLocationPermission =
            permissions[Manifest.permission.ACCESS_FINE_LOCATION]
        // A permission missing from the map reads as null, not false, so the dialog shows only
        // when both are explicitly denied: {coarse=false, fine=false} shows it, while
        // {coarse=true, fine=false} or an empty map sends the geo.
        if (coarseLocationPermission == false && fineLocationPermission == false) {
            state.isLocationPermissionDialogVisible.value = true
        } else {
            sendUserGeo()
        }
    }

    override fun openLocationSettingsClick() {
        state.isLocationPermissionDialogVisible.value = false
        intent {
            openLocationSettings()
        }
        // Arms the re-check that onLifecycleEventOnCreate performs when the screen is created
        // again.
        waitLocationPermission()
    }

    override fun onCloseLocationDialog() {
        state.isLocationPermissionDialogVisible.value = false
    }

    override fun onLifecycleEventOnCreate() {
        // Acts only when armed and the permission is no longer DENIED; the flag is then reset, so
        // the geo is sent once.
        if (waitLocationPermission
            && context.checkLocationPermission() != LocationPermissionCheckResult.DENIED
        ) {
            sendUserGeo()
            waitLocationPermission = false
        }
    }

    override fun onHintMessageClick(hintMessageUi: HintMessageUi) {
        sendMessage(hintMessageUi.title)
    }

    override fun onInputChange(value: TextFieldValue) {
        intent {
            updateInput(value)
        }
    }

    override fun onTrailingIconClick() {
        val message = state.inputState.text
        // Sends and clears the input only when the text passes messageRegex; otherwise the text
        // stays in the field.
        if (messageRegex.containsMatchIn(message)) {
            sendMessage(message)
            intent {
                clearInput()
            }
        }
    }

    override fun onAiMessageWidgetButtonClick(button: AiMessageButtonUi) {
        // The guard also blocks link and map buttons, not only the buttons that send messages.
        if (isJobActive()) return
        when (button.chatMessageButtonType) {
            ChatMessageButtonType.Default -> sendMessage(button.title)
            // Hidden buttons send their title with hidden = true.
            ChatMessageButtonType.Hidden -> sendMessage(button.title, true)
            ChatMessageButtonType.RequestGeo -> requestUserGeo()
            ChatMessageButtonType.Link -> intent { openAiWidgetWebsite(button) }
            ChatMessageButtonType.OpenGoogleMap -> intent { openAiWidgetMap(button) }
            ChatMessageButtonType.OpenGoogleView -> intent { navigateToMapPoint(button) }
        }
    }

    override fun obtainSharedEvent(event: SharedEvent) {
        // Only ChatMapApplyResult is handled here; other events go to the base store.
        when (event) {
            is ChatMapApplyResult -> sendApplyLocation(event.location)
            else -> super.obtainSharedEvent(event)
        }
    }

    internal fun sendMessage(message: String, hidden: Boolean = false) {
        if (isJobActive()) return
        // Stored so that isJobActive blocks further actions while sending.
        sendMessageJob = intent {
            // Sending stays disabled until the AI response polling finishes; it is re-enabled at
            // the end of startWaitingAiResponse.
            sendChatMessage(hidden, message, this@ChatStore)
        }
    }

    internal suspend fun startWaitingAiResponse() {
        // Stored so that isJobActive keeps input blocked during polling.
        pingMessageJob = intent {
            val messages = state.chatItemUis.toMutableList()
            // Appends a loading AI bubble; the local messages list is reused by every reduce
            // below, so its last index stays that bubble.
            messages.add(ChatItemUi.AIMessage(isLoading = true))
            reduce { state.copy(chatItemUis = messages.toImmutableList()) }
            loadAsResource(chatInteractor.startPingAi(), { it }) { _, result ->
                when (result) {
                    // Loading results leave the state unchanged.
                    Resource.Loading -> state
                    is Resource.Error -> state.copy(resource = result)
                    is Resource.Loaded -> {
                        // The placeholder is replaced only when a result has a waiting text or a
                        // message, and each such result overwrites the same last slot, so
                        // successive pings update one bubble.
                        if (result.data.waitingMessage.isNotBlank() || result.data.message != null) {
                            messages[messages.lastIndex] = result.data.toUiMessage()
                        }
                        state.copy(
                            chatItemUis = messages.toImmutableList(),
                            hints = result.data.promts.map { prompt -> HintMessageUi(prompt) }
                        )
                    }
                }
            }
        }.also {
            // Re-enabled after polling ends, whatever the result, also when it fails or is cancelled.
            it.invokeOnCompletion { state.isSendMessageEnable.value = true }
        }
    }

    private fun loadChat(init: Boolean = false) {
        intent {
            reduce { state.copy(resource = Resource.Loading) }
            // The first load fetches the location-based city fresh, while later loads pass
            // currentCity, which may be null.
            runCatching { chatInteractor.openChat(if (init) getCityNameIfLocationEnable() else currentCity) }.onSuccess { content ->
                reduce {
                    state.copy(
                        hints = content.promts.map { prompt -> HintMessageUi(prompt) },
                        chatItemUis = content.message.map { aiContent -> aiContent.toUi() }
                            .toImmutableList(),
                        histories = content.histories.map { history -> history.toUi() }
                    )
                }
            }
            // Always runs, so the screen leaves Loading even when openChat throws.
            reduce { state.copy(resource = Resource.Loaded(Unit)) }
        }
    }

    private fun requestUserGeo() {
        intent {
            this.requestUserGeo()
        }
    }

    private fun sendUserGeo() {
        intent {
            reduce { state.copy(resource = Resource.Loading) }
            // The whole body, including the reduce calls, runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // A failed fetch yields null, and then no geo is sent.
                val location = runCatching { locationInteractor.fetchLocationInfo().location }.getOrNull()
                if (location != null) {
                    runCatching { sendUserGeoInfo(this@intent) }
                }
                reduce { state.copy(resource = Resource.Loaded(Unit)) }
            }
        }
    }

    private fun sendApplyLocation(location: Location) {
        intent {
            // Failures from sending the map location are swallowed without changing the state.
            runCatching { sendMapLocation(location, this) }
        }
    }

    private fun waitLocationPermission() {
        waitLocationPermission = true
    }

    internal suspend fun getCityNameIfLocationEnable(): String {
        // Returns an empty string when there is no location or the city lookup throws.
        val coordinates = locationInteractor.fetchLocationInfo().location ?: return ""
        return runCatching {
            val location = GuruLatLng(coordinates.latitude, coordinates.longitude)
            searchInteractor.getCityNameByLocation(location)
        }.getOrDefault("")
    }

    /**
     * True if any of the four tracked jobs is active.
     */
    private fun isJobActive(): Boolean {
        return sendMessageJob?.isActive == true
            || pingMessageJob?.isActive == true
            || clearChatJob?.isActive == true
            || historyJob?.isActive == true
    }
}
