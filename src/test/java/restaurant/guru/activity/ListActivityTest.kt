/*
 * Opens ListActivity against a local GuruServer and waits until the name of the server's first
 * place appears somewhere in the window. The list loads over the network, so the wait loop drains
 * the main looper every 20 ms for up to 20 seconds. texts walks the view tree and collects the
 * text of every TextView.
 */
package restaurant.guru.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.server.GuruServer

@RunWith(RobolectricTestRunner::class)
class ListActivityTest {
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }

    @After
    fun tearDown() {
        server.stop(); System.clearProperty("app.api.host")
    }

    @Test
    fun listsTheServersRestaurants() {
        val activity = Robolectric.buildActivity(ListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ListActivity::class.java)).setup().get()
        val name = server.data.places.first().name
        val deadline = System.currentTimeMillis() + 20_000
        while (texts(activity.window.decorView).none { it == name } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // After a timeout the loop simply ends, so this assertion is what reports the failure.
        assertTrue(texts(activity.window.decorView).contains(name))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
