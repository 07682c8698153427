/*
 * Base activity that asks for location and notification permissions one system dialog at a time.
 * requestedPermissions holds the request code whose dialog is open, and any further request waits
 * in requestedPermissionsQueue. onRequestPermissionsResult takes each answer and starts the next
 * queued request that is still needed. Subclasses override the three empty hooks to react to a
 * grant and to the end of the whole sequence.
 */
package restaurant.guru.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import restaurant.guru.RestaurantGuide;

public abstract class PermissionsControlActivity extends RegisterableForResultActivity {
    /**
     * Separate request codes let the result callback tell which kind of permission was answered.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 8797;
    private static final int PUSH_PERMISSION_REQUEST_CODE = 8777;

    private Set<Integer> requestedPermissions = new HashSet<>();
    private Queue<Integer> requestedPermissionsQueue = new ConcurrentLinkedQueue<>();

    protected boolean permissionRequired() {
        return RestaurantGuide.locationPermissionRequired() || RestaurantGuide.pushPermissionRequired();
    }

    protected boolean permissionsInProgress() {
        return !requestedPermissions.isEmpty() || !requestedPermissionsQueue.isEmpty();
    }

    /**
     * @return true if permissions are requested
     */
    protected boolean requestAllPermissions() {
        // Both calls run so that, when both are needed, location opens its dialog and push is
        // queued behind it.
        boolean requestLocation = requestLocationPermissions();
        boolean requestPush = requestPushPermissions();

        if (!requestLocation && !requestPush) {
            // Even when nothing is needed, onPermissionsFinished is posted to the UI thread, so
            // callers get the same end callback either way.
            runOnUiThread(() -> {
                onPermissionsFinished();
            });
            return false;
        }
        return true;
    }

    /**
     * @return true if permissions are requested
     */
    protected boolean requestLocationPermissions() {
        if (!RestaurantGuide.locationPermissionRequired()) {
            return false;
        }
        // A dialog starts only when none is open; otherwise the code is queued for
        // onRequestPermissionsResult.
        if (requestedPermissions.isEmpty()) {
            requestedPermissions.add(LOCATION_PERMISSION_REQUEST_CODE);
            ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE
            );
        } else {
            requestedPermissionsQueue.add(LOCATION_PERMISSION_REQUEST_CODE);
        }

        return true;
    }

    protected boolean requestPushPermissions() {
        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU). Below that, or when not
        // required, nothing is requested and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && RestaurantGuide.pushPermissionRequired()) {
            if (requestedPermissions.isEmpty()) {
                requestedPermissions.add(PUSH_PERMISSION_REQUEST_CODE);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        PUSH_PERMISSION_REQUEST_CODE);
            } else {
                requestedPermissionsQueue.add(PUSH_PERMISSION_REQUEST_CODE);
            }

            return true;
        }

        return false;
    }

    public boolean locationProvidersEnabled() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (lm != null) {
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides the grant, so for location the fine-location answer
        // counts. An empty array, as for an interrupted request, grants nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case LOCATION_PERMISSION_REQUEST_CODE:
                    onLocationPermissionGranted();
                    break;
                case PUSH_PERMISSION_REQUEST_CODE:
                    onPushPermissionGranted();
                    break;
            }
        }

        requestedPermissions.remove(requestCode);

        if (requestedPermissions.isEmpty()) {
            // Drains the queue. A queued code that no longer needs asking returns false and is
            // skipped. The first one that opens a dialog ends this callback, leaving the rest
            // queued.
            Integer req = requestedPermissionsQueue.poll();
            while (req != null) {
                boolean isProcessed = false;
                switch (req) {
                    case LOCATION_PERMISSION_REQUEST_CODE:
                        isProcessed = requestLocationPermissions();
                        break;
                    case PUSH_PERMISSION_REQUEST_CODE:
                        isProcessed = requestPushPermissions();
                        break;
                }
                if (isProcessed) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }

                req = requestedPermissionsQueue.poll();
            }

            // Reached only when no queued request opened a new dialog, so onPermissionsFinished
            // fires once, at the end of the sequence.
            if (requestedPermissionsQueue.isEmpty()) {
                onPermissionsFinished();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onLocationPermissionGranted() {
    }

    protected void onPushPermissionGranted() {
    }
    protected void onPermissionsFinished() {
    }
}
