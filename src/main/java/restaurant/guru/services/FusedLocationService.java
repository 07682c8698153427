/*
 * Keeps the app's location current. It requests fused location updates, falls back to a delayed
 * GeoIP server lookup when providers are off or permission is missing, and posts
 * LocationUpdatedEvent on EventBus. The update rate switches between a foreground and a background
 * setting, depending on whether anything subscribes to that event. Each fix also refreshes
 * geofences around cached recent restaurants. A preferences-backed DistanceMonitor decides when to
 * ask the server to check for notifications. The status field moves to Detecting during a server
 * lookup and to Listening once updates are requested, and START_STICKY has the system restart the
 * service.
 */
package restaurant.guru.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restaurant.guru.ApplicationExceptionHandler;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.RecentRestaurant;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.AbstractBaseActivity;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandGeoIP;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.command.ServiceCommandController;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Tracklist;
import restaurant.guru.util.Utils;

@SuppressLint("MissingPermission")
public class FusedLocationService extends Service
        implements LocationListener, ResultCallback<Status> {

    public static final String SERVER_PROVIDER_NAME = "GEOIP";
    public static final String UPDATE_LOCATION_REQUEST = "UPDATE_LOCATION";
    public static final String SEND_LOCATION_REQUEST = "SEND_LOCATION";
    /**
     * 20 km/h in meters per second, about 5.56; faster fused fixes are not published.
     */
    private static final double LOCATION_CHANGE_SPEED_LIMIT = 20.0 * 1000.0 / 3600.0;
    private static final double UPDATE_DISTANCE = 50; // meters
    private static final long UPDATE_INTERVAL = 1000 * 10; // ms
    private static final long UPDATE_INTERVAL_MIN = 1000 * 3; // ms
    private static final long UPDATE_INTERVAL_BACKGROUND = 1000 * 60 * 10; // ms
    /**
     * The priority also serves as the background marker that inBackgroundMode reads.
     */
    private static final int UPDATE_PRIORITY_BACKGROUND = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    /**
     * Milliseconds before the GeoIP command runs; a real fix in onLocationChanged cancels it
     * first.
     */
    private static final long LOCATION_TO_GEO_IP_FALLBACK_TIME = 2000;
    /**
     * Static so isRunning can be queried without binding; set in onCreate and cleared in
     * onDestroy.
     */
    private static boolean isRunning = false;

    private static final String PREF_NAME = "notification_data";
    private static final String NOTIFICATION_DISTANCE = "notification_distance";

    /**
     * Static lock that serializes updateLocation between the location callback, the last-location
     * listener and start intents.
     */
    private static final Object updateLockObject = new Object();

    public enum ServiceStatus {
        Ready, Detecting, Listening
    }

    /**
     * Distance in meters and a countdown duration, both handed to notificationMonitor by
     * onNotificationStatusChangedEvent.
     */
    public static final class NotificationStatusChangedEvent {
        private final int distance;
        private final int time;

        public NotificationStatusChangedEvent(int distance, int time) {
            this.distance = distance;
            this.time = time;
        }
    }

    public static final class LocationUpdatedEvent {
        public final Location location;
        /**
         * True when the event answers a start intent carrying SEND_LOCATION_REQUEST, false for
         * regular updates.
         */
        public final boolean requested;
        /**
         * Zero when no error occurred; the shown code only ever reports 1, meaning no location
         * could be obtained.
         */
        public final int error;

        public static LocationUpdatedEvent getErrorEvent(int reason) {
            return new LocationUpdatedEvent(null, false, reason);
        }

        public LocationUpdatedEvent(Location location, boolean forced, int error) {
            this.location = location;
            this.requested = forced;
            this.error = error;
        }

        public LocationUpdatedEvent(Location location, boolean forced) {
            this.location = location;
            this.requested = forced;
            this.error = 0;
        }
    }

    public static final class PermissionStatusChangedEvent {

    }

    public static final class RestartUpdateEvent {

    }

    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Location lastLocation;
    private PendingIntent geofencePendingIntent;
    private GeofencingClient geofencingClient;

    /**
     * notificationMonitor is saved as JSON in preferences so its countdown survives restarts;
     * locationUpdateMonitor only throttles published events and is kept in memory.
     */
    DistanceMonitor notificationMonitor = new DistanceMonitor();
    DistanceMonitor locationUpdateMonitor = new DistanceMonitor();

    private final IBinder binder = new LocalBinder();

    private ServiceStatus status = ServiceStatus.Ready;

    public class LocalBinder extends Binder {
        FusedLocationService getService() {
            return FusedLocationService.this;
        }
    }

    @Override
    public void onResult(@NonNull Status status) {
        Utils.log("GEOFENCE ADDED");
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null monitor is stored as an empty string, which restoreDistanceMonitor turns back into a
     * fresh, unarmed monitor.
     */
    private void saveNotificationMonitor() {
        getPreferences(getApplicationContext()).edit()
                .putString(NOTIFICATION_DISTANCE, notificationMonitor != null ? new Gson().toJson(notificationMonitor) : "")
                .apply();
    }

    private void restoreDistanceMonitor() {
        String json = getPreferences(getApplicationContext()).getString(NOTIFICATION_DISTANCE, "");
        notificationMonitor = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, DistanceMonitor.class) : new DistanceMonitor();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        isRunning = true;

        // Replaces the handler for the whole process each time the service is created.
        Thread.setDefaultUncaughtExceptionHandler(new ApplicationExceptionHandler());

        EventBus.getDefault().register(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix of a batch is handled.
                onLocationChanged(locationResult.getLastLocation());
            }
        };

        // Starts in foreground mode; updateLocationListenerMode switches it when nothing
        // subscribes.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(UPDATE_INTERVAL_MIN);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        restoreDistanceMonitor();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        geofencingClient = LocationServices.getGeofencingClient(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Utils.log("Location service: started");

        // Runs first, so a start with no subscribers switches to the background interval before
        // updates begin.
        updateLocationListenerMode();

        // The GeoIP success path restarts this service with the server location in this extra.
        Location location = intent != null ? intent.getParcelableExtra(UPDATE_LOCATION_REQUEST) : null;
        boolean send = intent != null && intent.getBooleanExtra(SEND_LOCATION_REQUEST, false);

        if(location != null)
            updateLocation(location);

        // Updates are requested only until the status becomes Listening; after that a SEND request
        // replays lastLocation, or posts error 1 if none is known yet.
        if(status != ServiceStatus.Listening)
            startLocationUpdate();
        else {
            if(send)
                EventBus.getDefault().post(lastLocation != null ?
                        new LocationUpdatedEvent(lastLocation, true) :
                        LocationUpdatedEvent.getErrorEvent(1));
        }

        return START_STICKY;
    }

    private void startLocationUpdate() {
        try {
            // A server lookup is scheduled here, but updates are still requested below; the catch
            // block covers a request refused for lack of permission.
            if(!locationProvidersEnabled() || permissionRequired()) {
                Utils.log(String.format("Location service: %s", " Providers disabled. Trying to get location from server"));
                getLocationFromServer();
            } else {
                // The last known fix gives a location right away, before the first update arrives.
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(location -> {
                            if(location != null)
                                updateLocation(location);
                        });
            }
            Utils.log(String.format("Location service: %s", " Location listener enabled"));
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            // Later onStartCommand calls see Listening and do not register again.
            status = ServiceStatus.Listening;
        } catch (SecurityException e) {
            Utils.logError("Requesting location without permission");
            getLocationFromServer();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if(location == null) {
            Utils.logError("Location service received null location");
            return;
        }

        // A real fix makes the pending GeoIP fallback unnecessary.
        CommandController.cancelDelayedCommand(CommandGeoIP.class);
        updateLocation(location);

        // Only fixes from the callback reach the notification check; locations from intents or
        // getLastLocation skip it.
        checkLocationNotificationStatus(location);
    }

    private void updateLocation(Location location) {
        synchronized (updateLockObject) {
            // Re-checked on every fix, so a subscriber appearing or leaving changes the rate at
            // the next update.
            updateLocationListenerMode();

            // Geofences and lastLocation are refreshed even when nobody listens; the early returns
            // below only skip publishing.
            setGeofences(location);
            lastLocation = location;

            if (!EventBus.getDefault().hasSubscriberForEvent(LocationUpdatedEvent.class))
                return;

            // Example: a fused fix at 8 m/s (28.8 km/h) is above the 5.56 m/s limit and is neither
            // posted nor stored.
            if (isFusedLocation(location) && location.hasSpeed() && location.getSpeed() > LOCATION_CHANGE_SPEED_LIMIT)
                return;

            // The first fix always passes; after that a fix passes only when it is at least 50 m
            // from the last published fused fix. Server locations are posted but do not move the
            // origin.
            if (locationUpdateMonitor.getOriginLocation() == null || locationUpdateMonitor.check(location)) {
                if (isFusedLocation(location))
                    locationUpdateMonitor.setUpdateLocation(location, UPDATE_DISTANCE);

                EventBus.getDefault().post(new LocationUpdatedEvent(location, false));
                StoredData.setUserLocation(getApplicationContext(), location);

                Utils.log(String.format("Location service: update lat{%1$s} lng{%2$s}", location.getLatitude(), location.getLongitude()));
            }
        }
    }

    private void checkLocationNotificationStatus(Location location) {
        // Skipped while a check is already running; an unarmed monitor lets every fix through,
        // otherwise the monitor decides using current wall-clock milliseconds.
        if(location != null && !ServiceCommandController.isCheckNotifyRunning()
                && (!notificationMonitor.isValid()
                || notificationMonitor.check(location, System.currentTimeMillis())))
            ServiceCommandController.checkNotification(location.getLatitude(), location.getLongitude(), notificationMonitor.getUpdateTime());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Only the location updates stop; registered geofences stay in place.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        EventBus.getDefault().unregister(this);
        Utils.log("Location service destroyed");
    }

    private void updateLocationListenerMode() {
        // Any subscriber selects high accuracy every 10 s, with fixes no faster than every 3 s;
        // none selects balanced power every 10 minutes.
        boolean high = EventBus.getDefault().hasSubscriberForEvent(LocationUpdatedEvent.class);

        if (locationRequest != null) {
            long updateInterval = high ? UPDATE_INTERVAL : UPDATE_INTERVAL_BACKGROUND;

            // Updates are re-requested only when the interval actually changes; requesting again
            // with the same callback replaces the earlier request.
            if (locationRequest.getInterval() != updateInterval) {
                long updateIntervalMin = high ? UPDATE_INTERVAL_MIN : UPDATE_INTERVAL_BACKGROUND;
                int updatePriority = high ? LocationRequest.PRIORITY_HIGH_ACCURACY : UPDATE_PRIORITY_BACKGROUND;

                locationRequest.setInterval(updateInterval);
                locationRequest.setFastestInterval(updateIntervalMin);
                locationRequest.setPriority(updatePriority);

                try {
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    Utils.log(String.format("Location service: change mode to {%s}", updateInterval == UPDATE_INTERVAL ? "Foreground" : "Background"));
                } catch (SecurityException e) {
                    Utils.logError("Requesting location without permission");
                }
            }
        }
    }

    private boolean inBackgroundMode() {
        return locationRequest != null && locationRequest.getPriority() == UPDATE_PRIORITY_BACKGROUND;
    }

    private void getLocationFromServer() {
        // Runs only while no location is known and the status is Ready, so at most one lookup is
        // pending.
        if(lastLocation != null || status != ServiceStatus.Ready)
            return;

        status = ServiceStatus.Detecting;

        new CommandGeoIP(new ICommand() {
            @Override
            public boolean onCommandState(Command command, CommandState state) {
                switch (state) {
                    case SUCCESS:
                        status = ServiceStatus.Ready;

                        // The result is fed back by restarting this service with the location
                        // extra; this is skipped on API 26 and later when no activity runs,
                        // because background service starts are restricted there.
                        if(AbstractBaseActivity.isAnyRunning || Build.VERSION.SDK_INT < 26) {
                            Location location = ((CommandGeoIP) command).getLocation();
                            Intent i = new Intent(RestaurantGuide.getContext(), FusedLocationService.class);
                            i.putExtra(FusedLocationService.UPDATE_LOCATION_REQUEST, location);
                            RestaurantGuide.getContext().startService(i);
                        }
                        break;
                    case FAILED:
                        status = ServiceStatus.Ready;
                        EventBus.getDefault().post(LocationUpdatedEvent.getErrorEvent(1));
                        break;
                }
                return false;
            }

            @Override
            public boolean onCommandError(Command command, ProtocolError error) {
                return false;
            }

            @Override
            public boolean onCommandProgress(Command command, int progress) {
                return false;
            }
        }).executeDelayed(LOCATION_TO_GEO_IP_FALLBACK_TIME);
    }

    private void setGeofences(Location location) {
        // Does nothing when tracking parameters are not set or location permission is missing.
        if(location == null || !FiltersData.hasTrackingParameters() || permissionRequired())
            return;

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        List<Integer> notVisitedIds = new ArrayList<>();
        List<Integer> visitedIds = new ArrayList<>();

        int r = FiltersData.getTrackVisitRadius();
        for(RecentRestaurant recent : DatabaseHelper.getAllFromCache(RecentRestaurant.class)) {
            // A restaurant outside the radius has any recorded visit queued in Tracklist and its
            // fence cleared. One inside has its visit time refreshed and becomes a candidate if
            // not yet fenced. Geofence durations are in milliseconds, so 14400000 is four hours.
            if(SphericalUtil.computeDistanceBetween(new LatLng(recent.getLat(), recent.getLng()), new LatLng(location.getLatitude(), location.getLongitude())) > r) {
                if(recent.getVisitTime() > 0) {
                    Tracklist.add((long) recent.getRestaurantId().intValue(), recent.getVisitTime());
                    Utils.log(String.format("S_TRANSITION_SEND: id=%1s time=%2s", recent.getRestaurantId(), recent.getVisitTime()));
                }
                visitedIds.add(recent.getRestaurantId());
            } else {
                if (recent.getVisitTime() > 0 && recent.updateVisitTime(true))
                    Utils.log(String.format("S_TRANSITION_UPDATE: id=%1s time=%2s", recent.getRestaurantId(), recent.getVisitTime()));
                if (recent.getFencingTime() == 0 && recent.getVisitTime() < 14400000L)
                    notVisitedIds.add(recent.getRestaurantId());
            }
        }

        RecentRestaurant.startGeofencing(notVisitedIds);
        RecentRestaurant.clearGeofencing(visitedIds);

        if(notVisitedIds.isEmpty())
            return;

        // Only the first restaurant of the list gets a geofence
        Iterator<RecentRestaurant> iterator = RecentRestaurant.getRestaurants(notVisitedIds).iterator();
        if(iterator.hasNext()) {
            RecentRestaurant restaurant = iterator.next();
            // Example: with no visit yet and a track interval of 900000, the timeout and loitering
            // delay are 900000, responsiveness is 300000 and expiry is 1020000; once a visit is
            // recorded the values are four hours and ten minutes.
            int timeout = restaurant.getVisitTime() > 0 ? 14400000 : FiltersData.getTrackVisitInterval();
            int responsiveness = restaurant.getVisitTime() > 0 ? 600000 : timeout / 3;

            builder.addGeofence(new Geofence.Builder()
                    .setRequestId(String.valueOf(restaurant.getRestaurantId()))
                    .setNotificationResponsiveness(responsiveness)
                    .setCircularRegion(restaurant.getLat(), restaurant.getLng(), FiltersData.getTrackVisitRadius())
                    .setExpirationDuration(timeout + 120000)
                    .setLoiteringDelay(timeout)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build());
        }

        try {
            Utils.log("Geofence adding");
            // Transitions are delivered to GeofenceIntentService through this PendingIntent.
            geofencingClient.addGeofences(builder.build(), getGeofencePendingIntent())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Utils.log("Geofence added success");

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Utils.log("Geofence added failed");
                        }
                    });

            // Removal goes by the string request ids, matching how setRequestId named each fence.
            if(!visitedIds.isEmpty())
                geofencingClient.removeGeofences(toStringList(visitedIds));
        }
        catch (SecurityException e) {
        }
    }

    private List<String> toStringList(List<Integer> intList) {
        List<String> strList = new ArrayList<>();

        if(intList != null && !intList.isEmpty()) {
            for(Integer i : intList) {
                if(i != null)
                    strList.add(String.valueOf(i));
            }
        }

        return strList;
    }

    private PendingIntent getGeofencePendingIntent() {
        if(geofencePendingIntent != null)
            return geofencePendingIntent;

        // Cached so every add uses the same PendingIntent; it is mutable so the location service
        // can fill in the transition details.
        geofencePendingIntent = PendingIntent.getService(this, 0,
                new Intent(this, GeofenceIntentService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        return geofencePendingIntent;
    }

    public boolean locationProvidersEnabled() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

        // True when either the GPS or the network provider is on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)));
    }

    public boolean permissionRequired() {
        // Both fine and coarse permission must be granted; missing either one counts as needing
        // permission.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationStatusChangedEvent(NotificationStatusChangedEvent event) {
        // Order matters: setUpdateLocation clears the countdown, then a positive time starts it
        // again and turns the distance test off. A null lastLocation keeps the old origin.
        notificationMonitor.setUpdateLocation(lastLocation, event.distance);
        notificationMonitor.setUpdateTime(event.time, System.currentTimeMillis());

        // Re-checks at once with the new settings, then saves them.
        checkLocationNotificationStatus(lastLocation);
        saveNotificationMonitor();
    }

    public static boolean isServerLocation(Location location) {
        return location != null && TextUtils.equals(location.getProvider(), SERVER_PROVIDER_NAME);
    }

    public static boolean isFusedLocation(Location location) {
        // Any provider that is not empty and is not GEOIP counts as fused, including the
        // platform's GPS and network providers.
        return location != null && !TextUtils.isEmpty(location.getProvider()) && !TextUtils.equals(location.getProvider(), SERVER_PROVIDER_NAME);
    }

    public static boolean isRunning() {
        return isRunning;
    }
}
