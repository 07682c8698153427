/*
 * Store behind a profile editing screen, built on Orbit MVI intents. On creation it subscribes to
 * the profile and fills the form state, keeping a copy of the loaded profile in lastProfileInfo.
 * checkChanges compares the form against that copy when the user goes back. Saving sends the form
 * fields to authInteractor.editProfile. Photo picking, permission results and account removal run
 * through the same intents, or through viewModelScope coroutines. Calls written as this.name(...)
 * inside intent resolve to same-named functions on the intent scope, not to these overrides, so
 * they do not recurse.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.error.AppException
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.mapper.profile.ProfileToProfileEditMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.searchCity.shared.OnCitySelectedEvent
import restaurant.guru.presentation.screens.tab_profile.editNew.models.ProfileEditInfo
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.SharedEvent

class ProfileEditNewStore @Inject constructor(
    val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val profileToProfileEditMapper: ProfileToProfileEditMapper,
) : BaseStore<ProfileEditNewState>(),
    ProfileEditNewIntent {

    companion object {
        const val MAX_ABOUT_ME_SIZE = 160
    }

    /**
     * Baseline for unsaved-change detection, set on every Loaded emission and null until the first
     * one.
     */
    private var lastProfileInfo: ProfileEditInfo? = null

    init {

        intent {
            // Each profile emission is mapped to ProfileEditInfo. Loading and Error keep the
            // current state, so a form that is already shown stays as it is.
            loadAsResource(
                profileInteractor.subscribeOnProfileState(),
                { profile ->
                    profileToProfileEditMapper(profile)
                },
                { _, resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            state
                        }

                        is Resource.Error -> {
                            state
                        }

                        is Resource.Loaded -> {
                            // A later Loaded emission replaces both the baseline and the form
                            // info, which discards any edits in progress.
                            lastProfileInfo = resource.data
                            state.copy(
                                resource = Resource.Loaded(Unit),
                                info = resource.data
                            )
                        }
                    }
                }
            )
        }
    }

    override val initialState: ProfileEditNewState
        get() = ProfileEditNewState.INITIAL

    override fun onBackClick() {
        checkChanges()
    }

    override fun onFilePickedFromStorage(uri: Uri) {
        // The empty handler swallows any failure of the photo update, and the state does not
        // change whether it succeeds or fails.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            authInteractor.updateUserPhoto(uri.toString())
        }
    }

    override fun onPermissionResult(result: Map<String, Boolean>) {
        // An empty result map triggers neither the file picker nor the toast.
        if (result.values.isEmpty()) return
        // Every requested permission must be granted. A single denial shows the denied toast
        // instead of opening the picker.
        if (result.values.all { it }) {
            intent { openFilePickerEffect() }
        } else {
            intent { permissionDeniedToast() }
        }
    }

    override fun onCloseEditSaveSuccess() {
        intent {
            this.onCloseEditSaveSuccess()
        }
    }

    override fun onApplyNotSave() {
        // The dialog flag is written directly rather than inside an intent, so the dialog hides at
        // once, before the queued intent runs.
        state.isNotSaveDialogVisible.value = false
        intent { this.onApplyNotSave() }
    }

    override fun onSaveChangesClick() {
        state.isNotSaveDialogVisible.value = false
        onSaveClick()
    }

    override fun onNameChange(value: TextFieldValue) {
        intent { onNameChangeReduce(value) }
    }

    override fun onSearchCityClick() {
        intent { navigateToSearchCity() }
    }

    override fun onEmailClick() {
        intent { this.onEmailClick() }
    }

    override fun onWebSiteChanged(value: TextFieldValue) {
        intent { onWebSiteChangeReduce(value) }
    }

    override fun onAboutChanged(value: TextFieldValue) {
        intent { this.onAboutChanged(value) }
    }

    override fun onPickPhotoClick() {
        intent { onPermissionRequestEffect() }
    }

    override fun onSaveClick() {
        intent {
            // Loading is set before the request, so the screen shows progress while editProfile
            // runs.
            reduce { state.copy(resource = Resource.Loading) }

            runCatching {
                authInteractor.editProfile(
                    state.info.email,
                    state.info.nameTextFieldValue.text,
                    state.info.cityId,
                    state.info.webSite.text,
                    state.info.aboutMe.text,
                    state.info.password,
                )
            }.onFailure { throwable ->
                reduce {
                    // Only an AppException is shown as an error. Any other throwable is dropped,
                    // and the screen returns to Loaded without the success dialog.
                    if (throwable is AppException) {
                        state.copy(
                            resource = Resource.Error(
                                throwable
                            )
                        )
                    } else {
                        state.copy(resource = Resource.Loaded(Unit))
                    }
                }
            }.onSuccess {
                // On success the save dialog is raised, and onCloseEditSaveSuccess later handles
                // its dismissal.
                reduce {
                    state.copy(
                        resource = Resource.Loaded(Unit),
                        isEditSaveDialogVisible = true
                    )
                }
            }
        }
    }

    override fun obtainSharedEvent(event: SharedEvent) {
        // Only city selections are handled here. Every other shared event goes to BaseStore.
        if (event is OnCitySelectedEvent) {
            intent { this.obtainSharedEvent(event) }
        } else {
            super.obtainSharedEvent(event)
        }
    }

    override fun onRemoveAccountClick() {
        intent {
            removeAccountReduce()
        }
    }

    override fun dismissRemoveAccountDialog() {
        intent {
            this.dismissRemoveAccountDialog()
        }
    }

    override fun removeAccount() {
        // Only an AppException reaches the state as an error. Other exceptions end the coroutine
        // with no visible change.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            if (throwable is AppException) {
                intent { reduce { state.copy(resource = Resource.Error(throwable)) } }
            }
        }) {
            authInteractor.removeAccount()
            // Runs only if removeAccount returned; a thrown failure skips it.
            intent { removeAccountFlow(this@ProfileEditNewStore) }
        }
    }

    // Closes right away when nothing was edited, otherwise asks whether to discard the changes.
    private fun checkChanges() {
        // Without a loaded baseline there is nothing to compare, so a back press closes at once.
        if (lastProfileInfo == null) {
            intent { this.checkChanges() }
            return
        }
        // Name and email are trimmed and compared ignoring case. Website and about-me are trimmed
        // but compared case-sensitively. For example, a name "anna " against "Anna" counts as
        // unchanged, while a website "Site.com" against "site.com" counts as changed.
        val nameIsNotChanged = state.info.nameTextFieldValue.text.trim()
            .contentEquals(lastProfileInfo!!.nameTextFieldValue.text.trim(), true)
        val cityIsChanged =
            state.info.cityId != lastProfileInfo!!.cityId
        val emailIsChanged = !state.info.email.trim()
            .contentEquals(lastProfileInfo!!.email.trim(), true)
        val webSiteIsChanged =
            !state.info.webSite.text.trim().contentEquals(lastProfileInfo!!.webSite.text.trim())
        val aboutMeIsChanged =
            !state.info.aboutMe.text.trim().contentEquals(lastProfileInfo!!.aboutMe.text.trim())

        if (nameIsNotChanged && !cityIsChanged && !emailIsChanged && !webSiteIsChanged && !aboutMeIsChanged) {
            intent { this.checkChanges() }
        } else {
            // This opens the discard dialog. The user then picks onApplyNotSave or
            // onSaveChangesClick, and both of those hide the dialog first.
            state.isNotSaveDialogVisible.value = true
        }
    }
}
