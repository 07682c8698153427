/*
 * Application class that sets up shared services at process start and offers static helpers for
 * the app context, locale, device type, network state, permissions and version code. setUp stores
 * the context behind getContext, then configures Firebase, Branch, the default crash handler,
 * osmdroid cache paths, rate tracking, analytics and offline jobs. initHeavySingletons loads the
 * database cache on a background task and tells a listener when it is done.
 */
package restaurant.guru;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;

import java.io.File;
import java.util.Locale;

import org.osmdroid.config.Configuration;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.analytics.Analytics;
import restaurant.guru.apprate.AppRateMonitor;
import restaurant.guru.command.ICommand;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.Utils;

public class RestaurantGuide extends Application {

    /**
     * Distinct request codes, so permission results can be told apart.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 8797;
    public static final int STORAGE_PERMISSION_REQUEST = 8787;
    public static final int PUSH_PERMISSION_REQUEST = 8777;
    /**
     * Set in setUp; every static helper that uses it, and DatabaseHelper, needs setUp to have run.
     */
    private static Context context;
    private static boolean heavyInitComplete;
    private static ConnectivityManager cm;

    @Override
    public void onCreate() {
        super.onCreate();
        setUp(this);
    }

    /**
     * The set-up of this application, also run by the Application that stands in its place (App),
     * so that the static helpers below work there.
     */
    public static void setUp(Application app) {
        FirebaseApp.initializeApp(app);

        Branch.getAutoInstance(app);

        // Handles uncaught exceptions on any thread without a handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new ApplicationExceptionHandler());

        context = app;

        File basePath;
        // osmdroid keeps its files under the external cache when there is one, and falls back to
        // the internal cache directory otherwise.
        if (app.getExternalCacheDir() != null) {
            basePath = new File(app.getExternalCacheDir(), "osmdroid");
        } else {
            basePath = new File(app.getCacheDir(), "osmdroid");
        }
        File tileCache = new File(basePath, "tiles");
        Configuration.getInstance().setOsmdroidBasePath(basePath);
        Configuration.getInstance().setOsmdroidTileCache(tileCache);

        AppRateMonitor.with(context).monitor();
        Analytics.init(app);

        OfflineMode.createJobs(context);
    }

    public static Context getContext() {
        return context;
    }

    static public boolean initHeavySingletons(final ICommand listener) {
        // Returns true if the cache is already loaded; otherwise starts loading it, returns false
        // and calls the listener later. The flag is set only in onPostExecute, so each call made
        // before that starts another task.
        if (!heavyInitComplete) {
            new AsyncTask(){
                @Override
                protected Object doInBackground(Object[] params) {
                    DatabaseHelper.loadAllData();
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // Runs on the main thread after loadAllData has returned, so the listener and
                    // the offline profile download see a loaded cache.
                    super.onPostExecute(o);
                    heavyInitComplete =  true;
                    if (listener != null) {
                        listener.onCommandState(null, ICommand.CommandState.FINISHED);
                    }
                    OfflineMode.downloadNextProfileIfPossible();
                }
            }.execute();
            return false;
        }
        return true;
    }

    public static String getRGDeviceId() {
        return restaurant.guru.utils.RetrieveDeviceIdJava.retrieveDeviceId(context);
    }

    public static String getLocale() {
        return Utils.getString(R.string.locale);
    }

    @SuppressWarnings("deprecation")
    public static Locale getCurrentLocale() {
        // From Android N the locale list is used, and its first entry is the primary locale.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getContext().getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            return getContext().getResources().getConfiguration().locale;
        }
    }

    public static boolean isRussian() {
        Locale currentLocale = getCurrentLocale();
        Locale ru = new Locale("ru, RU");
        // Tests the country of the current locale, not its language: ru_RU gives true, while
        // Russian with another country or none gives false.
        return getCurrentLocale().getCountry().toLowerCase().equals("ru");
    }

    public static boolean isTablet() {
        return isSmallTablet() || isLargeTablet();
    }

    public static boolean isSmallTablet() {
        return context.getResources().getBoolean(R.bool.smallTablet);
    }

    public static boolean isLargeTablet() {
        return context.getResources().getBoolean(R.bool.largeTablet);
    }

    public static boolean isOnline() {
        return isOnline(false);
    }

    @SuppressLint("MissingPermission")
    public static boolean isOnline(boolean onlyWifi) {
        // The ConnectivityManager is fetched once and kept for later calls.
        if (cm == null) {
            cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
        }

        boolean result = false;

        if (cm != null) {
            NetworkInfo netInfo;
            // With onlyWifi only the Wi-Fi network's state counts; otherwise the active network's
            // does.
            if (onlyWifi) {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            } else {
                netInfo = cm.getActiveNetworkInfo();
            }
            result = netInfo != null && netInfo.isConnected();
        }

        return result;
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    public static boolean locationPermissionRequired() {
        // Below Android M location permissions are granted at install, so the result is false.
        // From M it is true when either fine or coarse location is missing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
    }

    public static boolean pushPermissionRequired() {
        // Notification permission needs asking only from Android 13 (TIRAMISU).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
    }

    public static int getVersionCode() {
        // Also the Realm schema version in DatabaseConfiguration, so changing it makes Realm run
        // DatabaseMigration.
        return 25269074;
    }
}
