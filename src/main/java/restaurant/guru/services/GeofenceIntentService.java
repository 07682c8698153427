/*
 * Runs on the IntentService worker thread once per geofencing event. Each triggering geofence is
 * matched to a cached RecentRestaurant, and its visit is started or closed. The ids of all exited
 * restaurants are handed to RecentRestaurant.clearGeofencing together at the end.
 */
package restaurant.guru.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.RecentRestaurant;
import restaurant.guru.util.Tracklist;
import restaurant.guru.util.Utils;

/**
 * Receives the transitions of the restaurant geofences set by FusedLocationService (request id =
 * restaurant id): entering or staying starts a visit, leaving ends it and puts the restaurant on
 * the Tracklist.
 */
public class GeofenceIntentService extends IntentService {

    public GeofenceIntentService() {
        super("GeofenceIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = intent != null ? GeofencingEvent.fromIntent(intent) : null;
        // Events that fail to decode, carry an error or name no geofences are dropped without any
        // change.
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            return;
        }
        int transition = event.getGeofenceTransition();
        List<Integer> left = new ArrayList<>();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            Integer id = Integer.valueOf(geofence.getRequestId());
            RecentRestaurant restaurant = DatabaseHelper.getFromCache(RecentRestaurant.class, id);
            // Ids absent from the cache are skipped, so they are never added to the list passed to
            // clearGeofencing.
            if (restaurant == null) {
                continue;
            }
            Utils.log(String.format("G_TRANSITION: id=%1s transition=%2s", id, transition));
            // Any transition other than exit, such as enter or dwell, falls through to startVisit.
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                restaurant.updateVisitTime(false);
                // A visit time of zero or less is not put on the Tracklist, but the id is still
                // added for clearing.
                if (restaurant.getVisitTime() > 0) {
                    Tracklist.add((long) id, restaurant.getVisitTime());
                }
                left.add(id);
            } else {
                restaurant.startVisit();
            }
        }
        RecentRestaurant.clearGeofencing(left);
    }
}
