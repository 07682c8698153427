/*
 * Opens FiltersActivity against a local GuruServer and checks that choosing a price chip returns
 * the matching price id. The server starts on a free port, and its address goes into the
 * app.api.host system property used by the app's network code. tearDown stops the server and
 * clears the property, so tests do not share a server. The filter dictionaries load first, then
 * the activity is built and laid out, and the result intent is read after a click.
 */
package restaurant.guru.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import restaurant.guru.fragment.RestaurantFilterData
import restaurant.guru.server.GuruServer
import restaurant.guru.util.FiltersData

@RunWith(RobolectricTestRunner::class)
class FiltersActivityTest {
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }

    @After
    fun tearDown() {
        server.stop(); System.clearProperty("app.api.host")
    }

    @Test
    fun picksAPriceLevelOfTheServersDictionary() {
        // The old app loads the filter dictionaries before its screens open.
        FiltersData.update()
        // waitFiltersInit blocks, so it runs on its own thread while this one keeps draining the
        // main looper for up to 20 seconds, so anything the load posts to the main thread can run.
        val loading = Thread { FiltersData.waitFiltersInit() }.apply { start() }
        val deadline = System.currentTimeMillis() + 20_000
        while (loading.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FiltersActivity::class.java, Intent(app, FiltersActivity::class.java)).setup().get()
        val prices = activity.findViewById<ViewGroup>(R.id.priceFilter)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the window lays the chips out
        for (row in listOf(R.id.distanceFilter, R.id.priceFilter, R.id.openNowFilter)) {
            assertTrue("chip row ${activity.resources.getResourceEntryName(row)} has a height", activity.findViewById<View>(row)!!.height > 0)
        }
        (0 until prices.childCount).map { prices.getChildAt(it) }.first { texts(it).contains("€€") }.performClick()
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RestaurantFilterData>(FiltersActivity.FILTER_DATA_EXTRA)!!
        assertEquals(listOf(2), data.priceIds)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
