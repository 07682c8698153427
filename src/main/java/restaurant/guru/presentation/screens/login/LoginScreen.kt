/*
 * Defines the login screen as a single Voyager screen object that draws one of three forms (sign
 * in, password recovery, sign up) from the store's state and sends user input back to that store.
 * Google and Facebook sign-in run through activity-result launchers registered in Compose. Each
 * social button first sets the store's progress to Loading and then starts a launcher. The
 * launcher's result handler passes the account or token to the store, or resets progress when the
 * user cancels or sign-in fails. Two dialogs sit on top of the content: one after registration and
 * one for sign-up errors. The object is also Parcelable, and unparceling returns the same
 * singleton.
 */
package restaurant.guru.presentation.screens.login

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.white
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cafe.adriel.voyager.hilt.getViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.login.password_recovery.PasswordRecoveryWidget
import restaurant.guru.presentation.screens.login.sign_in.SignInWidget
import restaurant.guru.presentation.screens.login.sign_up.SignUnWidget
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.utils.social_auth.GoogleAuth
import timber.log.Timber

/**
 * A Kotlin object, so there is one screen instance and one pair of launcher fields for the whole
 * process.
 */
object LoginScreen : BaseScreen<LoginStoreState, LoginStore>(), Parcelable {
    override val key: String = "Login"
    /**
     * Runs inside composition and resolves the LoginStore through Voyager's Hilt getViewModel.
     */
    override val storeFactory: @Composable () -> LoginStore = { getViewModel<LoginStore>() }

    /**
     * Set again on every Compose pass. The click lambdas in ResourceBody read it when a click
     * happens, not when they are built. A launch before Compose has run once would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var facebookLauncher: ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters>

    /**
     * Same lifecycle as facebookLauncher: assigned in Compose and read only from the Google click
     * handlers.
     */
    private lateinit var googleLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>

    @Composable
    override fun Compose() {
        val context = LocalContext.current

        // remember keeps one Google client and one CallbackManager across recompositions, so the
        // Facebook contract below stays tied to the same manager.
        val googleSignInClient = remember { GoogleAuth(context).googleSignInClient }
        val callbackManager = remember { CallbackManager.Factory.create() }

        // Set on every composition, so the bottom tabs stay visible while this screen is shown.
        isBottomTabVisible.value = true

        // The contract is built from callbackManager. The raw activity result is then handed to
        // LoginManager.onActivityResult, which calls exactly one method of the anonymous callback.
        facebookLauncher =
            rememberLauncherForActivityResult(
                contract = LoginManager.getInstance()
                    .createLogInActivityResultContract(callbackManager),
                onResult = remember {
                    { activityResult ->
                        LoginManager.getInstance().onActivityResult(
                            activityResult.resultCode,
                            activityResult.data,
                            object : FacebookCallback<LoginResult> {
                                override fun onSuccess(loginResult: LoginResult) {
                                    // Only the access token is passed on. This handler does not
                                    // reset the Loading state that the click set.
                                    store.facebookResult(loginResult.accessToken)
                                }

                                override fun onCancel() {
                                    // A cancelled login moves progress from Loading back to
                                    // Loaded, so the form becomes usable again.
                                    store.progressState(Resource.Loaded(Unit))
                                }

                                override fun onError(error: FacebookException) {
                                    // The SDK error becomes an AppException that keeps the
                                    // original cause. A null message becomes an empty string
                                    // before it is wrapped as an ApiError.
                                    store.progressState(
                                        Resource.Error(
                                            AppException(
                                                AppError.ApiError.of(error.message ?: ""),
                                                error
                                            )
                                        )
                                    )
                                    // For an authorization failure while a token is still cached,
                                    // logOut drops that token, so the next attempt does not start
                                    // from the rejected session.
                                    if (error is FacebookAuthorizationException) {
                                        AccessToken.getCurrentAccessToken()?.let {
                                            LoginManager.getInstance().logOut()
                                        }
                                    }
                                }
                            })
                    }
                }
            )

        // The generic StartActivityForResult contract is used because the input is the client's
        // ready-made sign-in Intent.
        googleLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember {
                { result ->
                    try {
                        // getResult rethrows any failed or cancelled sign-in as ApiException, so
                        // only a real account reaches googleResult.
                        val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                            .getResult(ApiException::class.java)
                        store.googleResult(account)
                    } catch (ex: ApiException) {
                        Timber.e(ex)
                        // After a failure, progress is reset from Loading to Loaded, the same as a
                        // Facebook cancel.
                        store.progressState(Resource.Loaded(Unit))
                    }
                }
            }
        )

        // The body is drawn from state.content. The retry action is routed to onCloseErrorClick,
        // which closes the error.
        ResourceContentV2(
            resource = state.content,
            true,
            content = { ResourceBody(googleSignInClient) },
            onRepeat = remember { { store.onCloseErrorClick() } }
        )

        // Pressing back or tapping outside (DialogProperties dismisses on outside click by
        // default) calls store.onDialogDismiss. Turning off the platform width lets the 30dp
        // padding on the full-width Column set the card's width.
        if (state.isDialog) {
            val onDialogDismiss = remember { { store.onDialogDismiss() } }
            Dialog(
                properties = DialogProperties(dismissOnBackPress = true, usePlatformDefaultWidth = false),
                onDismissRequest = onDialogDismiss
            ) {
                // What registration asks next: confirm the address from the e-mail, then sign in.
                Column(
                    Modifier.fillMaxWidth().padding(MaterialTheme.dimens.dp30)
                        .background(white, MaterialTheme.shapes.small).padding(MaterialTheme.dimens.dp16)
                ) {
                    Text(stringResource(R.string.login_sign_up_finish_title), style = typography.titleAkrobatH4, color = darkGrey)
                    Text(stringResource(R.string.login_sign_up_finish_help), style = typography.bodyLnormalRoboto, color = darkGrey)
                }
            }
        }

        // isVisible is passed as true because this block is composed only while the store flag is
        // set. Closing the dialog clears the flag through closeSignUpDialog.
        if (state.isSignUpErrorDialogVisible) {
            IosDialog(
                message = state.signUpErrorDialogMessage,
                isVisible = true,
                onClose = store::closeSignUpDialog
            )
        }
    }

    @Composable
    private fun BoxScope.ResourceBody(googleSignInClient: GoogleSignInClient) {
        // The store switches screenState through onChangeClick. Email, password and the visibility
        // flags are shared state, so a value typed on one form shows up on the next.
        when (state.screenState) {
            LoginScreenState.SignIn -> SignInWidget(
                message = state.error,
                passwordVisible = state.isPasswordVisible,
                showFacebook = state.isFacebookAvailable,
                showGoogle = state.isGoogleAvailable,
                email = state.email,
                password = state.password,
                showEmailError = state.isEmptyEmailError,
                showPasswordError = state.isEmptyPasswordError,
                onEmailChange = remember { { store.onEmailChange(it) } },
                onPasswordChange = remember { { store.onPasswordChange(it) } },
                onSignInClick = remember { { store.onSignInClick() } },
                onSignUpClick = remember { { store.onChangeClick(LoginScreenState.SignUn) } },
                onPasswordRecoveryClick = remember { { store.onChangeClick(LoginScreenState.PasswordRecovery) } },
                onPasswordHideShowClick = remember { { store.onPasswordHideShowClick() } },
                onGoogleClick = remember(googleSignInClient) {
                    {
                        // Loading is set before the launch so progress shows while the external
                        // activity is open. remember is keyed on the client, so this lambda always
                        // launches the current client's intent.
                        store.progressState(Resource.Loading)
                        googleLauncher.launch(googleSignInClient.signInIntent)
                    }
                },
                onFacebookClick = remember { {
                    store.progressState(Resource.Loading)
                    // Only these two permissions are requested. The result comes back through the
                    // handler registered in Compose.
                    facebookLauncher.launch(listOf("public_profile", "email"))
                } },
                onSystemBackClick = remember { { store.onSystemBackFromSugIn() } }
            )

            // Closing recovery returns to SignIn. The email field is the same state the sign-in
            // form uses.
            LoginScreenState.PasswordRecovery -> PasswordRecoveryWidget(
                email = state.email,
                error = state.recoveryError,
                showError = state.recoveryEmailInvalidVisible,
                onEmailChange = remember { { store.onEmailChange(it) } },
                onPasswordRecoveryClick = remember { { store.onPasswordRecoveryClick() } },
                onCloseClick = remember { { store.onChangeClick(LoginScreenState.SignIn) } },
            )

            // The social buttons here use the same launchers as the sign-in form, so their results
            // take the same store paths.
            LoginScreenState.SignUn -> SignUnWidget(
                isPasswordVisible = state.isPasswordVisible,
                isRepeatPasswordVisible = state.isRepeatPasswordVisible,
                isFacebookEnabled = state.isFacebookAvailable,
                isGoogleEnabled = state.isGoogleAvailable,
                isEmailInvalid = state.isEmailInvalid,
                name = state.name,
                email = state.email,
                password = state.password,
                repeatPassword = state.repeatPassword,
                signUpButtonState = state.signUpButtonState,
                onNameChange = remember { { store.onNameChange(it) } },
                onEmailChange = remember { { store.onEmailChange(it) } },
                onPasswordChange = remember { { store.onPasswordChange(it) } },
                onRepeatPasswordChange = remember { { store.onRepeatPasswordChange(it) } },
                onPasswordHideShowClick = remember { { store.onPasswordHideShowClick() } },
                onRepeatPasswordHideShowClick = remember { { store.onRepeatPasswordHideShowClick() } },
                onSignInClick = remember { { store.onChangeClick(LoginScreenState.SignIn) } },
                onSignUpClick = remember { { store.onSignUpClick() } },
                onGoogleClick = remember(googleSignInClient) {
                    {
                        store.progressState(Resource.Loading)
                        googleLauncher.launch(googleSignInClient.signInIntent)
                    }
                },
                onFacebookClick = remember { {
                    // Same sequence as on the sign-in form: mark Loading, then launch with the
                    // same two permissions.
                    store.progressState(Resource.Loading)
                    facebookLauncher.launch(listOf("public_profile", "email"))
                } },
                onBackClick = remember { { store.onChangeClick(LoginScreenState.SignIn) } }
            )
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoginScreen> = object : Parcelable.Creator<LoginScreen> {
        override fun createFromParcel(parcel: Parcel): LoginScreen {
            // Reads back the one marker int that writeToParcel wrote, so the parcel's read
            // position stays in step, and then returns the singleton rather than building a new
            // object.
            parcel.readInt()
            return LoginScreen
        }

        override fun newArray(size: Int): Array<LoginScreen?> {
            // Gives a null-filled array of the requested size. A size of 0 gives an empty array.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The singleton has no state to save, so one placeholder int is the whole payload.
        parcel.writeInt(1)
    }
}
