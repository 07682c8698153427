// Stand-in for the Facebook SDK's core types (com.facebook: AccessToken, CallbackManager, FacebookCallback and its
// exceptions): there is no Facebook account here; the token comes from the login stand-in (com.facebook.login).
package com.facebook

import android.content.Intent

class AccessToken(val token: String, val userId: String) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken() = current

        @JvmStatic
        fun setCurrentAccessToken(token: AccessToken?) { current = token }
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookAuthorizationException(message: String?) : FacebookException(message)

/** Hands an activity result to the callbacks registered for its request code. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                val callback = callbacks[requestCode] ?: return false
                callback(resultCode, data)
                return true
            }
        }.also { managers[it] = it.callbacks }

        internal val managers = java.util.WeakHashMap<CallbackManager, HashMap<Int, (Int, Intent?) -> Unit>>()
    }
}
