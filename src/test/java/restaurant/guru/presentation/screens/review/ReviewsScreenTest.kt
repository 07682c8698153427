package restaurant.guru.presentation.screens.review

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class ReviewsScreenTest {

    // Job 12: all reviews of a place, then a search among them keeps only the matching one.
    @Test
    fun listsAllReviewsAndSearchesThem() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.step("tap Reviews")
            device.see("Reviews of Pizzeria Il Forno (4)")
            device.see("Good pizza and a nice atmosphere")
            device.step("type Search=beer")
            device.step("submit")
            device.see("Best beer I have had")
            assertFalse(device.texts().any { it.startsWith("Good pizza") })
        }
    }
}
