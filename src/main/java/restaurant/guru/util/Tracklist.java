package restaurant.guru.util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The restaurants the user has visited, with the time of the last visit. Each change is posted
 * as a TracklistEvent.
 */
public class Tracklist {
    private static final Map<Long, Long> visits = new HashMap<>();

    public static class TracklistEvent {
    }

    public static void add(Long restaurantId, long visitTime) {
        synchronized (visits) {
            Long last = visits.get(restaurantId);
            if (last != null && last >= visitTime) return;
            visits.put(restaurantId, visitTime);
        }
        EventBus.getDefault().post(new TracklistEvent());
    }

    public static boolean isEmpty() {
        synchronized (visits) {
            return visits.isEmpty();
        }
    }

    /**
     * Ids of the visited restaurants, latest visit first.
     */
    public static List<Long> getCurrentTracklist() {
        synchronized (visits) {
            List<Long> ids = new ArrayList<>(visits.keySet());
            Collections.sort(ids, (a, b) -> Long.compare(visits.get(b), visits.get(a)));
            return ids;
        }
    }
}
