/*
 * Drives the login, sign-up, password-recovery and social sign-in screens as an Orbit-style store,
 * turning UI callbacks into intents that update LoginStoreState. Text-change handlers read the
 * current state synchronously and then launch intents, so each decision uses the state as it was
 * at call time. Network calls from AuthInteractor go through loadAsResource, whose reducer maps
 * the Loading, Loaded and Error resources onto content, error fields, screen switches or
 * navigation. One shared flow carries the recovery e-mail text so it is re-checked on every edit,
 * and Google sign-in errors also sign out of the Google client.
 */
package restaurant.guru.presentation.screens.login

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.common.GoogleServiceChecker
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.login.models.SocialVariant
import restaurant.guru.presentation.screens.tabs.shared.PopTab
import restaurant.guru.presentation.uiMessage
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.AccountDataFormatValidator
import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.showToast
import restaurant.guru.utils.social_auth.GoogleAuth
import timber.log.Timber

class LoginStore @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val googleServiceChecker: GoogleServiceChecker,
    private val application: Application,
    @ApplicationContext private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val googleAuth: GoogleAuth
) : BaseStore<LoginStoreState>() {

    companion object {
        private val emailRegex = """^[\w-\.]+@([\w-]+\.)+[\w-]{2,4}$""".toRegex()
        /**
         * The SOME_ERROR and SOME_THAT texts are compared with server messages and swapped for
         * their "_2" counterparts, so they must equal the server wording character for character.
         */
        private const val SOME_ERROR = "E-mail адрес уже существует"
        private const val SOME_ERROR_2 = "E-mail адресс уже существует. Попробуйте авторизоваться."
        private const val SOME_THAT = "Адрес электронной почты не подтвержден"
        private const val SOME_THAT_2 =
            "Акаунт не подтвержден, пожалуйста пройдите по ссылке из письма и попробуйте снова."
    }

    /**
     * A StateFlow emits its current value to a new collector and drops a value equal to the last
     * one, so collection begins by checking the initial text, and retyping identical text triggers
     * no extra check.
     */
    private val recoveryEmailTextFlow = MutableStateFlow("")

    /**
     * Sets up three independent things: the social-button availability flags, a long-lived
     * password-reset subscription, and live validation of the recovery e-mail.
     */
    init {
        intent {
            reduce {
                state.copy(
                    isFacebookAvailable = authInteractor.isFacebookAvailable(),
                    isGoogleAvailable = googleServiceChecker.isGmsAvailable()
                )
            }
        }

        intent {
            // collectLatest cancels work still in progress for an older value when a newer reset
            // event arrives, and the collector is given this intent's scope so it can change
            // state.
            authInteractor.subscribeOnPasswordReset().collectLatest(passwordResetCollector(this@intent))
        }

        // Re-validate the password recovery e-mail on every change
        recoveryEmailTextFlow.onEach {
            checkEmailIsValid(it)
        }.launchIn(viewModelScope)
    }

    override val initialState: LoginStoreState
        get() = LoginStoreState.INITIAL

    /**
     * Posts the event directly rather than through an intent, with no state change.
     */
    fun onSystemBackFromSugIn() {
        postSharedEvent(PopTab())
    }

    fun onBackClick() = intent { navigateUp() }

    fun onChangeClick(screenState: LoginScreenState) = intent {
        changeScreenState(screenState)
    }

    fun onEmailChange(text: TextFieldValue) {
        if (state.screenState is LoginScreenState.SignIn && text.text.isNotBlank()) {
            intent { emailReset() }
        }
        // Only the recovery screen feeds the flow; on other screens the text reaches state but is
        // not validated here.
        if (state.screenState is LoginScreenState.PasswordRecovery) recoveryEmailTextFlow.value = text.text
        val isInvalidEmail = if (state.screenState is LoginScreenState.SignUn && state.isEmailInvalid) {
            !text.text.matches(emailRegex)
        } else {
            state.isEmailInvalid
        }
        intent {
            emailChange(
                text = text,
                checkEmailError = isInvalidEmail
            )
        }
    }

    fun onPasswordChange(text: TextFieldValue) {
        if (state.screenState is LoginScreenState.SignIn && text.text.isNotBlank()) {
            intent { passwordReset() }
        }
        intent { passwordChange(text) }
    }

    /**
     * The explicit this is the intent's receiver, so the call resolves to a function on that
     * receiver rather than recursing into this store method; the same holds for the other
     * this-prefixed calls below.
     */
    fun onRepeatPasswordChange(text: TextFieldValue) = intent {
        this.onRepeatPasswordChange(text)
    }

    fun onNameChange(text: TextFieldValue) = intent {
        nameChange(text)
    }

    fun onPasswordHideShowClick() = intent {
        passwordHideShowClick()
    }

    fun onRepeatPasswordHideShowClick() = intent {
        this.onRepeatPasswordHideShowClick()
    }

    fun onDialogDismiss() { intent {
        dialogDismiss()
    } }

    /**
     * Passing true makes the validity flag update even if it was not shown before, so an invalid
     * address shows its error on the first click and no request is made.
     */
    fun onPasswordRecoveryClick() {
        val isEmailValid = checkEmailIsValid(state.email.text, true)
        if (!isEmailValid) return
        intent {
            val flow = authInteractor.reset(email = state.email.text, password = null)
            loadAsResource(
                flow,
                dataMapper = { },
                stateReducer = { _, resource ->
                    when (resource) {
                        is Resource.Loaded -> {
                            // Success returns to the sign-in screen and clears the recovery error
                            // and its visibility flag.
                            state.copy(
                                content = Resource.Loaded(Unit),
                                screenState = LoginScreenState.SignIn,
                                recoveryError = "",
                                recoveryEmailInvalidVisible = false
                            )
                        }
                        is Resource.Error -> {
                            // content becomes Loaded(Unit) so the progress state ends while the
                            // error message and invalid flag are shown.
                            state.copy(
                                content = Resource.Loaded(Unit),
                                recoveryError = resource.error.uiMessage(application.resources),
                                recoveryEmailInvalidVisible = true
                            )
                        }
                        is Resource.Loading -> {
                            state.copy(content = resource)
                        }
                    }
                }
            )
        }
    }

    fun onSignInClick() {
        // Returns false when either field is blank; the field-validation intent is launched in
        // both cases.
        val isValidField = checkSignInValidField()
        if (!isValidField) return
        intent {
            val flow = authInteractor.login(email = state.email.text, password = state.password.text)
            loadAsResource(
                flow,
                dataMapper = { },
                stateReducer = { _, resource ->
                    when (resource) {
                        is Resource.Loaded -> {
                            // Navigation runs as its own intent launched from inside the reducer,
                            // and the reducer still returns the updated state.
                            this@LoginStore.openProfile()
                            state.copy(content = Resource.Loaded(Unit))
                        }
                        is Resource.Error -> {
                            state.copy(
                                content = Resource.Loaded(Unit),
                                error = resource.error.uiMessage(application.resources)
                                    .let {
                                        // Only the exact message SOME_THAT is replaced by
                                        // SOME_THAT_2; any other message is recomputed from
                                        // resources unchanged.
                                        if (it.contentEquals(SOME_THAT)) SOME_THAT_2
                                        else resource.error.uiMessage(application.resources)
                                    }
                            )
                        }
                        is Resource.Loading -> {
                            state.copy(content = resource)
                        }
                    }
                }
            )
        }
    }

    private fun onSignInSocial(token: String, social: SocialVariant) {
        intent {
            // The provider string sent to the server comes from the variant's socialName.
            val flow = authInteractor.socialAuth(socialToken = token, provider = social.socialName)
            loadAsResource(
                flow,
                dataMapper = { },
                stateReducer = { _, resource ->
                    when (resource) {
                        is Resource.Loaded -> {
                            this@LoginStore.openProfile()
                            state.copy(content = Resource.Loaded(Unit))
                        }
                        is Resource.Error -> {
                            // Signing out of the Google client means a retry starts a new Google
                            // sign-in instead of reusing the account that just failed.
                            if (social == SocialVariant.Google) removePrevGoogleCredential()
                            Timber.e(resource.error)
                            // Unlike the other flows, the error itself is kept as content
                            // instead of becoming Loaded(Unit).
                            state.copy(content = resource)
                        }
                        is Resource.Loading -> {
                            state.copy(content = resource)
                        }
                    }
                }
            )
        }
    }

    fun onSignUpClick() {
        val isEmailValid = state.email.text.matches(emailRegex)
        val isPassValid = state.password.text.contentEquals(state.repeatPassword.text)

        if (state.name.text.isBlank()) {
            showToast(context, resourceProvider.getString(R.string.error_message_empty_name))
            return
        }

        if (!isEmailValid) {
            intent { reduce { state.copy(isEmailInvalid = true) } }
            return
        }
        if (state.password.text.isBlank()) {
            showToast(context, resourceProvider.getString(R.string.error_message_empty_passwords))
            return
        }
        if (!isPassValid) {
            showToast(context, resourceProvider.getString(R.string.error_message_compare_passwords))
            return
        }
        signUp()
    }

    fun facebookResult(accessToken: AccessToken) {
        onSignInSocial(accessToken.token, SocialVariant.Facebook)
    }

    fun googleResult(accessToken: GoogleSignInAccount?) {
        // A missing account or ID token only ends the progress state, and no auth call is made.
        if (accessToken?.idToken != null) {
            onSignInSocial(accessToken.idToken!!, SocialVariant.Google)
        } else progressState(Resource.Loaded(Unit))
    }

    /**
     * Lets the UI set progress itself, such as around an external sign-in window.
     */
    fun progressState(progress: Resource<Unit>) {
        intent {
            this.progressState(progress)
        }
    }

    fun onCloseErrorClick() {
        intent { closeErrorClick() }
    }

    private fun signUp() = intent {
        val flow = authInteractor.register(
            name = state.name.text,
            email = state.email.text,
            password = state.password.text
        )
        loadAsResource(
            flow,
            dataMapper = { },
            stateReducer = { _, resource ->
                when (resource) {
                    is Resource.Loaded -> {
                        // Success sets isDialog instead of navigating; the dialog is closed
                        // through closeSignUpDialog.
                        state.copy(content = Resource.Loaded(Unit), isDialog = true)
                    }
                    is Resource.Error -> {
                        state.copy(
                            content = Resource.Loaded(Unit),
                            isSignUpErrorDialogVisible = true,
                            signUpErrorDialogMessage = resource.error.uiMessage(context.resources)
                                .let {
                                    // Only the exact message SOME_ERROR is replaced by
                                    // SOME_ERROR_2. Messages here come from the injected context's
                                    // resources, whereas the other flows use
                                    // application.resources.
                                    if (it.contentEquals(SOME_ERROR)) SOME_ERROR_2
                                    else resource.error.uiMessage(context.resources)
                                }
                        )
                    }
                    is Resource.Loading -> {
                        state.copy(content = resource)
                    }
                }
            }
        )
    }

    fun closeSignUpDialog() {
        intent {
            this.closeSignUpDialog()
        }
    }

    /**
     * The error text is always updated, but the validity flag changes only when asked or when it
     * is already visible, so after one recovery click every later edit updates it live. The result
     * is computed synchronously, so callers can rely on the return value before the intents apply
     * their changes.
     */
    internal fun checkEmailIsValid(value: String, isCanShowError: Boolean = false): Boolean {
        val isValid = AccountDataFormatValidator.isValidEmail(value)
        val emailError = if (isValid) ""
        else resourceProvider.getString(R.string.error_message_email_invalid)
        intent {
            setEmailError(errorMessage = emailError)
        }
        if (isCanShowError || state.recoveryEmailInvalidVisible) intent {
            setEmailValidity(isValidEmail = isValid)
        }
        return isValid
    }

    private fun checkSignInValidField(): Boolean {
        val isValid = state.email.text.isNotBlank() && state.password.text.isNotBlank()
        intent {
            validateSignInFields()
        }
        return isValid
    }

    private fun removePrevGoogleCredential() {
        // Called only after a failed Google social sign-in.
        googleAuth.googleSignInClient.signOut()
    }

    private fun openProfile() = intent { this.openProfile() }
}
