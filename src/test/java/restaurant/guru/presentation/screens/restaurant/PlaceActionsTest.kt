/*
 * Drives the full app to a place page and checks the activity intent started for the route. It
 * then checks the URL of the web view opened for the website, and that back returns to the page.
 */
package restaurant.guru.presentation.screens.restaurant

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.scrollTo
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class PlaceActionsTest {

    // Job 11: the route goes to the maps app with the place's point; the website (not a Michelin
    // place) opens inside the app, and back returns to the page.
    @Test
    fun routeLeavesTheAppAndWebsiteOpensInside() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.step("tap Restaurant rout")
            // Robolectric records started activities instead of running them, so the route's URI
            // is read from the shadow.
            val route = shadowOf(device.activity).nextStartedActivity.data!!
            assertEquals("/maps/dir/", route.path)
            // The destination must be a latitude,longitude pair whose integer parts are 41 and 12,
            // such as "41.9,12.49".
            assertTrue(route.toString(), route.getQueryParameter("destination")!!.matches(Regex("41\\.\\d+,12\\.\\d+")))

            // The website link is found by the local server's address prefix in its label.
            device.scrollTo("http://127")
            device.step("tap http://127")
            device.step("screenshot /dev/null")
            // single() fails if the page opened no web view or more than one.
            val web = webViews(device.activity.window.decorView).single()
            assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/r/1002"))
            device.step("back")
            device.see("Accepts cards")
        }
    }

    /**
     * Walks the view tree depth first and collects every WebView, including nested ones.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
