/*
 * Context helpers for the clipboard, toasts, the phone dialer, map directions, and notification
 * and location permission checks.
 */
package restaurant.guru.utils

import android.Manifest.permission
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)

    clipboard.setPrimaryClip(clip)
}

fun showToast(context: Context, text: String) {
    // Uses the application context, so the toast does not keep the calling context alive.
    Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
}

fun Context.callPhone(phone: String, onFailure: (Throwable) -> Unit) {
    // Blank numbers return silently without calling onFailure.
    if (phone.isBlank()) return

    runCatching {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in. Failures such as a missing
        // handler go to onFailure instead of throwing.
        intent.data = Uri.parse("tel:%s".format(phone))
        startActivity(intent)
    }.onFailure { error ->
        onFailure(error)
    }
}

fun Context.address(lat: Double, lng: Double, address: String) {
    // Builds a directions URI with a trailing-slash path and a destination like "55.75,37.62" for
    // lat 55.75 and lng 37.62.
    val gmmIntentUri = Uri.Builder()
        .scheme("https")
        .authority("www.google.com")
        .appendPath("maps")
        .appendPath("dir")
        .appendPath("")
        .appendQueryParameter("api", "1")
        .appendQueryParameter("destination", "$lat,$lng")
        .build()
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    startActivity(mapIntent)
}

fun Context.isNotificationEnable(): Boolean {
    val notificationManager = NotificationManagerCompat.from(this)
    return notificationManager.areNotificationsEnabled()
}

fun Context.allLocationPermissionGranted(): Boolean {
    // From API 34, the foreground service location permission is also required. Below that level,
    // it counts as granted.
    val serviceLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        checkSelfPermission(permission.FOREGROUND_SERVICE_LOCATION) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
    return checkSelfPermission(permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            serviceLocation
}
