/*
 * Drives the notification category screen with Orbit intents, keeping the category list in reduced
 * state while the apply flag, dialog visibility, "select all" button title and next-button flags
 * are written straight onto observable fields of the state. The apply flag mirrors the
 * interactor's stream, which is collected from construction on. The config loads on the first
 * onViewReady. Every change to the selection then runs checkSubButtonsStates to refresh the
 * buttons. Turning notifications off goes through a confirmation dialog; turning them on sets the
 * flag first and clears it again if subscribing fails.
 */
package restaurant.guru.presentation.screens.notification.category

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.notification.models.NotificationCategoryUi
import restaurant.guru.presentation.screens.notification.models.toUi
import restaurant.guru.presentation.screens.notification.type.NotificationTypeScreen
import restaurant.guru.utils.indexOrNull
import restaurant.guru.utils.resources.ResourceProvider

class NotificationCategoryStore @Inject constructor(
    private val notificationInteractor: NotificationInteractor,
    private val resourceProvider: ResourceProvider
) : BaseStore<NotificationCategoryStoreState>(), NotificationCategoryIntent {

    /**
     * Cleared only after a successful load, so a failed load is tried again on the next
     * onViewReady, while a successful one is never repeated.
     */
    private var isFirstLoad = true

    override val initialState: NotificationCategoryStoreState
        get() = NotificationCategoryStoreState.INITIAL

    init {
        // Collected for as long as viewModelScope lives; the click guards and the next-button flag
        // read the value it writes.
        notificationInteractor.subscribeOnNotificationApply()
            .onEach { isNotificationApply ->
                state.isNotificationApply.value = isNotificationApply
            }
            .launchIn(viewModelScope)
    }

    override fun onViewReady() {
        super.onViewReady()
        if (!isFirstLoad) return
        intent {
            // A failing loadConfig is caught here: onFailure still marks the resource as Loaded so
            // loading ends, but notificationConfigUi keeps its previous value.
            runCatching {
                notificationInteractor.loadConfig().toUi()
            }.onFailure {
                intent {
                    reduce {
                        state.copy(resource = Resource.Loaded(Unit))
                    }
                }
            }.onSuccess {
                reduce {
                    state.copy(
                        resource = Resource.Loaded(Unit),
                        notificationConfigUi = it
                    )
                }
                // Runs after the reduce so that the button title is worked out from the newly
                // loaded categories.
                checkSubButtonsStates()
                isFirstLoad = false
            }
        }
    }

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onCategoryClick(notificationCategoryUi: NotificationCategoryUi.Category) {
        // Selection clicks are ignored while notifications are not applied.
        if (!state.isNotificationApply.value) return
        intent {
            reduce {
                val updatedCategories = state.notificationConfigUi.categories.toMutableList()
                val categoryToUpdate = updatedCategories.indexOrNull { category ->
                    category.id == notificationCategoryUi.id
                }
                // If no category matches the clicked id, the state is returned unchanged, though
                // the buttons are still rechecked.
                if (categoryToUpdate != null) {
                    val category = updatedCategories[categoryToUpdate]
                    // Only the matching entry in the copied list is replaced, for example an
                    // unselected category becomes selected.
                    updatedCategories[categoryToUpdate] = category.copy(isSelected = !category.isSelected)
                    this@reduce.state.copy(
                        notificationConfigUi = this@reduce.state.notificationConfigUi
                            .copy(categories = updatedCategories)
                    )
                } else this@reduce.state
            }
            checkSubButtonsStates()
        }
    }

    override fun onCategoryAllClick() {
        if (!state.isNotificationApply.value) return
        intent {
            reduce {
                val categories = state.notificationConfigUi.categories
                // With three categories all selected this gives false and clears them all; if any
                // one is unselected, all become selected. An empty list counts as all selected, so
                // it gives false and maps to an empty list.
                val newIsSelected = !categories.all { it.isSelected }
                val updatedCategories = categories.map { category ->
                    category.copy(isSelected = newIsSelected)
                }
                this@reduce.state.copy(
                    notificationConfigUi = this@reduce.state.notificationConfigUi
                        .copy(categories = updatedCategories)
                )
            }
            checkSubButtonsStates()
        }
    }

    override fun onNextClick() {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    NotificationTypeScreen(state.notificationConfigUi)
                )
            )
        }
    }

    override fun onNotificationApplyChange() {
        when (state.isNotificationApply.value) {
            true -> {
                // Turning notifications off is not done here; it waits for onDisableNotification
                // from the dialog.
                state.isNotificationDisableDialogVisible.value = true
            }
            false -> {
                // The apply flag is set before the request, and a failed subscribe clears it again.
                notificationInteractor.changeNotificationApply(true)
                subscribeOnNotificationIfCan()
            }
        }
    }

    override fun onDontDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false
    }

    override fun onDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false
        // The flag is cleared before the request and set back to true if changeSubscribeStatus
        // throws; on success the whole flow is left.
        notificationInteractor.changeNotificationApply(false)
        intent {
            runCatching {
                notificationInteractor.changeSubscribeStatus(false)
            }.onSuccess {
                postSideEffect(CompositeEffect.NavigateUpAll)
            }.onFailure {
                notificationInteractor.changeNotificationApply(true)
            }
        }
    }

    override fun onCloseDisableNotificationDialog() {
        state.isNotificationDisableDialogVisible.value = false
    }

    private fun checkSubButtonsStates() {
        val categories = state.notificationConfigUi.categories
        // True for an empty list as well, which shows the un_select_all title.
        val isAllSelected = categories.all { it.isSelected }
        if (isAllSelected) {
            state.notificationButtonAllTitle.value = resourceProvider
                .getString(R.string.un_select_all)
            state.isNotificationButtonAllSelected.value = true
        } else {
            state.notificationButtonAllTitle.value = resourceProvider
                .getString(R.string.select_all)
            state.isNotificationButtonAllSelected.value = false
        }
        // The next button follows only the apply flag, whatever the selection is.
        state.isButtonNextEnable.value = state.isNotificationApply.value
    }

    private fun subscribeOnNotificationIfCan() {
        intent {
            runCatching {
                notificationInteractor.changeSubscribeStatus(true)
            }.onSuccess {
                // Refreshes the buttons so the next button becomes enabled once subscribing
                // succeeds.
                checkSubButtonsStates()
            }.onFailure {
                notificationInteractor.changeNotificationApply(false)
            }
        }
    }
}
