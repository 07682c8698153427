package common.location.service

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {

    // Geo offers job: the started service goes into the foreground (as Android requires of startForegroundService).
    @Test
    fun startedServiceRunsInTheForeground() {
        val controller = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        controller.destroy()
    }
}
