package restaurant.guru.presentation.screens.tab_profile.editNew.store

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import org.robolectric.RobolectricTestRunner
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

@RunWith(RobolectricTestRunner::class)
class ProfileEditNewSyntaxTest {

    private class Host : ViewModel(), ContainerHost<ProfileEditNewState, CompositeEffect<*>> {
        override val container = container<ProfileEditNewState, CompositeEffect<*>>(ProfileEditNewState.INITIAL)
    }

    @Test
    fun nameChangeReducesStateAndDeniedPermissionPostsToast() = runBlocking {
        val host = Host()
        withTimeout(5_000) {
            host.intent {
                onNameChangeReduce(TextFieldValue("Anna"))
                permissionDeniedToast()
            }.join()
            assertEquals("Anna", host.container.stateFlow.value.info.nameTextFieldValue.value.text)
            assertEquals(CompositeEffect.ShowToast("Permissions not granted"), host.container.sideEffectFlow.first())
        }
    }
}
