/*
 * Builds the Play services request for a single current-location fix. The coarse flag picks coarse
 * granularity or high-accuracy priority. Both variants accept a cached fix up to one hour old and
 * allow up to ten hours.
 */
package location.common.location

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import kotlin.time.Duration.Companion.hours

object GmsLocationRequestUtils {

    fun getRequest(isCoarseLocation: Boolean) =
        if (isCoarseLocation) coarseRequest else defaultRequest

    /**
     * A getter rather than a stored value, so each access builds a new request object.
     */
    private val coarseRequest: CurrentLocationRequest
        get() {
            return CurrentLocationRequest.Builder().apply {
                setGranularity(Granularity.GRANULARITY_COARSE)
                setMaxUpdateAgeMillis(1.hours.inWholeMilliseconds)
                setDurationMillis(10.hours.inWholeMilliseconds)
            }.build()
        }

    private val defaultRequest: CurrentLocationRequest
        get() {
            return CurrentLocationRequest.Builder().apply {
                setPriority(PRIORITY_HIGH_ACCURACY)
                setMaxUpdateAgeMillis(1.hours.inWholeMilliseconds)
                setDurationMillis(10.hours.inWholeMilliseconds)
            }.build()
        }

}
