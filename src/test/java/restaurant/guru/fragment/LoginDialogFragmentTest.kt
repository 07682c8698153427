/*
 * Drives the old login dialog inside WishlistActivity against the OldLayer server, once for each
 * way of signing in plus once with a rejected password. open shows the dialog and waits for it.
 * signIn fills the fields, clicks the given button, lets the test answer any picker the click
 * started, then waits until the dialog is gone and a profile is stored. The Google and Facebook
 * tests preselect an account or token before the click, and sign out or log out in finally whether
 * or not the assertions pass.
 */
package restaurant.guru.fragment

import android.app.Instrumentation
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.R
import restaurant.guru.activity.OldLayer
import restaurant.guru.activity.WishlistActivity
import restaurant.guru.util.StoredData

/** The old login dialog over an old screen opened by intent: each way in signs in through the old protocol. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogFragmentTest {

    private fun open(old: OldLayer): Pair<WishlistActivity, LoginDialogFragment> {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take the dialog at once.
        val activity = Robolectric.buildActivity(WishlistActivity::class.java, Intent(old.app, WishlistActivity::class.java)).setup().get()
        LoginDialogFragment.showDialog(activity.supportFragmentManager)
        lateinit var dialog: LoginDialogFragment
        // The fragment is looked up by the tag login_dialog and counts only once its dialog
        // exists, because the tests read their views from that dialog's window.
        old.waitUntil("the login dialog") {
            (activity.supportFragmentManager.findFragmentByTag("login_dialog") as LoginDialogFragment?)?.takeIf { it.dialog != null }?.also { dialog = it } != null
        }
        return activity to dialog
    }

    /**
     * press is a view id in the dialog. fill runs before the click and answer runs after it; both
     * default to doing nothing for flows that need neither.
     */
    private fun signIn(old: OldLayer, press: Int, answer: (WishlistActivity) -> Unit = {}, fill: (View) -> Unit = {}) {
        val (activity, dialog) = open(old)
        val root = dialog.dialog!!.window!!.decorView
        fill(root)
        root.findViewById<View>(press)!!.performClick()
        answer(activity)
        // Waits for both the dialog's removal and a profile in StoredData, so the assertions after
        // signIn read a finished sign-in.
        old.waitUntil("the dialog to close once signed in") { !dialog.isAdded && StoredData.get(old.app).userProfile != null }
    }

    /** Hands what the sign-in picker answers to the activity that opened it, as the phone would. */
    private fun WishlistActivity.answer(action: String, result: (Intent) -> Instrumentation.ActivityResult) {
        val shadow = shadowOf(this)
        // Drains started activities until one with the expected action appears. first throws if
        // the sequence ends on null without finding it.
        val request = generateSequence { shadow.nextStartedActivityForResult }.first { it.intent.action == action }
        val answer = result(request.intent)
        // Delivers the built result code and data back to the activity for that request's intent.
        shadow.receiveResult(request.intent, answer.resultCode, answer.resultData)
    }

    @Test
    fun signsInWithEmailAndPassword() = OldLayer().use { old ->
        val anna = old.server.data.users.first()
        signIn(old, R.id.log_in_button) { root ->
            root.findViewById<TextInputLayout>(R.id.email_input_layout)!!.editText!!.setText(anna.email)
            root.findViewById<TextInputLayout>(R.id.current_input_layout)!!.editText!!.setText("anna-pass")
        }
        assertEquals(anna.id, StoredData.get(old.app).userId)
    }

    // A wrong password keeps the dialog open with the server's reason on its error line.
    @Test
    fun wrongPasswordShowsTheReason() = OldLayer().use { old ->
        val root = open(old).second.dialog!!.window!!.decorView
        root.findViewById<TextInputLayout>(R.id.email_input_layout)!!.editText!!.setText("anna@example.org")
        root.findViewById<TextInputLayout>(R.id.current_input_layout)!!.editText!!.setText("wrong-pass")
        root.findViewById<View>(R.id.log_in_button)!!.performClick()
        val error = root.findViewById<TextView>(R.id.error_message)!!
        // The reply reaches the view after the click returns, so the error is read only once it is
        // visible and non-empty.
        old.waitUntil("the error line") { error.visibility == View.VISIBLE && error.text.isNotEmpty() }
        assertEquals("Wrong e-mail or password", error.text.toString())
        // A failed attempt must leave no stored profile.
        assertNull(StoredData.get(old.app).userProfile)
    }

    @Test
    fun signsInWithGoogle() = OldLayer().use { old ->
        GoogleSignIn.chooseAccount("gina@example.org", "google-token-1")
        try {
            // The picker answer is passed positionally as answer, leaving fill empty because
            // nothing is typed.
            signIn(old, R.id.log_in_google, { it.answer(GoogleSignIn.ACTION_SIGN_IN) { GoogleSignIn.chooserResult() } })
            assertEquals("Google user", StoredData.get(old.app).userProfile.name)
        } finally {
            // Runs even when an assertion fails, signing the Google client out again.
            GoogleSignIn.getClient(old.app, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut()
        }
    }

    @Test
    fun signsInWithFacebook() = OldLayer().use { old ->
        LoginManager.chooseToken("facebook-token-1", "fb-1")
        try {
            // Unlike Google's, the Facebook result is built from the request intent r.
            signIn(old, R.id.log_in_facebook, { it.answer(LoginManager.ACTION_LOGIN) { r -> LoginManager.chooserResult(r) } })
            assertEquals("Facebook user", StoredData.get(old.app).userProfile.name)
        } finally {
            // Runs even when an assertion fails, logging the Facebook session out again.
            LoginManager.getInstance().logOut()
        }
    }
}
