// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin of play-services-auth): there is no Google
// account here, so the account picker answers with the account the run chooses (GoogleSignIn.chooseAccount) or a
// cancel; the driver hands GoogleSignIn.chooserResult() back to the activity that launched the sign-in intent.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val email: String?, val idToken: String?)

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestsEmail: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var clientId = options.serverClientId
        private var email = options.requestsEmail
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(clientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra(GoogleSignIn.EXTRA_CLIENT_ID, options.serverClientId)

    fun signOut(): Task<Void?> {
        GoogleSignIn.lastAccount = null
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_CLIENT_ID = "client_id"
    private const val SIGN_IN_CANCELLED = 12501
    internal var lastAccount: GoogleSignInAccount? = null
    private var chosen: GoogleSignInAccount? = null

    /** The account the picker will answer with (an e-mail and the ID token the app sends on). */
    @JvmStatic
    fun chooseAccount(email: String, idToken: String) { chosen = GoogleSignInAccount(email, idToken) }

    /** The picker will be cancelled. */
    @JvmStatic
    fun chooseCancel() { chosen = null }

    /** What the picker returns to the activity that started the sign-in intent. */
    @JvmStatic
    fun chooserResult(): Instrumentation.ActivityResult = chosen?.let {
        Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("email", it.email).putExtra("id_token", it.idToken))
    } ?: Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null)

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context) = lastAccount

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra("id_token")
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        return Tasks.forResult(GoogleSignInAccount(data.getStringExtra("email"), token).also { lastAccount = it })
    }
}
