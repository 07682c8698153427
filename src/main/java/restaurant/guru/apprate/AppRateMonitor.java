package restaurant.guru.apprate;

import android.content.Context;

/**
 * Records each launch of the app (first install time, launch count) in PreferenceHelper.
 */
public final class AppRateMonitor {
    private final Context context;

    private AppRateMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppRateMonitor with(Context context) {
        return new AppRateMonitor(context);
    }

    /**
     * Call once per launch.
     */
    public void monitor() {
        if (PreferenceHelper.getInstallDate(context) == 0) {
            PreferenceHelper.setInstallDate(context);
        }
        PreferenceHelper.setLaunchTimes(context, PreferenceHelper.getLaunchTimes(context) + 1);
    }
}
