package restaurant.guru.driver

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Run one at a time (mvn -o test -Dtest='StandInJobs#NAME'): a second Device in the same JVM stays on the splash.
// The jobs that go through a phone's services (map, location, Google/Facebook sign-in, Branch links), run from the
// app's start with the stand-ins in their place.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StandInJobs {

    private fun home(device: Device) {
        device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
        device.step("wait Ristorante La Scala")
    }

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

    // With a fix the home feed is for the city there; with location allowed but no fix it falls back to the IP's city.
    @Test
    fun nearMeUsesTheFix() {
        Device().use { device ->
            device.step("location 45.4642 9.19")
            device.step("grant ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Top rated in Milan")
        }
    }

    @Test
    fun nearMeFallsBackWithoutAFix() {
        Device().use { device ->
            device.step("grant ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Top rated in Rome")
        }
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

    @Test
    fun googleSignInLeavesTheLoginForTheProfile() = Device().use { signIn(it, "108", "google maria@gmail.com") }

    @Test
    fun facebookSignInLeavesTheLoginForTheProfile() = Device().use { signIn(it, "301", "facebook fb-token-7 7") }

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
