/*
 * Orbit-based store for a map opened from chat, built through an assisted factory with a starting
 * location. The UI first calls cameraReady, which moves the state to that location. Camera moves
 * then keep state.location current. A marker tap shares that location as a ChatMapApplyResult and
 * then navigates up.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.map.GuruMapMarker
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_chat.map.state.ChatMapStoreState
import restaurant.guru.presentation.screens.tab_chat.shared.ChatMapApplyResult

class ChatMapStore @AssistedInject constructor(
    @Assisted private val location: Location,
) : BaseStore<ChatMapStoreState>(), ChatMapPointIntent {
    @AssistedFactory
    interface Factory {
        fun create(location: Location): ChatMapStore
    }

    override val initialState: ChatMapStoreState = ChatMapStoreState.INITIAL

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun cameraReady() {
        intent {
            reduce {
                // The lambda has no parameter named location, so this is the injected constructor
                // location, replacing the 0,0 placeholder.
                state.copy(isCameraReady = true, location = location)
            }
        }
    }

    override fun updatePosition(location: Location) {
        intent {
            reduce {
                // Here the parameter shadows the injected field, so the state follows the camera's
                // latest position.
                state.copy(location = location)
            }
        }
    }

    override fun onMapMarkerClick(marker: GuruMapMarker) {
        viewModelScope.launch {
            postSharedEvent(
                ChatMapApplyResult(location = state.location)
            )
            // This runs in one viewModelScope coroutine, so navigation waits for the shared event
            // and then the delay.
            delay(300L)
            onBackClick()
        }

    }

}
