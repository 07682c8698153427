/*
 * Sends screen views and events to Google Analytics through one tracker that is built lazily. init
 * creates the singleton and builds the APP_TRACKER tracker. Every later public method is static,
 * synchronized on the class, and looks the tracker up again through getTracker before sending.
 * Screen and event hits are also logged through Utils.logWithPost before they are sent.
 */
package restaurant.guru.analytics;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.util.Utils;

public class Analytics {
    public enum TrackerName {
        APP_TRACKER,
    }

    /**
     * Set only by init. getTracker dereferences it, so init has to run before any window or hit
     * method.
     */
    private static Analytics analytics = null;
    private HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    private Analytics() {
    }

    public static synchronized void init(Application application) {
        if (analytics == null) {
            analytics = new Analytics();
        }

        getTracker(TrackerName.APP_TRACKER);
    }

    /**
     * Builds each tracker once from the R.xml.app_tracker settings and caches it per TrackerName,
     * with the client id taken from the app's device id. Later calls return the cached instance.
     */
    private synchronized Tracker getOrCreateTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(RestaurantGuide.getContext());
            Tracker tracker = analytics.newTracker(R.xml.app_tracker);

            tracker.setClientId(RestaurantGuide.getRGDeviceId());

            mTrackers.put(trackerId, tracker);
        }

        return mTrackers.get(trackerId);
    }

    private static synchronized Tracker getTracker(TrackerName trackerId) {
        Tracker tracker = analytics.getOrCreateTracker(trackerId);
        // Runs on every lookup, not just when the tracker is created, so each hit turns
        // advertising id collection on again.
        tracker.enableAdvertisingIdCollection(true);

        return tracker;
    }

    /**
     * Activity hits use the local class name, while fragment hits use the simple class name.
     */
    public static synchronized void activityOpened(Activity activity) {
        windowOpened(activity.getLocalClassName());
    }

    public static synchronized void fragmentOpened(Fragment fragment) {
        windowOpened(fragment.getClass().getSimpleName());
    }

    public static synchronized void windowOpened(String windowName) {
        // A null or empty name sends nothing and logs nothing.
        if (windowName != null && windowName.length() > 0) {
            Utils.logWithPost("GA Window Opened{" + windowName + "}");

            Tracker tracker = getTracker(TrackerName.APP_TRACKER);
            tracker.setScreenName(windowName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static synchronized void sendHit(AnalyticsEvent event) {
        sendHit(event, null, null);
    }

    public static synchronized void sendHit(AnalyticsEvent event, String label) {
        sendHit(event, label, null);
    }

    /**
     * A null event sends nothing. The postfix is appended to the event name to form the action, so
     * an event named "Open" with postfix "Menu" is sent as action "OpenMenu".
     */
    public static synchronized void sendHit(AnalyticsEvent event, String label, String postfix) {
        if (event != null) {
            String action = event.getName();
            if (postfix != null) {
                action += postfix;
            }

            StringBuilder log = new StringBuilder("GA Event{");
            log.append(event.getCategory());
            log.append(":: ");
            log.append(action);
            log.append("}");
            if (label != null) {
                log.append(", label: ");
                log.append(label);
            }

            Utils.logWithPost(log.toString());

            Tracker tracker = getTracker(TrackerName.APP_TRACKER);
            // Clears the screen name that windowOpened left on the shared tracker, so the event is
            // not tagged with the last opened screen.
            tracker.setScreenName(null);
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .setCategory(event.getCategory())
                    .setAction(action);

            // The label is attached only when one is given, both in the log line and in the hit.
            if (label != null) {
                builder.setLabel(label);
            }

            tracker.send(builder.build());
        }
    }
}
