package restaurant.guru.driver

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// One class a test: a second Device in the same JVM stays on the splash (surefire's device-tests run each class in a JVM).
// The jobs that go through a phone's services (map, location, Google/Facebook sign-in, Branch links), run from the
// app's start with the stand-ins in their place.
private fun home(device: Device) {
    device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
    device.step("wait Ristorante La Scala")
}

private fun openLogin(device: Device) {
    home(device)
    device.step("tap Tab profile")
    device.step("wait Login title")
}

/** Taps Google's (x 108 dp) or Facebook's (x 301) button, which carry only their logos, until its chooser is open
 *  (a tap is lost while the login's progress still covers the screen). */
private fun openChooser(device: Device, x: Int, action: String) {
    val end = System.currentTimeMillis() + 30_000
    while (shadowOf(device.activity).peekNextStartedActivityForResult()?.intent?.action != action) {
        check(System.currentTimeMillis() < end) { "no $action opens" }
        device.step("touch $x 160")
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsMapMarker {
    // The places list's map shows the places as markers; a tap on one brings its card into view.
    @Test
    fun mapMarkerTapOpensItsCard() {
        Device().use { device ->
            home(device)
            device.step("tap Home restaurants show all")
            device.step("wait 8 restaurants")
            device.step("touch 372 33") // the map button at the search bar's end
            device.step("wait Trattoria da Enzo")
            assertFalse(device.texts().contains("Osteria del Mare"))
            device.step("marker 1004")
            device.step("wait Osteria del Mare")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsNearMeWithFix {
    // With a fix the home feed is for the city there; with location allowed but no fix it falls back to the IP's city.
    @Test
    fun nearMeUsesTheFix() {
        Device().use { device ->
            device.step("location 45.4642 9.19")
            device.step("grant ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Top rated in Milan")
            device.step("wait Risotteria Milano")
            assertTrue(device.texts().toString(), "1.1 km" in device.texts()) // its card's distance from the fix
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsNearMeWithoutFix {
    @Test
    fun nearMeFallsBackWithoutAFix() {
        Device().use { device ->
            device.step("grant ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Top rated in Rome")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsGoogleSignIn {
    // A cancelled chooser keeps the login, whose button opens the chooser again; the account chosen then signs in.
    @Test
    fun googleSignInReachesTheProfile() = Device().use { device ->
        openLogin(device)
        openChooser(device, 108, GoogleSignIn.ACTION_SIGN_IN)
        device.step("google cancel")
        assertTrue(device.texts().contains("Login title"))
        openChooser(device, 108, GoogleSignIn.ACTION_SIGN_IN)
        device.step("google maria@gmail.com")
        device.step("wait Google user") // the name the server's soc_auth gives the new account
        assertFalse(device.texts().contains("Login title"))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsFacebookSignIn {
    @Test
    fun facebookSignInReachesTheProfile() = Device().use { device ->
        openLogin(device)
        openChooser(device, 301, LoginManager.ACTION_LOGIN)
        device.step("facebook fb-token-7 7")
        device.step("wait Facebook user") // the name the server's soc_auth gives the new account
        assertFalse(device.texts().contains("Login title"))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsSharedLink {
    // A shared restaurant link opened in the app resolves (Branch's parameters) to that restaurant's page.
    @Test
    fun sharedRestaurantLinkOpensTheRestaurant() {
        Device().use { device ->
            home(device)
            device.step("link restaurantguide://open?type=restaurant&id=1004")
            device.step("wait Via Appia Nuova 24, Rome")
            assertTrue(device.texts().contains("Osteria del Mare"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsColdStartLink {
    // A link that starts the app opens its restaurant, once: not again when the app comes back to the foreground.
    @Test
    fun linkThatStartsTheAppOpensTheRestaurantOnce() {
        Device(intent = Intent(Intent.ACTION_VIEW, Uri.parse("restaurantguide://open?type=restaurant&id=1004"))).use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Via Appia Nuova 24, Rome")
            device.step("back")
            device.step("wait Ristorante La Scala")
            device.controller.pause().stop().start().resume()
            device.settle()
            assertFalse(device.texts().contains("Via Appia Nuova 24, Rome"))
        }
    }
}
