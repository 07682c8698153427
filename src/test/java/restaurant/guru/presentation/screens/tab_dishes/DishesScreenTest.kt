/*
 * Drives the whole app through Device under Robolectric, with native graphics on a 411×891 dp
 * screen. Location is denied and the Home feed is awaited. Then the search tab's suggest leads to
 * the city's dishes and to one dish's restaurants, and each step waits on see for its text.
 */
package restaurant.guru.presentation.screens.tab_dishes

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class DishesScreenTest {

    // Job 9: a dish list from the suggest shows the city's dishes; a dish opens the restaurants serving it.
    @Test
    fun dishListLeadsToRestaurantsServingTheDish() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab search")
            device.see("Suggest cuisines")
            device.step("type Dish")
            device.see("Dishes of the city")
            device.step("tap Dishes of the city")
            device.see("Risotto")
            device.step("tap Risotto")
            device.see("2 restaurants")
            val texts = device.texts()
            // The count alone is not trusted: both places must be listed and Pizzeria Il Forno
            // must be absent.
            assertTrue(texts.toString(), "Ristorante La Scala" in texts && "Osteria del Mare" in texts && "Pizzeria Il Forno" !in texts)
        }
    }
}
