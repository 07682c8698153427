/*
 * Sends the change-port view intent to the running MainActivity with process exit trapped. It then
 * checks the exit status, the flipped port setting and the restart intent.
 */
package restaurant.guru.presentation.activity

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class ChangePortTest {

    // Debug job: the change-port intent switches the API port setting, then the app starts itself anew and ends the process.
    @Test
    fun changePortIntentSwitchesThePortAndRestarts() {
        Device().use { device ->
            val preferences = PreferencesImpl(device.activity, GsonManager().getGson())
            // Read before the intent is sent, so the test holds whichever port is set when it
            // starts.
            val before = preferences.isPort7772()
            // newIntent delivers the intent to the activity already running. trapExit turns its
            // exit call into a ProcessExit, so the test JVM keeps running.
            val exit = trapExit { device.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("CHANGE_PORT_INTENT"))) }
            assertEquals(0, exit?.status)
            assertEquals(!before, preferences.isPort7772())
            val restart = shadowOf(device.activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            // FLAG_ACTIVITY_CLEAR_TASK makes the restarted MainActivity replace the old task
            // rather than stack on it.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
    }
}
