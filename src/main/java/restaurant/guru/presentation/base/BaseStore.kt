/*
 * A base ViewModel that hosts an Orbit MVI container, whose side effects are CompositeEffect
 * values. On the first onViewReady call, it collects SharedMemoryStorage.eventFlow in
 * viewModelScope and passes each event to obtainSharedEvent. By default, PopUpRoot events become
 * NavigateRoot effects. Subclasses can override postInit or obtainSharedEvent to react to more
 * events. postSharedEvent emits into that same flow, so stores can signal one another.
 */
package restaurant.guru.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import restaurant.guru.R
import restaurant.guru.presentation.screens.tabs.shared.PopUpRoot
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage

abstract class BaseStore<STATE : Any> : ViewModel(), Store<STATE>,
    ContainerHost<STATE, CompositeEffect<*>> {

    /**
     * Lets postInit run only once, so the flow never gets a second collector that would post
     * duplicate effects.
     */
    private var isInit: Boolean = false
    /**
     * Built on first use, after the subclass is constructed, so an initialState that a subclass
     * holds in a property has been set by then.
     */
    override val container: Container<STATE, CompositeEffect<*>> by lazy {
        container(initialState = initialState)
    }

    /**
     * A snapshot of the current state, read when accessed.
     */
    val state: STATE get() = container.stateFlow.value

    protected fun offerCustomEffect(effect: Any): Job = intent {
        postSideEffect(CompositeEffect.CustomEffect(effect))
    }

    override fun onViewReady() {
        if (!isInit) {
            postInit()
            isInit = true
        }
    }

    protected open fun postInit() {
        SharedMemoryStorage.eventFlow.onEach { event: SharedEvent ->
            obtainSharedEvent(event)
        }.launchIn(viewModelScope)
    }

    protected open fun obtainSharedEvent(event: SharedEvent) {
        if (event is PopUpRoot) {
            intent {
                postSideEffect(CompositeEffect.NavigateRoot(event.bottomTab))
            }
        }
    }


    fun postSharedEvent(event: SharedEvent) {
        SharedMemoryStorage.eventFlow.tryEmit(event)
    }

    protected fun logE(message: String) {
    }

    /**
     * A null message falls back to the something_wrong string resource.
     */
    protected fun showSomeWrong(message: Any? = null) {
        intent {
            postSideEffect(CompositeEffect.ShowToast(message ?: R.string.something_wrong))
        }
    }

    open fun onCloseResourceErrorClick() {}

}
