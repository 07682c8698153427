/*
 * Opens a restaurant page while the main screen is not running, then drives the activity that the
 * page starts through the Device driver until the restaurant's address shows.
 */
package restaurant.guru.activity

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie

/**
 * Native graphics, a fixed screen size and the ShadowMovie shadow set up the rendering the Device
 * driver works on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class RestaurantPageActivityTest {

    // An old screen's restaurant, asked for while the main screen is not running, is the page that screen starts on.
    @Test
    fun restaurantOpensWhenTheMainScreenStarts() {
        // The page is only created; its next started activity is what the Device is built on.
        val page = Robolectric.buildActivity(RestaurantPageActivity::class.java, Intent().putExtra("RESTAURANT_ID", 1004L)).create().get()
        // use closes the Device even when a step fails.
        Device(intent = shadowOf(page).nextStartedActivity).use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Via Appia Nuova 24, Rome")
        }
    }
}
