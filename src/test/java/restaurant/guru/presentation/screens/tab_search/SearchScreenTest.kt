package restaurant.guru.presentation.screens.tab_search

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
class SearchScreenTest {

    // Job 4: the user picks another city, and the suggest then names that city's restaurant first
    // and the detected city's one only among the word places; a search that finds nothing says so.
    @Test
    fun suggestFollowsTheChosenCity() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab search")
            device.see("Suggest cuisines")
            device.step("tap Rome")
            device.see("Barcelona")
            device.step("tap Milan")
            device.see("Suggest cuisines")
            device.step("type Pizz")
            device.see("Suggest word laces")
            val texts = device.texts()
            assertTrue(texts.toString(), texts.indexOf("Pizza Navigli") in texts.indexOf("Suggest restaurants")..texts.indexOf("Suggest word laces"))
            assertTrue(texts.toString(), texts.indexOf("Pizzeria Il Forno") > texts.indexOf("Suggest word laces"))
            // A search that finds nothing says so at once, not only from the second miss on.
            device.step("type Qxzv")
            device.see("Nothing found for Qxzv")
            device.step("type Pizz")
            device.step("tap Pizza Navigli")
            device.see("Restaurant rout")
        }
    }
}
