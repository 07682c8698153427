/*
 * Two tests over the old visit history, each inside an OldLayer with its own server. One seeds
 * Tracklist directly and opens the history screen. The other goes through the old list screen, the
 * fused location service and simulated geofence transitions before opening it. Tracklist keeps its
 * visits in a static map, so every test clears it in a finally block to keep later tests in the
 * same JVM from seeing them.
 */
package restaurant.guru.activity

import android.Manifest
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.R
import restaurant.guru.services.FusedLocationService
import restaurant.guru.services.GeofenceIntentService
import restaurant.guru.util.FiltersData
import restaurant.guru.util.Tracklist

@RunWith(RobolectricTestRunner::class)
class TracklistActivityTest {

    // Opened by intent, the old history screen lists the places the user has visited.
    @Test
    fun listsTheVisitedPlaces() = OldLayer().use { old ->
        val visited = old.server.data.places.take(2)
        // Each place gets its own second argument: 1_000 for the first and 1_001 for the second.
        visited.forEachIndexed { i, p -> Tracklist.add(p.id, 1_000L + i) }
        try {
            val activity = Robolectric.buildActivity(TracklistActivity::class.java, Intent(old.app, TracklistActivity::class.java)).setup().get()
            // containsAll ignores order, so the check holds whichever way the screen sorts the two
            // visits.
            old.waitUntil("the visited places") { activity.texts.containsAll(visited.map { it.name }) }
        } finally {
            clearTracklist()
        }
    }

    // A place the user opens from the old list is watched by the location service (with the server's tracking
    // parameters); once Play services reports a stay there and the leaving, the history lists it.
    @Test
    fun listsAPlaceTheUserOpenedAndThenVisited() = OldLayer().use { old ->
        val place = old.server.data.places.first()
        val list = Robolectric.buildActivity(ListActivity::class.java, Intent(old.app, ListActivity::class.java)).setup().get()
        // The row and the tracking parameters arrive separately, so both are awaited before the
        // click.
        old.waitUntil("the list and the tracking parameters") { place.name in list.texts && FiltersData.hasTrackingParameters() }
        // Rows are matched by their shown texts; first throws if no row shows the place's name.
        list.findViewById<ViewGroup>(R.id.list)!!.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
            .first { place.name in it.texts() }.performClick()

        // The permissions and a fix at the place's own coordinates are in place before the service
        // starts.
        shadowOf(old.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationServices.setFix(Location("fused").apply { latitude = place.lat; longitude = place.lng })
        val service = Robolectric.buildService(FusedLocationService::class.java, Intent(old.app, FusedLocationService::class.java)).create().startCommand(0, 1)
        try {
            // Geofences are keyed by the place id as a string, so this waits for the one set up
            // for the opened place.
            old.waitUntil("a geofence around the place") { LocationServices.geofences.containsKey("${place.id}") }
            transition(old, place.id, Geofence.GEOFENCE_TRANSITION_DWELL)
            val entered = System.currentTimeMillis()
            // Waiting until the clock passes the entry time puts at least a millisecond between
            // the dwell and the exit.
            old.waitUntil("a moment of the stay") { System.currentTimeMillis() > entered }
            transition(old, place.id, Geofence.GEOFENCE_TRANSITION_EXIT)

            // A fresh history screen is opened after the exit so that it reads the visit recorded
            // by the transitions.
            val history = Robolectric.buildActivity(TracklistActivity::class.java, Intent(old.app, TracklistActivity::class.java)).setup().get()
            old.waitUntil("the visited place") { place.name in history.texts }
        } finally {
            // Cleanup runs even after a timed-out wait: the service is destroyed, and the fix, the
            // geofences and the visits are reset.
            service.destroy()
            LocationServices.setFix(null)
            LocationServices.geofences.clear()
            clearTracklist()
        }
    }

    /** What Play services sends to the geofence PendingIntent. */
    private fun transition(old: OldLayer, placeId: Long, transition: Int) {
        // The geofence id is the place id as a string, the same key the service registered.
        val intent = Intent(old.app, GeofenceIntentService::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayOf("$placeId"))
        // handleIntent runs the service's work on the test thread, so the transition is handled
        // before this returns.
        Robolectric.buildIntentService(GeofenceIntentService::class.java, intent).create().handleIntent()
    }

    /**
     * visits is a static field, so get(null) reaches it through reflection and clearing it empties
     * the history.
     */
    private fun clearTracklist() =
        (Tracklist::class.java.getDeclaredField("visits").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
