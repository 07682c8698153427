package restaurant.guru.presentation.screens.review

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.tapBetween

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class AddReviewScreenTest {

    // Job 13: a guest rates the place and writes a review; after sending, the reviews list has it.
    @Test
    fun guestWritesAReviewThatTheListThenShows() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.step("tap Reviews")
            device.see("Restaurant comment leave feedback")
            device.step("tap Restaurant comment leave feedback")
            device.see("Review add comment")
            device.tapBetween("Review title", "Review name", 3)
            device.step("type Review name=Tess")
            device.step("type Review email=tess@example.org")
            device.step("type Review add comment=Crisp wood-fired crust, friendly waiters.")
            device.step("screenshot /tmp/t2/r1.png")
            device.step("tap Send")
            device.see("Crisp wood-fired crust")
            device.step("screenshot /tmp/t2/r2.png")
        }
    }
}
