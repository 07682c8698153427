package restaurant.guru.presentation.screens.tab_search

import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class SearchMapPointTest {

    // Job 7: Search → a map point with its 2 km circle → the pin → "Pizz" → Pizza lists the pizza place around the
    // point, also on a phone slow to draw the list (its screen, and so its store, comes after Search has handed the
    // choice over).
    @Test
    fun aDishAroundAMapPointOnASlowPhone() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab search")
            device.see("Suggest cuisines")
            device.step("tap Rome")
            device.step("tap Suggest search by point on map")
            device.see("Map point title")
            device.step("marker 1")
            device.see("Suggest cuisines")
            device.step("type Pizz")
            device.see("Suggest meals")
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(2000))
            device.step("tap Pizza")
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            device.see("Pizzeria Il Forno")
            device.see("Restaurants nearby")
        }
    }
}
