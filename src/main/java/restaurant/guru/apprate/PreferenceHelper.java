package restaurant.guru.apprate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launch record kept for the app-rate monitor: first install time and number of launches.
 */
public final class PreferenceHelper {
    private static final String PREF_FILE_NAME = "android_rate_pref_file";
    private static final String PREF_KEY_INSTALL_DATE = "android_rate_install_date";
    private static final String PREF_KEY_LAUNCH_TIMES = "android_rate_launch_times";

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    static long getInstallDate(Context context) {
        return prefs(context).getLong(PREF_KEY_INSTALL_DATE, 0);
    }

    static void setInstallDate(Context context) {
        prefs(context).edit().putLong(PREF_KEY_INSTALL_DATE, System.currentTimeMillis()).apply();
    }

    static int getLaunchTimes(Context context) {
        return prefs(context).getInt(PREF_KEY_LAUNCH_TIMES, 0);
    }

    static void setLaunchTimes(Context context, int launchTimes) {
        prefs(context).edit().putInt(PREF_KEY_LAUNCH_TIMES, launchTimes).apply();
    }

    /**
     * True during the first launch after install (and before the monitor has counted one).
     */
    public static boolean isFirstLaunch(Context context) {
        return getLaunchTimes(context) <= 1;
    }
}
