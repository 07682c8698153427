/*
 * Returns the runtime permission names to request for storage, camera, location and notifications,
 * depending on the device API level.
 */
package restaurant.guru.utils

import android.Manifest.permission
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsProvider @Inject constructor() {
    fun getStoragePermissions(): Array<String> {
        return mutableListOf<String>().apply {
            // From API 33 reading images needs READ_MEDIA_IMAGES; older levels use
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 33)
                add(permission.READ_MEDIA_IMAGES)
            else
                add(permission.READ_EXTERNAL_STORAGE)
        }.toTypedArray()
    }

    fun getCameraPermissions(): Array<String> {
        // WRITE_EXTERNAL_STORAGE is included only on API 28 and below. Otherwise takeIf yields
        // null and listOfNotNull drops it.
        return listOfNotNull(
            permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT <= 28 }
        ).toTypedArray()
    }

    fun getLocationPermissions(): Array<String> {
        return listOf(
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION
        ).toTypedArray()
    }

    fun getNotificationPermission(): Array<String> {
        return mutableListOf<String>().apply {
            // Below API 33 the array is empty, so there is nothing to request.
            if (Build.VERSION.SDK_INT >= 33)
                add(permission.POST_NOTIFICATIONS)
        }.toTypedArray()
    }
}
