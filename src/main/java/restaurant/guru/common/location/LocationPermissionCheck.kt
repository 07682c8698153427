/*
 * These Context extensions report location permission state. Foreground access resolves in
 * priority order: fine, then coarse, then denied. The background check uses the dedicated
 * permission on API 29 and later. On older versions it falls back to the foreground result.
 */
package restaurant.guru.common.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import restaurant.guru.location.data.model.LocationPermissionCheckResult

@Suppress("EXPERIMENTAL_TYPE_LEAK_FROM_PRIVATE_DECLARATION")
fun Context.checkLocationPermission(): LocationPermissionCheckResult {
    val fineLocationGranted = isAccessFineLocationGranted()
    val coarseLocationGranted = isAccessCoarseLocationGranted()

    // Fine is tested first because both may be granted; the stronger grant wins.
    return when {
        fineLocationGranted -> LocationPermissionCheckResult.GRANTED
        coarseLocationGranted -> LocationPermissionCheckResult.GRANTED_APPROXIMATE
        else -> LocationPermissionCheckResult.DENIED
    }
}

fun Context.isAlwaysLocationGranted(): Boolean {
    return if (SDK_INT >= 29) {
        ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ).also {
            Log.e("isAlwaysLocationGranted", "ACCESS_BACKGROUND_LOCATION = $it")
        } > -1
    } else {
        // Before API 29 background access has no separate permission, so any foreground grant
        // counts.
        checkLocationPermission() != LocationPermissionCheckResult.DENIED
    }
}

private fun Context.isAccessFineLocationGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
}

private fun Context.isAccessCoarseLocationGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

private fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
