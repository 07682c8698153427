package restaurant.guru.presentation.screens.filters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.filters.filter_detail.state.FilterDetailsStoreState

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class FilterScreenTest {

    // Job 6: a tick on a type row of the filter screen counts at once (Rome: 1 of the 8 is a bar), not one tick late,
    // and Show lists what it counted: the one bar, not the home collection's 8.
    @Test
    fun aTickCountsAtOnce() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Home restaurants show all")
            device.see("8 restaurants")
            // the filters button at the start of the chips (an icon, no text)
            device.step("touch 29 79")
            device.see("Restaurants filters")
            device.step("tap Bar")
            device.see("Show 1 restaurant")
            device.step("tap Show 1 restaurant")
            device.see("Bar Trastevere")
            assertTrue(device.texts().toString(), "1 restaurant" in device.texts() && device.texts().none { it.contains("La Scala") })
        }
    }

    // A filter detail screen's found count starts at 0, not at the count an earlier screen's store wrote.
    @Test
    fun aNewFilterDetailStartsCountingFromZero() {
        FilterDetailsStoreState.INITIAL.placesFound.intValue = 8
        assertEquals(0, FilterDetailsStoreState.INITIAL.placesFound.intValue)
    }
}
