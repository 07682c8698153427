/*
 * Asks Google Play services whether it is usable with the application context, then calls one of
 * the two callbacks directly on the caller's thread.
 */
package restaurant.guru.utils.map

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MapAvailableCheckerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : MapAvailableChecker{
    override fun invoke(
        onAvailable: () -> Unit,
        onUnAvailable: () -> Unit
    ) {
        val gmsResult = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)

        // Any result other than SUCCESS is treated as unavailable, including states the user could
        // resolve, such as an outdated services version.
        if(gmsResult == ConnectionResult.SUCCESS){
            onAvailable()
        } else{
            onUnAvailable()
        }
    }
}
