package restaurant.guru.activity

import android.content.Intent
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import restaurant.guru.R
import restaurant.guru.protocol.RetrofitHelper
import restaurant.guru.util.FiltersData

@RunWith(RobolectricTestRunner::class)
class UserPreferencesActivityTest {

    // Opened by intent for a signed-in user, the old preferences screen shows the preferences the server offers, and
    // a tap on one keeps it for the user on the server.
    @Test
    fun showsAndSavesThePreferences() = OldLayer().use { old ->
        FiltersData.update()
        val filters = Thread { FiltersData.waitFiltersInit() }.apply { start() }
        old.waitUntil("the filter dictionaries") { !filters.isAlive }
        val anna = old.server.data.users.first()
        old.signIn(anna.email, "anna-pass")
        val activity = Robolectric.buildActivity(UserPreferencesActivity::class.java, Intent(old.app, UserPreferencesActivity::class.java)).setup().get()
        val italian = old.server.data.cuisines.getValue(1)
        old.waitUntil("the preferences") { activity.texts.contains(italian) }
        val cells = activity.findViewById<ViewGroup>(R.id.prefrences)!!
        (0 until cells.childCount).map { cells.getChildAt(it) }.first { italian in it.texts() }.performClick()
        val api = RetrofitHelper.service()
        old.waitUntil("the preference kept on the server") {
            api.user(anna.id, 2526907002L, "test", "en", "w200").execute().body()!!.user.preferences["1"] == 1
        }
    }
}
