// Stand-in for play-services-location's GeofencingEvent (com.google.android.gms.location): the transition a geofence
// PendingIntent carries, read from its extras; the triggering geofences are those of the request ids it names that the
// app has added through the GeofencingClient stand-in (LocationServices.geofences).
package com.google.android.gms.location

import android.content.Intent

class GeofencingEvent private constructor(private val intent: Intent) {

    fun hasError() = intent.getIntExtra(EXTRA_ERROR_CODE, -1) != -1

    fun getGeofenceTransition() = intent.getIntExtra(EXTRA_TRANSITION, -1)

    fun getTriggeringGeofences(): List<Geofence>? =
        intent.getStringArrayExtra(EXTRA_REQUEST_IDS)?.mapNotNull { LocationServices.geofences[it] }

    companion object {
        private const val EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition"
        private const val EXTRA_REQUEST_IDS = "com.google.android.location.intent.extra.geofence_list"
        private const val EXTRA_ERROR_CODE = "gms_error_code"

        @JvmStatic
        fun fromIntent(intent: Intent?): GeofencingEvent? = intent?.let { GeofencingEvent(it) }
    }
}
