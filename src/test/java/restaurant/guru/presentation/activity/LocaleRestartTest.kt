/*
 * Sends the locale-changed broadcast into the running app with process exit trapped, and expects
 * exit status 0.
 */
package restaurant.guru.presentation.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class LocaleRestartTest {

    // Locale job: the system's locale-changed broadcast reaches the open app, which ends its process to start anew.
    @Test
    fun localeChangeEndsTheProcess() {
        Device().use { device ->
            val exit = trapExit {
                device.activity.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
                // Settling inside trapExit lets the broadcast reach its receiver there. An exit
                // asked for after the block returns would no longer be trapped.
                device.settle(200)
            }
            assertEquals(0, exit?.status)
        }
    }
}
