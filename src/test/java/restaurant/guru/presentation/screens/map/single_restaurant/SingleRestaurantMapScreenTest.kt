/*
 * Drives the whole app through the device driver from a place page to its map and on to the nearby
 * list, checking screen texts and the markers the map holds.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.touchBetween

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class SingleRestaurantMapScreenTest {

    // Job 15: the map above the address opens the restaurant on the map with its card and its marker; "find" there
    // lists the restaurants around it.
    @Test
    fun addressMapOpensThePlaceOnTheMap() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            // With 0.5 the touch lands halfway between the photo counter and the address, where
            // the map preview sits.
            device.touchBetween("#5 of 8", "Via Nazionale 10, Rome", 0.5f)
            device.see("4 reviews")
            // The failure message lists every marker tag, so a miss shows which markers the map
            // did get.
            assertTrue(GoogleMap.current()!!.markers.map { it.tag }.toString(), GoogleMap.current()!!.markers.any { it.tag == 1002L })
            device.step("tap Map find")
            device.see("Restaurants nearby")
            device.see("3 restaurants")
        }
    }
}
