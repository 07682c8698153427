package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Opening hours of one day as up to four start/end pairs in minutes from midnight, plus the
 * minutes of the night after midnight that still belong to the day. Days with the same hours
 * share one row, whose id is made of the hours.
 */
public class DaySchedule extends RealmObject {
    private static final String[] INTERVAL_NAMES = {"first_start", "first_end", "second_start", "second_end",
            "third_start", "third_end", "forth_start", "forth_end"};

    @PrimaryKey
    private String id;
    private int first_start;
    private int first_end;
    private int second_start;
    private int second_end;
    private int third_start;
    private int third_end;
    private int forth_start;
    private int forth_end;
    private int midnightHours;

    /**
     * The id of the day with these start/end values, e.g. "540-1320-0-0-0-0-0-0".
     */
    public static String getId(int[] intervals) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intervals.length; i++) {
            if (i > 0) sb.append('-');
            sb.append(intervals[i]);
        }
        return sb.toString();
    }

    /**
     * The field holding value i of getId's array (0 = first start, 1 = first end, ...).
     */
    public static String getIntervalName(int i) {
        return INTERVAL_NAMES[i];
    }
}
