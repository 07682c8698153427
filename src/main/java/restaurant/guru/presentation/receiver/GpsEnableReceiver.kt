/*
 * Reports whether the GPS provider is on to a listener, each time a broadcast arrives.
 */
package restaurant.guru.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

/**
 * Registered for LocationManager.PROVIDERS_CHANGED_ACTION; tells the listener whether GPS is on.
 */
class GpsEnableReceiver(private val listener: GpsEnableStateChanged) : BroadcastReceiver() {

    interface GpsEnableStateChanged {
        fun onChanged(isEnable: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The on/off state is read fresh from LocationManager, not from the intent's extras.
        listener.onChanged(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }
}
