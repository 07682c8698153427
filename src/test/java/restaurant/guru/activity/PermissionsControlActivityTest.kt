/*
 * Checks that PermissionsControlActivity reports completion when the permission queued behind a
 * location request is already granted by the time the location answer comes back. Probe subclasses
 * the activity only to call requestAllPermissions from the test and to record the
 * onPermissionsFinished callback.
 */
package restaurant.guru.activity

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsControlActivityTest {
    class Probe : PermissionsControlActivity() {
        var finished = false
        fun requestAll() = requestAllPermissions()
        override fun onPermissionsFinished() { finished = true }
    }

    @Test
    fun finishesWhenTheQueuedRequestIsNoLongerNeeded() {
        val probe = Robolectric.buildActivity(Probe::class.java).setup().get()
        assertTrue(probe.requestAll()) // location asked, push queued behind it
        // Granting notifications after the requests started, but before the location answer, is
        // what makes the queued request no longer needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // 8797: the location request's code
        probe.onRequestPermissionsResult(8797, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // finished is set only by Probe's override, so this holds only if the denied location
        // answer ended the flow.
        assertTrue(probe.finished)
    }
}
