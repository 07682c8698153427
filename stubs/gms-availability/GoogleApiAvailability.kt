// Stand-in for GoogleApiAvailability (com.google.android.gms.common, play-services-base): there is no Google Play
// services app here; the map, location and sign-in stand-ins take its place, so Play services count as available
// unless the run sets another ConnectionResult status (e.g. SERVICE_MISSING) to take the app's no-services paths.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context) = status

    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = status

    companion object {
        private val instance = GoogleApiAvailability()

        /** The status every check answers with. */
        @JvmStatic
        var status = ConnectionResult.SUCCESS

        @JvmStatic
        fun getInstance() = instance
    }
}
