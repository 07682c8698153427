/*
 * Opens a place through the full app and checks that its price line, description, a feature and a
 * review appear, scrolling to each in page order. It then checks that the tab bar is gone.
 */
package restaurant.guru.presentation.screens.restaurant

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.scrollTo
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class PlaceScreenTest {

    // Job 10: the restaurant page shows the place's price, description, features and first reviews from the server,
    // without the tab bar.
    @Test
    fun showsThePlaceWithFeaturesAndReviews() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.see("Average price 12-27 EUR per person")
            // scrollTo is used for the texts below the first screen, while see is enough for the
            // price near the top.
            device.scrollTo("Wood-fired pizza by the slice and whole")
            device.scrollTo("Accepts cards")
            device.scrollTo("Good pizza and a nice atmosphere")
            // The message prints all visible texts, so a failure shows what the screen held.
            assertTrue(device.texts().toString(), "Tab search" !in device.texts())
        }
    }
}
