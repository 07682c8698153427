package restaurant.guru.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import restaurant.guru.R

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    // Opened by intent for a signed-in user, the old profile screen shows the user's name, e-mail and city from the
    // server, and saving a new name changes it on the server.
    @Test
    fun showsAndEditsTheProfile() = OldLayer().use { old ->
        val anna = old.server.data.users.first()
        old.signIn(anna.email, "anna-pass")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(old.app, UserProfileActivity::class.java)).setup().get()
        val city = old.server.data.city(anna.cityId)!!.name
        old.waitUntil("the profile") { activity.texts.containsAll(listOf(anna.name, anna.email, city)) }
        activity.findViewById<EditText>(R.id.name)!!.setText("Anna R.")
        activity.findViewById<android.view.View>(R.id.sendButton)!!.performClick()
        old.waitUntil("the new name on the server") { anna.name == "Anna R." }
    }

    // The profile's photos page tells when each photo was published.
    @Test
    fun photosShowWhenTheyWerePublished() = OldLayer().use { old ->
        val anna = old.server.data.users.first()
        old.signIn(anna.email, "anna-pass")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(old.app, UserProfileActivity::class.java)).setup().get()
        val newest = old.server.data.comments.filter { it.userId == anna.id && it.photos.isNotEmpty() }.maxBy { it.id }
        activity.findViewById<ViewPager>(R.id.user_pager)!!.currentItem = 2
        val photos = { activity.findViewById<View>(R.id.photos_list)?.texts().orEmpty().filter { it.startsWith("Published") } }
        old.waitUntil("the photos") { photos().isNotEmpty() }
        assertEquals("Published: ${newest.date}", photos().first())
    }
}
