/*
 * Reports whether Google Play services can be used on this device by asking GoogleApiAvailability
 * about the application context.
 */
package common

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import restaurant.guru.common.GoogleServiceChecker

class GoogleServiceCheckerImp @Inject constructor(
    @ApplicationContext private val context: Context,
) : GoogleServiceChecker {

    override fun isGmsAvailable(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        return result == ConnectionResult.SUCCESS
    }
}
