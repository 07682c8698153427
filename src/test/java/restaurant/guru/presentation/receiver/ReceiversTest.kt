/*
 * Toggles the GPS provider in Robolectric's shadow LocationManager and calls
 * GpsEnableReceiver.onReceive directly with a providers-changed intent after each toggle. Each
 * state the receiver passes to its callback is recorded.
 */
package restaurant.guru.presentation.receiver

import android.content.Intent
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    private val app = RuntimeEnvironment.getApplication()

    // GPS job: each providers-changed broadcast tells whether GPS is on now.
    @Test
    fun gpsReceiverReportsTheGpsState() {
        val seen = mutableListOf<Boolean>()
        val receiver = GpsEnableReceiver(object : GpsEnableReceiver.GpsEnableStateChanged {
            override fun onChanged(isEnable: Boolean) { seen += isEnable }
        })
        // The shadow lets the test switch the GPS provider on and off in place between the two
        // broadcasts.
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        receiver.onReceive(app, Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        receiver.onReceive(app, Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Each broadcast must add exactly one value, in order: on first, then off. A missing or
        // extra callback changes the list.
        assertEquals(listOf(true, false), seen)
    }
}
