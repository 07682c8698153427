/*
 * Formats number_in_city through ResourceProviderImpl with three arguments. All three must appear
 * in the text, as rank, total and city.
 */
package restaurant.guru.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restaurant.guru.R
import restaurant.guru.utils.resources.ResourceProviderImpl

@RunWith(RobolectricTestRunner::class)
class ResourceProviderImplTest {

    @Test
    fun everyFormatArgumentIsUsed() {
        val provider = ResourceProviderImpl(RuntimeEnvironment.getApplication())
        assertEquals(
            "#3 of 120 restaurants in Rome",
            provider.getString(R.string.number_in_city, "3", "120", "Rome")
        )
    }
}
