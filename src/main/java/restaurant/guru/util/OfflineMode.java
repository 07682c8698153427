/*
 * Keeps the offline-mode switches as static Booleans cached from preferences, and decides whether
 * stored offline profiles cover the user's default location. Each getter reads its preference only
 * on first use and keeps the value; each setter writes both the cache and the preference, so the
 * two stay in step as long as changes go through this class. setOfflineMode relies on
 * isOfflineModeAvailable, which matches profiles against the default city's viewport or, lacking
 * one, a viewport grown around the default point. The same flag chooses the map fragment type and
 * turns off tile downloads in MapTileProvider.
 */
package restaurant.guru.util;

import android.content.Context;

import com.evernote.android.job.JobManager;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.OfflineModeActivity;
import restaurant.guru.fragment.map.BaseMapFragment;
import restaurant.guru.fragment.map.RestaurantGoogleMapFragment;
import restaurant.guru.fragment.map.RestaurantOSMFragment;
import restaurant.guru.protocol.BaseResponse.Viewport;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.services.Jobs;
import restaurant.guru.services.OfflineDownloadProgressService;

public class OfflineMode {

    /**
     * Preference keys; each one pairs with a cached field below and with the default its getter
     * uses.
     */
    private static final String OFFLINE_MODE_PREF = "Application.OfflineMode";
    private static final String USE_WIFI_ONLY = "Application.UseWifiOnly";
    private static final String CAN_LOAD_OFFLINE_PREF = "Application.CanLoadOffline";
    private static final String SHOW_OFFLINE_LIMITATIONS_PREF = "Application.ShowOfflineLimitations";

    /**
     * Same margin used to grow the default point into a viewport and as the tolerance argument of
     * isViewportInProfile.
     */
    private static final int OFFLINE_SAFE_RADIUS = 200;

    /**
     * null means the preference has not been read yet and the getter loads it on first call; boxed
     * Booleans are needed for this third state.
     */
    private static Boolean inOfflineMode = null;
    private static Boolean useWifiOnly = null;
    private static Boolean loadOfflineData = null;
    private static Boolean showOfflineLimitations = null;

    /**
     * Does nothing when the value is unchanged, so no event is posted then. Turning offline mode
     * on when no loaded profile covers the default location clears the selected location first.
     * The event is posted after the preference write, so subscribers that call isInOfflineMode see
     * the new value.
     */
    public static void setOfflineMode(boolean offlineMode) {
        if (isInOfflineMode() != offlineMode) {
            if (offlineMode && !isOfflineModeAvailable()) {
                StoredData.setSelectedLocation(RestaurantGuide.getContext(), null);
            }

            inOfflineMode = offlineMode;
            PreferenceController.putBoolean(RestaurantGuide.getContext(), OFFLINE_MODE_PREF, inOfflineMode);
            EventBus.getDefault().post(new OfflineModeActivity.OfflineEvent());
        }
    }

    public static void setUseWifiOnly(boolean useWifiOnlyFlag){
        useWifiOnly = useWifiOnlyFlag;
        PreferenceController.putBoolean(RestaurantGuide.getContext(), USE_WIFI_ONLY, useWifiOnly);
    }

    public static void setLoadOfflineData(boolean canLoadOfflineData){
        loadOfflineData = canLoadOfflineData;
        PreferenceController.putBoolean(RestaurantGuide.getContext(), CAN_LOAD_OFFLINE_PREF, loadOfflineData);
    }

    public static void setShowOfflineLimitations(boolean showLimitationsFlag){
        showOfflineLimitations = showLimitationsFlag;
        PreferenceController.putBoolean(RestaurantGuide.getContext(), SHOW_OFFLINE_LIMITATIONS_PREF, showOfflineLimitations);
    }

    /**
     * Defaults used only when a preference was never written: limitations shown true, loading
     * offline data false, Wi-Fi only true, offline mode false.
     */
    public static boolean needShowOfflineLimitations(){
        if(showOfflineLimitations == null){
            showOfflineLimitations = PreferenceController.getBoolean(RestaurantGuide.getContext(), SHOW_OFFLINE_LIMITATIONS_PREF, true );
        }
        return showOfflineLimitations;
    }

    public static boolean canLoadOfflineData(){
        if(loadOfflineData == null){
            loadOfflineData = PreferenceController.getBoolean(RestaurantGuide.getContext(), CAN_LOAD_OFFLINE_PREF, false );
        }
        return loadOfflineData;
    }

    public static boolean isWifiOnly(){
        if(useWifiOnly == null){
            useWifiOnly = PreferenceController.getBoolean(RestaurantGuide.getContext(), USE_WIFI_ONLY, true );
        }
        return useWifiOnly;
    }

    public static boolean isInOfflineMode() {
        if (inOfflineMode == null) {
            inOfflineMode = PreferenceController.getBoolean(RestaurantGuide.getContext(), OFFLINE_MODE_PREF, false);
        }
        return inOfflineMode;
    }

    /**
     * True when a profile whose data is not yet loaded covers the default location.
     */
    public static boolean isOfflineModeQueued() {
        return isOfflineModeAvailable(true);
    }

    public static boolean isOfflineModeAvailable() {
        return isOfflineModeAvailable(false);
    }

    /**
     * queuedProfiles decides which profiles survive the filter: false keeps profiles whose data is
     * loaded, true keeps those still waiting.
     */
    private static boolean isOfflineModeAvailable(boolean queuedProfiles) {
        Place city = null;
        LocData defloc = StoredData.get(RestaurantGuide.getContext()).getDefaultLocation();
        // The city's viewport is used only when the default location came from the server and has
        // the city type; otherwise city stays null and the point-based viewport is checked
        // instead.
        if (defloc.from(LocData.Source.Server) &&
                defloc.hasLocationType(Place.Type.CITY, true)) {
            city = defloc.getCity();
        }

        Viewport geo = Viewport.extendGeoPoint(defloc.getGeo(), OFFLINE_SAFE_RADIUS);
        Set<OfflineProfile> storedProfiles = DatabaseHelper.getAllFromCache(OfflineProfile.class);
        Iterator<OfflineProfile> it = storedProfiles.iterator();
        while (it.hasNext()) {
            OfflineProfile profile = it.next();
            // Removes a profile whose loaded state equals queuedProfiles: with false, an unloaded
            // profile (false == false) is dropped and a loaded one stays.
            if (queuedProfiles == profile.isDataLoaded()) {
                it.remove();
            }
        }
        // If no profile is left after filtering, the method falls through to false.
        if (!storedProfiles.isEmpty()) {
            if (city != null && city.viewport != null) {
                for (OfflineProfile profile : storedProfiles) {
                    if (profile.isViewportInProfile(city.viewport, OFFLINE_SAFE_RADIUS)) {
                        return true;
                    }
                }
            } else {
                for (OfflineProfile profile : storedProfiles) {
                    if (profile.isViewportInProfile(geo, OFFLINE_SAFE_RADIUS)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Starts the next profile download only when the user has allowed loading offline data.
     */
    public static void downloadNextProfileIfPossible() {
        if (canLoadOfflineData()) {
            OfflineDownloadProgressService.downloadNextProfile();
        }
    }

    /**
     * The map type is fixed when the fragment is created; a later setOfflineMode call does not
     * change a fragment that already exists.
     */
    public static BaseMapFragment createMapFragment() {
        BaseMapFragment fragment;
        if (isInOfflineMode()) {
            fragment = new RestaurantOSMFragment();
        } else {
            fragment = new RestaurantGoogleMapFragment();
        }
        return fragment;
    }

    /**
     * Registers the download job creator; JobManager.create has to run before
     * JobManager.instance() is used for scheduling.
     */
    public static void createJobs(Context context) {
        JobManager.create(context).addJobCreator(new Jobs.DownloadJobCreator());
    }
}
