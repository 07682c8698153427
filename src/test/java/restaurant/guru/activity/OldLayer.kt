package restaurant.guru.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.protocol.RetrofitHelper
import restaurant.guru.server.GuruServer
import restaurant.guru.util.StoredData
import restaurant.guru.util.Wishlist

/**
 * The older Java layer over its own replacement server; on close the old layer's signed-in user, wishlist and
 * session are dropped, so that later tests in the same JVM start signed out.
 */
class OldLayer : AutoCloseable {
    val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }
    val app = RuntimeEnvironment.getApplication()

    /** Signs in through the old protocol and stores the profile, as the login dialog does. */
    fun signIn(email: String, password: String) {
        val api = RetrofitHelper.service()
        val id = api.authorize(2526907002L, "test", "en", email, password).execute().body()!!.userId
        StoredData.setUserProfile(app, api.user(id, 2526907002L, "test", "en", "w200").execute().body()!!.user)
    }

    /** Runs the main thread until check holds (the old layer's calls come back on it), for at most 20 s. */
    fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    override fun close() {
        StoredData.setUserProfile(app, null)
        Wishlist.update(false)
        RetrofitHelper.clearCookies()
        server.stop()
        System.clearProperty("app.api.host")
    }
}

/** The texts of the shown views under this one. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}

val Activity.texts get() = window.decorView.texts()
