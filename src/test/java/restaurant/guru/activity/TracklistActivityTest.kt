package restaurant.guru.activity

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import restaurant.guru.util.Tracklist

@RunWith(RobolectricTestRunner::class)
class TracklistActivityTest {

    // Opened by intent, the old history screen lists the places the user has visited.
    @Test
    fun listsTheVisitedPlaces() = OldLayer().use { old ->
        val visited = old.server.data.places.take(2)
        visited.forEachIndexed { i, p -> Tracklist.add(p.id, 1_000L + i) }
        try {
            val activity = Robolectric.buildActivity(TracklistActivity::class.java, Intent(old.app, TracklistActivity::class.java)).setup().get()
            old.waitUntil("the visited places") { activity.texts.containsAll(visited.map { it.name }) }
        } finally {
            (Tracklist::class.java.getDeclaredField("visits").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}
