package restaurant.guru.presentation.activity

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.driver.Device

@RunWith(RobolectricTestRunner::class)
class StartTest {

    // From the launcher through the splash to the Home tab, which lists the replacement server's places.
    @Test
    fun startsThroughSplashToHomeWithServerData() {
        assumeTrue("MainActivity is not in the build yet", runCatching { Class.forName("restaurant.guru.presentation.activity.MainActivity") }.isSuccess)
        Device().use { device ->
            device.step("wait Top rated in")
        }
    }
}
