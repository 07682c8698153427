/*
 * Drives the state of the tabbed main screen: tab bar visibility, a back history of visited tabs,
 * a review form, a notification prompt, and the launch data such as links, email verification and
 * token reset. Shared events from other screens arrive in obtainSharedEvent and become state
 * reductions, side effects or stack changes. The view calls onTabChange as tabs open, so that
 * PopTab can later walk back through them. Two startup checks run on the IO dispatcher and wait
 * until isTabs is true before showing their forms. Launch data is handled once from init and again
 * whenever an IntentData event arrives.
 */
package restaurant.guru.presentation.screens.tabs

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Stack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.AppMarketByFlavor
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.domain.ReviewAppInteractor
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.map.single_restaurant.shared.ShowSimilarRestaurants
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryScreen
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByGroupEvent
import restaurant.guru.presentation.screens.restaurant.shared.ShowSuggestByRankEvent
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.tabs.shared.OnCurrentTabChanged
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabsV2
import restaurant.guru.presentation.screens.tabs.shared.PopTab
import restaurant.guru.presentation.screens.tabs.shared.PopUpRoot
import restaurant.guru.presentation.screens.tabs.shared.PreviewStub
import restaurant.guru.presentation.screens.tabs.shared.UpdateTabStack
import restaurant.guru.utils.Consumable
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.viewModel.safeLaunch
import timber.log.Timber

/**
 * bottomTab and intentData are given per instance through Factory.create; the other parameters are
 * injected.
 */
class TabsStore @AssistedInject constructor(
    private val reviewAppInteractor: ReviewAppInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val openAppMarketByFlavor: AppMarketByFlavor,
    val authRepository: AuthRepository,
    @ApplicationContext val context: Context,
    @Assisted private val bottomTab: BottomTab,
    @Assisted private val intentData: IntentData,
) : BaseStore<TabsState>() {

    // The tab the screen starts on, until it reports the one it shows (a link at the app's start opens on it).
    var currentTab: String? = bottomTab.key

    /**
     * Receives a signal when PopTab finds the stack empty. trySend does not suspend, so on this
     * default channel the signal reaches the view only if a collector is already waiting.
     */
    val onBackPressedEvent = Channel<Unit>()

    /**
     * Holds tab keys with the newest on top. onTabChange and UpdateTabStack push onto it, and
     * PopTab pops from it.
     */
    private val userTabStack = Stack<String>()

    init {
        // Starting on any tab other than home clears both the review form and the notification
        // dialog.
        if (bottomTab != BottomTab.TAB_HOME) {
            intent { this.onCloseBottomSheetClick() }
        }
        // Both checks are launched here but show nothing until the tab bar is visible.
        checkIsCanShowReviewApp()
        checkIsNeedShowNotificationForm()
        viewModelScope.launch {
            handleIntentData(intentData)
        }
    }

    // region Actions
    override fun obtainSharedEvent(event: SharedEvent) {
        when {
            event is OnCurrentTabChanged -> intent {
                onCurrentTab(event.tab.key)
            }
            event is OnHideShowTabsV2 -> intent {
                reduce { state.copy(isTabs = event.visible) }
            }
            // These events hide the tab bar. Only OnHideShowTabsV2 or a state restore shows it
            // again.
            event is ShowSimilarRestaurants
                || event is ShowSuggestByRankEvent
                || event is ShowSuggestByGroupEvent -> intent {
                reduce { state.copy(isTabs = false) }
            }
            // если существует стэк данных пуш или пуш с табом то идем назад в свой стэк
            //если стэк пуст то отдаем вью информацию о том что нужно выйти из приложения
            event is PopTab -> intent {
                // For example, with a stack of [map, profile], the first PopTab switches to
                // profile and the second to map. The third finds the stack empty and signals
                // onBackPressedEvent.
                if (userTabStack.isNotEmpty()) {
                    val tabKey = userTabStack.pop()
                    // first throws if the popped key matches no BottomTab entry.
                    val tab = BottomTab.entries.first { it.key == tabKey }
                    postSideEffect(
                        CompositeEffect.CustomEffect(TabsScreenEffects.SwitchOnTabByBack(tab))
                    )
                } else {
                    onBackPressedEvent.trySend(Unit)
                }
            }
            event is UpdateTabStack -> {
                // This push skips the duplicate-top check that onTabChange makes.
                userTabStack.push(event.prev)
            }
            // Here launch data is handled directly, not inside an intent block.
            event is IntentData -> handleIntentData(event)
            // Tab bar visibility is saved so it survives activity recreation.
            event is LifecycleActivityEvent.OnSaveInstanceState -> saveTabVisibleState(event.outState)
            event is LifecycleActivityEvent.OnRestoreInstanceState -> restoreTabVisibleState(event.saveInstanceState)
            else -> {
                super.obtainSharedEvent(event)
            }
        }
    }
    // endregion

    override val initialState: TabsState
        get() = TabsState()

    /**
     * Asks the navigator of the given tab to return to its root screen.
     */
    fun popUpAll(bottomTab: String) {
        intent { postSharedEvent(PopUpRoot(bottomTab)) }
    }

    /**
     * The value stored here is passed on when opening articles, places and the notification
     * screen.
     */
    fun onCurrentTab(tab: String) {
        currentTab = tab
    }

    /**
     * Reselecting the tab already on top adds nothing. For example, with [home], opening home
     * leaves [home], and opening map gives [home, map]. lastOrNull reads the top because Stack
     * pushes onto the end of the list.
     */
    fun onTabChange(tab: String, navigatorKey: String) {
        //возвращение в корень стэка
        if (userTabStack.lastOrNull() == tab) {
            return
        }
        //иначае добавляем в стэк открывающийся таб
        userTabStack.push(tab)
    }

    fun navigateUpFromSystem() {
        // Both forms are closed before the same-named extension on the intent scope runs.
        intent {
            this.onCloseBottomSheetClick()
            this.navigateUpFromSystem()
        }
    }

    fun onCommentChange(value: TextFieldValue) {
        intent {
            // Inside intent, the explicit this is the syntax receiver, so this calls the extension
            // and not this method.
            this.onCommentChange(value)
        }
    }

    fun onRatingChange(value: Float) {
        intent {
            this.onRatingChange(value)
        }
    }

    /**
     * state is read outside an intent. A rating of 4.5 opens the market and hides the sheet, while
     * 3.0 keeps the sheet open. In both cases the review is still sent.
     */
    fun onSendClick() {
        if (state.review >= 4f) {
            openAppMarketByFlavor()
            intent {
                reduce { state.copy(isShowReviewBottomSheet = false) }
            }
        }
        sendReviewApp()
    }

    /**
     * Clears both forms in one reduction.
     */
    fun onCloseBottomSheetClick() {
        intent {
            reduce {
                state.copy(
                    isShowReviewBottomSheet = false,
                    isGlobalNotificationDialog = false,
                )
            }
        }
    }

    /**
     * Besides hiding the dialog, this records that the prompt was dismissed.
     */
    fun onGlobalNotificationDismissClick() {
        intent {
            reduce {
                state.copy(
                    checkIsNeedShowNotificationFormByDismiss = true,
                    isGlobalNotificationDialog = false
                )
            }
        }
    }

    /**
     * The profile tab is popped to its root first. The navigation is posted 200 ms later, from the
     * tab in currentTab.
     */
    fun onGlobalNotificationSetClick() {
        intent {
            popUpAll(BottomTab.TAB_PROFILE.key)
            reduce {
                state.copy(
                    isGlobalNotificationDialog = false
                )
            }
            delay(200)
            postSideEffect(
                CompositeEffect.NavigateFromTabNavigator(NotificationCategoryScreen(), currentOpenTabKey = currentTab)
            )
        }
    }

    private fun saveTabVisibleState(outState: android.os.Bundle) {
        // Only isTabs is saved; no other state field goes into the bundle.
        outState.putBoolean(SAVED_KEY, state.isTabs)
    }

    private fun restoreTabVisibleState(saveInstanceState: android.os.Bundle) {
        // A missing key restores the tab bar as hidden.
        val saveTabsState = saveInstanceState.getBoolean(SAVED_KEY, false)
        intent { reduce { state.copy(isTabs = saveTabsState) } }
    }

    // region Requests
    private fun checkIsCanShowReviewApp() {
        // A failure is only logged, so the form is simply not shown.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            Timber.d(t.stackTraceToString())
        }) {
            val value = reviewAppInteractor.checkIsCanShowReview()
            // wait until the tabs are visible before showing the form
            while (!state.isTabs) {
                delay(500)
            }
            intent { reduce { state.copy(isShowReviewBottomSheet = value) } }
        }
    }

    private fun sendReviewApp() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            Timber.d(t.stackTraceToString())
        }) {
            val comment = state.comment.text
            // toInt truncates, so 3.9 is sent as 3.
            val reviewInt = state.review.toInt()
            val result = reviewAppInteractor.sendReviewApp(comment, reviewInt)
            // state.review is read again after the request. For example, a send at 3.0 that
            // succeeds marks the review as sent, unless the rating has since reached 4 or more.
            if (result && state.review.toInt() < 4) {
                intent { markReviewAppSent() }
            }
        }
    }

    private fun checkIsNeedShowNotificationForm() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, t ->
            Timber.d(t.stackTraceToString())
        }) {
            val value = notificationInteractor.isNeedShowNotificationForm()
            // Waits for the tab bar in the same way as the review check.
            while (!state.isTabs) {
                delay(500)
            }
            intent { reduce { state.copy(isGlobalNotificationDialog = value) } }
        }
    }

    private fun handleIntentData(intentData: IntentData) {
        when (intentData) {
            is IntentData.OpenArticle -> openArticle(intentData)
            is IntentData.OpenRestaurant -> openRestaurant(intentData)
            is IntentData.OpenPlaces -> openPlaces(intentData)
            is IntentData.VerifyEmailData -> verifyEmail(intentData)
            is IntentData.ResetToken -> resetToken(intentData)
            // Empty launch data does nothing.
            IntentData.EMPTY -> Unit
        }
    }

    private fun verifyEmail(data: IntentData.VerifyEmailData) {
        val verifyEmail = data.verifyEmail
        safeLaunch(Dispatchers.IO, exceptionHandler = VerifyEmailExceptionHandler(CoroutineExceptionHandler, this)) {
            // A user who is already signed in returns early without any request.
            if (authRepository.user() != null) {
                // поидее тут не надо ничего делать просто сделать превью !!!!
                return@safeLaunch
            }
            viewModelScope.verifyEmailRequest(this, verifyEmail)
        }
    }
    // endregion

    //region Open other screen with preview
    private fun openArticle(intentData: IntentData.OpenArticle) {
        // The preview stub is hidden right after the intent is queued, without waiting for it to
        // finish.
        intent { this.openArticle(intentData, currentTab) }
        postSharedEvent(PreviewStub.HidePreviewStub)
    }
    private fun openRestaurant(intentData: IntentData.OpenRestaurant) {
        // Unlike the article and places handlers, this passes the store itself rather than
        // currentTab.
        intent { this.openRestaurant(intentData, this@TabsStore) }
        postSharedEvent(PreviewStub.HidePreviewStub)
    }

    private fun openPlaces(intentData: IntentData.OpenPlaces) {
        intent { this.openPlaces(intentData, currentTab) }
        postSharedEvent(PreviewStub.HidePreviewStub)
    }

    private fun resetToken(intentData: IntentData.ResetToken) {
        // No preview stub event is posted for a token reset.
        intent { this.resetToken(intentData, this@TabsStore) }
    }
    //endregion

    @AssistedFactory
    interface Factory {
        /**
         * Takes the per-instance arguments that the injector cannot supply.
         */
        fun create(bottomTab: BottomTab, intentData: IntentData): TabsStore
    }

    companion object {
        /**
         * The bundle key under which the tab bar visibility is saved and restored.
         */
        private const val SAVED_KEY = "TABS_STORE_KEY"
    }
}
