/*
 * Checks the search tab in two ways. The first is a Device-driven walk through the whole app: it
 * changes the city and reads the order of suggestion sections from the visible texts. The second
 * composes a bare SearchWidget into a plain ComponentActivity, with a reflective SearchIntent that
 * records each TextFieldValue it is handed. That test finds the place field by its semantics and
 * fires a selection action on it. This checks the widget's callback wiring without any store.
 */
package restaurant.guru.presentation.screens.tab_search

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.composeRoot
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.semanticsNodes
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.tab_search.composable.SearchWidget
import restaurant.guru.presentation.screens.tab_search.models.SearchWidgetInfo

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class SearchScreenTest {

    // Job 4: the user picks another city, and the suggest then names that city's restaurant first
    // and the detected city's one only among the word places; a search that finds nothing says so.
    @Test
    fun suggestFollowsTheChosenCity() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            // With location denied, the home screen's restaurant shows once the app has started.
            device.see("Ristorante La Scala")
            device.step("tap Tab search")
            device.see("Suggest cuisines")
            // Tapping Rome opens the city list, where Barcelona shows, and Milan is then picked.
            device.step("tap Rome")
            device.see("Barcelona")
            device.step("tap Milan")
            device.see("Suggest cuisines")
            device.step("type Pizz")
            device.see("Suggest word laces")
            // texts() lists the screen's texts in order, so index comparisons check placement.
            // Pizza Navigli must sit between the Suggest restaurants header and the Suggest word
            // laces header. Pizzeria Il Forno must come after the latter.
            val texts = device.texts()
            assertTrue(texts.toString(), texts.indexOf("Pizza Navigli") in texts.indexOf("Suggest restaurants")..texts.indexOf("Suggest word laces"))
            assertTrue(texts.toString(), texts.indexOf("Pizzeria Il Forno") > texts.indexOf("Suggest word laces"))
            // A search that finds nothing says so at once, not only from the second miss on.
            device.step("type Qxzv")
            device.see("Nothing found for Qxzv")
            device.step("type Pizz")
            device.step("tap Pizza Navigli")
            device.see("Restaurant rout")
        }
    }

    // A cursor move or selection in the place field, with its text unchanged, reaches the store, so the cursor stays where put.
    @Test
    fun placeFieldSelectionReachesTheStore() {
        val changes = mutableListOf<TextFieldValue>()
        // A dynamic proxy implements SearchIntent. It records onSearchPlacesChange arguments,
        // answers equals by identity and hashCode with a constant, and returns null for every
        // other call.
        val intent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchIntent::class.java)) { proxy, method, args ->
            when (method.name) {
                "onSearchPlacesChange" -> changes += args[0] as TextFieldValue
                "equals" -> return@newProxyInstance proxy === args[0]
                "hashCode" -> return@newProxyInstance 0
            }
            null
        } as SearchIntent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The field starts with Rome, which is how it is found below.
        activity.setContent { SearchWidget(intent, SearchWidgetInfo.INITIAL.copy(searchPlaces = TextFieldValue("Rome"))) }
        shadowOf(Looper.getMainLooper()).idle()
        val field = composeRoot(activity).semanticsNodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Rome" }
        // Selects characters 0 to 2 with the text unchanged. The false argument means the range is
        // not relative to the original text.
        field.config[SemanticsActions.SetSelection].action?.invoke(0, 2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one change is expected: the same text with selection 0..2.
        assertEquals(listOf(TextFieldValue("Rome", TextRange(0, 2))), changes)
    }
}
