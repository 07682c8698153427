/*
 * Runs a notification step where the user toggles entries of the price list and a
 * notification-apply switch. The Next button is enabled only while at least one price entry is
 * selected and apply is on. The store collects the interactor's apply flag from init, and
 * onViewReady loads the assisted config into state. Each toggle rebuilds the list. Next passes the
 * current config to the geo screen. Turning apply off goes through a confirmation dialog before
 * the interactor and the subscription status change.
 */
package restaurant.guru.presentation.screens.notification.type

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoScreen
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi

/**
 * State starts as INITIAL, so the injected config is not in state until onViewReady reduces it in.
 */
class NotificationTypeStore @AssistedInject constructor(
    private val notificationInteractor: NotificationInteractor,
    @Assisted
    private val notificationConfigUi: NotificationConfigUi,
) : BaseStore<NotificationTypeStoreState>(), NotificationTypeIntent {

    override val initialState: NotificationTypeStoreState = NotificationTypeStoreState.INITIAL

    init {
        // Each emission writes the flag straight into state outside any intent and rechecks Next;
        // collection stops when viewModelScope is cancelled.
        notificationInteractor.subscribeOnNotificationApply()
            .onEach {
                state.isNotificationApply.value = it
                checkIsButtonNextEnable()
            }
            .launchIn(viewModelScope)
    }

    override fun onViewReady() {
        super.onViewReady()

        intent {
            reduce {
                state.copy(notificationConfigUi = notificationConfigUi)
            }

            // Runs after reduce so the check reads the newly loaded config rather than the initial
            // one.
            checkIsButtonNextEnable()
        }
    }

    override fun onBackClick() { intent {
        postSideEffect(CompositeEffect.NavigateUp)
    } }

    /**
     * An unknown id leaves state unchanged. Example: price [a selected, b unselected], clicking b
     * selects both, and Next is enabled if apply is on.
     */
    override fun onTypeClick(id: String) { intent {
        val mutableList = state.notificationConfigUi.price.toMutableList()
        val index = mutableList.indexOfFirst { it.id == id }
        if (index == -1) return@intent

        val oldFitler = mutableList[index]
        val newFilter = oldFitler.copy(isSelected = oldFitler.isSelected.not())

        mutableList[index] = newFilter

        reduce {
            state.copy(
                notificationConfigUi = state.notificationConfigUi.copy(
                    price = mutableList,
                ),
            )
        }

        checkIsButtonNextEnable()
    } }

    override fun onNextClick() { intent {
        postSideEffect(
            sideEffect = CompositeEffect.Navigate(
                screen = NotificationGeoScreen(state.notificationConfigUi),
            ),
        )
    } }

    override fun onNotificationApplyChange() {
        // When apply is on, a tap only opens the dialog and the flag changes later in
        // onDisableNotification. When apply is off, it is switched on at once.
        if (state.isNotificationApply.value) {
            state.isNotificationDisableDialogVisible.value = true
        } else {
            notificationInteractor.changeNotificationApply(true)
        }
    }

    override fun onDontDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false
    }

    override fun onDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false

        notificationInteractor.changeNotificationApply(false)

        intent {
            // The apply flag is already off before this call. If the call fails, the flag is set
            // back on, no navigation happens, and the user stays on this screen.
            runCatching {
                notificationInteractor.changeSubscribeStatus(false)
            }
                .onSuccess {
                    // Leaves the whole flow only after the subscription status change succeeds.
                    postSideEffect(CompositeEffect.NavigateUpAll)
                }
                .onFailure {
                    notificationInteractor.changeNotificationApply(true)
                }
        }
    }

    override fun onCloseDisableNotificationDialog() {
        state.isNotificationDisableDialogVisible.value = false
    }

    private fun checkIsButtonNextEnable() {
        // An empty price list keeps Next disabled whatever the apply flag is.
        state.isButtonNextEnable.value = state.notificationConfigUi.price.any { it.isSelected }
            && state.isNotificationApply.value
    }

    /**
     * Dagger supplies the interactor, and callers pass the config from the previous step.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            notificationConfigUi: NotificationConfigUi,
        ): NotificationTypeStore
    }
}
