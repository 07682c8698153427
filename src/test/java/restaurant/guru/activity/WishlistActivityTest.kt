package restaurant.guru.activity

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishlistActivityTest {

    // Opened by intent for a signed-in user, the old wishlist screen lists the places on the user's wishlist.
    @Test
    fun listsTheUsersWishlist() = OldLayer().use { old ->
        val anna = old.server.data.users.first()
        val wished = old.server.data.places.take(2)
        wished.forEach { anna.wishlist += it.id }
        old.signIn(anna.email, "anna-pass")
        val activity = Robolectric.buildActivity(WishlistActivity::class.java, Intent(old.app, WishlistActivity::class.java)).setup().get()
        old.waitUntil("the wished places") { activity.texts.containsAll(wished.map { it.name }) }
        assertFalse(old.server.data.places[2].name in activity.texts)
    }
}
