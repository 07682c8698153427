/*
 * Uses the Device driver to open the search and chat tabs, then presses system back three times.
 * The first two backs must retrace search and home while the activity keeps running. Only the
 * third may finish it, and the test polls for that.
 */
package restaurant.guru.presentation.screens.tabs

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
class TabsBackTest {

    // Job 30: system back at a tab's root walks back through the tabs opened, then leaves the app.
    @Test
    fun backWalksTheTabsThenLeaves() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab search")
            device.see("Suggest cuisines")
            device.step("tap Tab chat")
            device.see("Hello! I can find places")
            device.step("back")
            device.see("Suggest cuisines")
            device.step("back")
            device.see("Home search")
            // After two backs the activity must still be running.
            assertTrue(!device.activity.isFinishing)
            device.step("back")
            val end = System.currentTimeMillis() + 10_000
            // Finishing may come after queued work, so the driver settles in steps of 200 for up
            // to 10 seconds of wall time.
            while (!device.activity.isFinishing && System.currentTimeMillis() < end) device.settle(200)
            assertTrue(device.activity.isFinishing)
        }
    }
}
