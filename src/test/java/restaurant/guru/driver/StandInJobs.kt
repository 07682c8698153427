package restaurant.guru.driver

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// One class a test: a second Device in the same JVM stays on the splash (surefire's device-tests run each class in a JVM).
// The jobs that go through a phone's services (map, location, Google/Facebook sign-in, Branch links), run from the
// app's start with the stand-ins in their place.
private fun home(device: Device) {
    device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
    device.step("wait Ristorante La Scala")
}

private fun signIn(device: Device, button: String, answer: String) {
    home(device)
    device.step("tap Tab profile")
    device.step("wait Login title")
    device.step("touch $button 160") // Google's and Facebook's buttons carry only their logos
    device.step(answer)
    repeat(20) { if ("Login title" in device.texts()) device.settle(500) }
    assertFalse(device.texts().contains("Login title"))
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
    @Test
    fun googleSignInLeavesTheLoginForTheProfile() = Device().use { signIn(it, "108", "google maria@gmail.com") }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobsFacebookSignIn {
    @Test
    fun facebookSignInLeavesTheLoginForTheProfile() = Device().use { signIn(it, "301", "facebook fb-token-7 7") }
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
