package restaurant.guru.presentation.base

import android.util.Log
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class ScreenViewAnalyticsTest {

    // Analytics job: each screen the user comes to is logged to Firebase Analytics as a screen view
    // (read from Analytics' own verbose log, as `adb shell setprop log.tag.FA VERBOSE` shows it).
    @Test
    fun screensShownAreLoggedAsScreenViews() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.step("wait Ristorante La Scala")
            device.step("tap Tab profile")
            val views = listOf("HomeScreenNew", "ProfileScreen", "LoginScreen").map { "Logging screen view with name, class: $it" }
            val end = System.currentTimeMillis() + 20_000
            fun logged() = ShadowLog.getLogsForTag("FA").map { it.msg }
            while (views.any { v -> logged().none { it.startsWith(v) } }) {
                check(System.currentTimeMillis() < end) { "screen views not logged: ${logged()}" }
                device.settle(200)
            }
        }
    }
}
