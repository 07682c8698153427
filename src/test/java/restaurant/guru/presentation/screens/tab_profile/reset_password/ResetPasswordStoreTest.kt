/*
 * Drives the password-reset store against a local GuruServer. A recovery request through the app's
 * AuthInteractor makes the server keep a reset token for the user, and the test reads that token
 * from the server's data to build a ResetPasswordStore. The store gets mismatching passwords and
 * then matching ones. awaitState runs the main looper between checks, because the store's state
 * changes land there. A login with the new password must then succeed, which shows the reset
 * reached the server.
 */
package restaurant.guru.presentation.screens.tab_profile.reset_password

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.graph
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.resources.ResourceProviderImpl

/** The reset link's job over the app's own singletons (its Hilt graph) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordStoreTest {

    /**
     * Port 0 lets the server pick a free port. app.api.host is set as the test instance is built,
     * before the test body asks the graph for its interactor.
     */
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps this server's host out of later tests in the same JVM.
        System.clearProperty("app.api.host")
    }

    // Reset job: recovery sends the link's token; the reset screen with it sets the new password, which then signs in.
    @Test
    fun passwordSetFromTheResetLinkSignsIn() {
        val auth = graph<AuthInteractor>("authInteractorProvider")
        runBlocking { auth.reset(email = "anna@example.org", password = null).first() }
        // The !! fails the test at once if the recovery call left no token for that user.
        val token = server.data.users.first { it.email == "anna@example.org" }.resetToken!!

        val store = ResetPasswordStore(ResourceProviderImpl(app), auth, token, app)
        store.onPasswordChange(TextFieldValue("new-pass-1"))
        store.onRepeatPasswordChange(TextFieldValue("new-pass-2"))
        // Saving waits until both edits show in state, so the comparison runs on the
        // new-pass-1/new-pass-2 pair.
        awaitState { store.state.passwordField.text == "new-pass-1" && store.state.repeatPasswordField.text == "new-pass-2" }
        store.onSaveClick()
        awaitState { store.state.isNoComparePasswords }

        store.onRepeatPasswordChange(TextFieldValue("new-pass-1"))
        awaitState { !store.state.isNoComparePasswords }
        store.onSaveClick()
        awaitState { store.state.isSuccessDialogVisible }
        runBlocking { auth.login("anna@example.org", "new-pass-1").first() }
    }

    /**
     * Polls done for up to 5 seconds of wall time. Each round advances the main looper 10 ms so
     * posted work runs, then sleeps 5 ms so server threads can answer. The final assert reports a
     * timeout.
     */
    private fun awaitState(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("condition not reached", done())
    }
}
