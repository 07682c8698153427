package restaurant.guru.presentation.screens.login

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.driver.Device
import restaurant.guru.graph
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.places.AppGraph

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class LoginTest {

    // Sign-in job: e-mail and password from the Profile tab open the user's profile home with her counts.
    @Test
    fun signInOpensTheProfileWithItsCounts() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Ristorante La Scala")
            device.step("tap Tab profile")
            // the first tap on a newly shown screen does not reach it in the driver: a tap on the title first
            device.step("tap Login title")
            device.step("type Login field email=anna@example.org")
            device.step("type Login field password=anna-pass")
            device.step("tap Sig in")
            device.step("wait Anna Rossi")
            assertTrue(device.texts().containsAll(listOf("Rome", "Reviews", "17")))
            // An offer she keeps is still counted when she comes back from her favourites (the count refreshes on resume).
            runBlocking { graph<AuthInteractor>("authInteractorProvider").addPromotionToWishlist(501).first() }
            device.step("tap Profile favorite")
            device.step("back")
            val texts = device.texts()
            assertEquals(texts.toString(), "1", texts[texts.indexOf("Profile promo") + 1])
        }
    }

    // A wrong password is refused with the server's reason, which the sign-in screen shows in its error box.
    @Test
    fun wrongPasswordShowsTheReason() = AppGraph().use { app ->
        val login = app.store(LoginStore::class.java)
        login.onEmailChange(TextFieldValue("anna@example.org"))
        login.onPasswordChange(TextFieldValue("wrong-pass"))
        app.await { login.state.password.text == "wrong-pass" }
        login.onSignInClick()
        app.await { !login.state.error.isNullOrEmpty() }
        assertEquals("Wrong e-mail or password", login.state.error)
    }

    // Sign-up: once a bad e-mail is flagged, another bad one keeps the flag and a correct address clears it.
    @Test
    fun signUpEmailErrorFollowsTheTypedAddress() = AppGraph().use { app ->
        val login = app.store(LoginStore::class.java)
        login.onChangeClick(LoginScreenState.SignUn)
        login.onNameChange(TextFieldValue("Bea"))
        login.onEmailChange(TextFieldValue("bea@"))
        app.await { login.state.screenState == LoginScreenState.SignUn && login.state.email.text == "bea@" && login.state.name.text == "Bea" }
        login.onSignUpClick()
        app.await { login.state.isEmailInvalid }
        login.onEmailChange(TextFieldValue("bea@example"))
        app.await { login.state.email.text == "bea@example" }
        assertEquals(true, login.state.isEmailInvalid)
        login.onEmailChange(TextFieldValue("bea@example.org"))
        app.await { login.state.email.text == "bea@example.org" }
        assertEquals(false, login.state.isEmailInvalid)
    }
}
