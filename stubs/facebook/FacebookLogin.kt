// Stand-in for Facebook Login and Share (com.facebook.login.LoginManager, LoginResult; com.facebook.share): the
// login dialog answers with the token the run chooses (LoginManager.chooseToken) or a cancel; the driver hands
// LoginManager.chooserResult() back to the activity that launched the login. Sharing opens Facebook's web sharer.
package com.facebook.login

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {

    fun createLogInActivityResultContract(callbackManager: CallbackManager?) =
        object : ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            override fun createIntent(context: Context, input: Collection<String>) = loginIntent(input)
            override fun parseResult(resultCode: Int, intent: Intent?) =
                CallbackManager.ActivityResultParameters(REQUEST_CODE, resultCode, intent)
        }

    fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>?): Boolean {
        val token = data?.getStringExtra("access_token")
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback?.onCancel()
            return true
        }
        val accessToken = AccessToken(token, data.getStringExtra("user_id").orEmpty())
        AccessToken.setCurrentAccessToken(accessToken)
        callback?.onSuccess(LoginResult(accessToken, data.getStringArrayListExtra("permissions").orEmpty().toSet()))
        return true
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        CallbackManager.Factory.managers[callbackManager]?.put(REQUEST_CODE) { code, data -> onActivityResult(code, data, callback) }
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) =
        activity.startActivityForResult(loginIntent(permissions), REQUEST_CODE)

    fun logOut() = AccessToken.setCurrentAccessToken(null)

    private fun loginIntent(permissions: Collection<String>) =
        Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", ArrayList(permissions))

    companion object {
        const val ACTION_LOGIN = "com.facebook.LOGIN"
        private const val REQUEST_CODE = 64206
        private val instance = LoginManager()
        private var chosen: Pair<String, String>? = null

        @JvmStatic
        fun getInstance() = instance

        /** The login will answer with this access token for this Facebook user id. */
        @JvmStatic
        fun chooseToken(token: String, userId: String) { chosen = token to userId }

        /** The login will be cancelled. */
        @JvmStatic
        fun chooseCancel() { chosen = null }

        /** What the login returns to the activity that launched it, granting the permissions it asked for. */
        @JvmStatic
        fun chooserResult(request: Intent): Instrumentation.ActivityResult = chosen?.let { (token, user) ->
            Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("access_token", token).putExtra("user_id", user)
                .putStringArrayListExtra("permissions", request.getStringArrayListExtra("permissions")))
        } ?: Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null)
    }
}
