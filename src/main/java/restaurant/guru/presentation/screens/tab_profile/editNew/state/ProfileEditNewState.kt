package restaurant.guru.presentation.screens.tab_profile.editNew.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_profile.editNew.models.ProfileEditInfo

data class ProfileEditNewState(
    val resource: Resource<Unit>,
    val info: ProfileEditInfo,
    val isEditSaveDialogVisible: Boolean,
    val isNotSaveDialogVisible: MutableState<Boolean> = mutableStateOf(false),
    val isRemoveAccountDialogVisible: Boolean
) {
    companion object {
        /**
         * Starts in Loading with every dialog hidden. Each read of INITIAL builds a fresh
         * isNotSaveDialogVisible MutableState; copy() passes it on to every state derived from it.
         */
        val INITIAL: ProfileEditNewState get() = ProfileEditNewState(
            resource = Resource.Loading,
            info = ProfileEditInfo(),
            isEditSaveDialogVisible = false,
            isRemoveAccountDialogVisible = false
        )
    }
}
