/*
 * Drives MapActivity against a local GuruServer. A tap on the map at the first place's coordinates
 * loads nearby places as markers, and the Send button then returns RESULT_OK and stores that
 * place's city as the default location. The controller is created for each test and destroyed in
 * tearDown before the server stops. waitFor drains the main looper every 20 ms until its lambda
 * returns non-null, and throws AssertionError after 20 seconds.
 */
package restaurant.guru.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.R
import restaurant.guru.fragment.map.RestaurantMarkerHolder
import restaurant.guru.server.GuruServer
import restaurant.guru.util.StoredData

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }

    private val controller = Robolectric.buildActivity(MapActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java))

    // The activity goes, so that its map is no longer the one on screen for the tests after this one.
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop(); System.clearProperty("app.api.host")
    }

    private fun <T> waitFor(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun picksAPointAndItsCity() {
        val app = RuntimeEnvironment.getApplication()
        val activity = controller.setup().get()
        val map = waitFor { GoogleMap.current() }
        val place = server.data.places.first()
        map.clickMap(LatLng(place.lat, place.lng))
        // The places around the point load and are drawn as markers from the fragment's marker template.
        waitFor { map.markers.firstOrNull { it.tag is RestaurantMarkerHolder.MarkerTag } }
        val apply = activity.findViewById<View>(R.id.sendButton)!!
        waitFor { apply.takeIf { it.visibility == View.VISIBLE } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the window lays the button out
        assertTrue("the Send button has room under the map", apply.height > 0)
        apply.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default location read back from StoredData must carry the tapped place's city.
        assertEquals(place.city.name, StoredData.get(app).defaultLocation.city.name)
    }
}
