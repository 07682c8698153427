/*
 * Renders the radius filter composable alone in a bare Robolectric activity, then reads the text
 * of every semantics node in tree order and compares it with the ten chip labels, each with the Km
 * suffix.
 */
package restaurant.guru.presentation.screens.map.point

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.R
import restaurant.guru.presentation.screens.common.composeRoot
import restaurant.guru.presentation.screens.common.semanticsNodes
import restaurant.guru.presentation.screens.filters.all.compose.RadiusFilter
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector

@RunWith(RobolectricTestRunner::class)
class PointRadiusChipsTest {

    // The map point's radius chips, in the unit the app gives them (Km), read 0.2 Km for 200 m, as the filter's summary does.
    @Test
    fun radiusChipsReadInTheirUnit() {
        // setup() takes the activity through create, start and resume, so setContent has a live
        // window to attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RadiusFilter(RadiusFilterSelector.Radius2000, true, activity.getString(R.string.km)) {} }
        // Robolectric keeps the main looper paused, so composition does not run until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // The texts are flattened in tree order, so any extra text node beside the chips would
        // make the list unequal.
        val texts = composeRoot(activity).semanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertEquals(listOf("0.2", "0.5", "1", "2", "5", "10", "20", "50", "75", "100").map { "$it Km" }, texts)
    }
}
