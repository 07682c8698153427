/*
 * Checks the one-shot current location of LocationProviderImpl against a fix set through
 * LocationServices.setFix, which the @After method clears so no fix leaks into another test.
 * currentLocation starts the suspending call at once on the calling thread. It then idles the main
 * looper so callbacks posted there can complete the call, and reads the finished result, with any
 * failure held inside a Result.
 */
package common.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.location.data.model.NotFoundLocationException

@RunWith(RobolectricTestRunner::class)
class LocationProviderImplTest {

    @After
    fun clearFix() = LocationServices.setFix(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun currentLocation() = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) {
        runCatching { LocationProviderImpl(RuntimeEnvironment.getApplication()).getCurrentLocation(false, false) }
    }.also { shadowOf(Looper.getMainLooper()).idle() }.getCompleted()

    // The one-shot location is the fix the run set; without one the provider fails with NotFoundLocationException.
    @Test
    fun currentLocationWithAndWithoutFix() {
        assertTrue(currentLocation().exceptionOrNull() is NotFoundLocationException)

        LocationServices.setFix(Location("fused").apply { latitude = 48.85; longitude = 2.35 })
        assertEquals(48.85, currentLocation().getOrThrow().location!!.latitude, 0.0)
    }
}
