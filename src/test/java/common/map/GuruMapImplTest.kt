/*
 * Runs the map wrapper end to end: MapViewImpl hands out a GuruMap asynchronously, two places are
 * added as markers, and the GoogleMap behind it is inspected and clicked. idleUntil drains the
 * main looper up to 100 times, sleeping 50 ms between rounds so that work on other threads has
 * time to post back. It returns quietly on timeout, which leaves the failure to be reported by the
 * assertions that follow.
 */
package common.map

import android.graphics.Bitmap
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMapClusterItem
import restaurant.guru.location.domain.model.Location

@RunWith(RobolectricTestRunner::class)
class GuruMapImplTest {

    private data class Place(override val location: Location, val name: String) : GuruMapClusterItem {
        override fun getTitle() = name
        override fun getSnippet() = ""
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    // Places given to the map show as its markers (clustered by android-maps-utils), and a tap on one reaches its item.
    @Test
    fun placesShowAsMarkersAndATapReachesThePlace() {
        val context = RuntimeEnvironment.getApplication()
        var map: GuruMap? = null
        MapViewImpl(context).fetchMapAsync { map = it }
        idleUntil { map != null }
        val places = listOf(Place(Location(48.8584, 2.2945), "Tower"), Place(Location(48.8606, 2.3376), "Museum"))
        map!!.moveCamera(GuruCameraUpdate(places[0].location, 13f))
        val tapped = mutableListOf<Place>()
        // The last lambda supplies each marker's icon, here a blank 8×8 bitmap. The tap handler
        // records the place and returns true.
        map!!.addMarkers(context, places, { tapped += it; true }, { false }) { _, _ -> Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) }

        val googleMap = GoogleMap.current()!!
        idleUntil { googleMap.markers.size == 2 }
        assertEquals(places.map { it.location.toLatLng() }.toSet(), googleMap.markers.map { it.position }.toSet())

        googleMap.clickMarker(googleMap.markers.first { it.position == places[1].location.toLatLng() })
        assertEquals(listOf(places[1]), tapped)
    }
}
