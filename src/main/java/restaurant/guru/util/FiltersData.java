/*
 * Keeps the app's filter catalogs (cuisines, restaurant types, sets, price scores, sort options,
 * user preferences, features) and SVG icons in the database cache, refreshing them from the server
 * through two commands. A lazily built singleton loads stored timestamps, locale, build and
 * tracking values from preferences on creation. It then decides in doUpdate whether either
 * download is stale. The shared listener writes successful responses into the database and
 * preferences, and retries failures. Static getters read the cached rows under one lock. Separate
 * counters in preferences decide when a subscription prompt may appear again.
 */
package restaurant.guru.util;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import restaurant.guru.ORM.Cuisine;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.PriceScore;
import restaurant.guru.ORM.RecentPlace;
import restaurant.guru.ORM.RecentRestaurant;
import restaurant.guru.ORM.RestaurantFeatureType;
import restaurant.guru.ORM.RestaurantType;
import restaurant.guru.ORM.SVGIcon;
import restaurant.guru.ORM.SetType;
import restaurant.guru.ORM.SortType;
import restaurant.guru.ORM.UserPreferencesType;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.BaseActivity;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandGetSVGIcons;
import restaurant.guru.command.CommandUpdateFilters;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.protocol.FiltersResponse;
import restaurant.guru.protocol.SVGIconsResponse;
import restaurant.guru.protocol.SubscriptionParams;

public class FiltersData {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    private static volatile FiltersData   instance;

    /**
     * Guards singleton creation and is also the monitor waitFiltersInit sleeps on.
     */
    private static final Object           lockObject                      = new Object();
    /**
     * Serializes each delete-then-save table replacement against every cache read, so readers
     * never see a table half rebuilt.
     */
    private static final Object           dataLockObject                  = new Object();

    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which still fits in int
     * arithmetic before being widened to long.
     */
    private static final long             UPDATE_DELAY                    = 1000 * 60 * 60 * 24;
    /**
     * Retry delay after a failed download: 30,000 ms.
     */
    private static final long             FAIL_DELAY                      = 1000 * 30;

    /**
     * Millisecond time of the last successful filter download; 0 means none has been recorded,
     * which waitFiltersInit waits on. These static fields hold stored values only after update()
     * has created the instance.
     */
    private static long                   lastUpdateTime;
    private static long                   lastSVGUpdateTime;
    /**
     * Version code and locale (next field) in effect at the last icon download, compared in
     * doUpdate to force a refresh after an upgrade or a language change.
     */
    private static long                   lastSVGUpdateBuild;
    private static String                 lastSVGUpdateLanguage;
    /**
     * Locale and build paired with lastUpdateTime for the filter download.
     */
    private static String                 language;
    private static long                   build;

    /**
     * Interval is kept in milliseconds (server value times 1000); radius is stored as received.
     */
    private static int                    trackVisitInterval;
    private static int                    trackVisitRadius;

    /**
     * Subscription prompt state: whether it has been shown, when, and how many pages were opened
     * since.
     */
    private static boolean                shownSubscription;
    private static long                   shownSubscriptionTime;
    private static int                    shownApplicationPages;
    private static SubscriptionParams     subscriptionParams;

    private static final String           LAST_UPDATE_PREF                = "CommandUpdateFilters.LAST_UPDATE_PREF";
    private static final String           LANGUAGE_PREF                   = "CommandUpdateFilters.LANGUAGE_PREF";
    private static final String           BUILD_PREF                      = "CommandUpdateFilters.BUILD_PREF";
    private static final String           LAST_SVG_UPDATE_PREF            = "CommandGetSVGIcons.LAST_UPDATE_PREF";
    private static final String           LANGUAGE_SVG_PREF               = "CommandGetSVGIcons.LANGUAGE_PREF";
    private static final String           BUILD_SVG_PREF                  = "CommandGetSVGIcons.BUILD_PREF";
    /**
     * The tracking keys carry the icon command prefix, but they are written only after a filter
     * download.
     */
    private static final String           TRACK_INTERVAL_PREF             = "CommandGetSVGIcons.TRACK_INTERVAL_PREF";
    private static final String           TRACK_RADIUS_PREF               = "CommandGetSVGIcons.TRACK_RADIUS_PREF";

    private static final String           HAS_SHOWN_SUBSCRIPTION          = "HAS_SHOWN_SUBSCRIPTION";
    private static final String           HAS_SHOWN_SUBSCRIPTION_TIME     = "HAS_SHOWN_SUBSCRIPTION_TIME";
    private static final String           HAS_SHOWN_APP_PAGES             = "HAS_SHOWN_APP_PAGES";
    private static final String           SUBSCRIPTION_PARAMS             = "SUBSCRIPTION_PARAMS";

    /**
     * A stored value of 0 marks a first run, which triggers the reset in the constructor.
     */
    private static final String           DB_VERSION                      = "DB_version";

    /**
     * One listener serves every command this class starts, including retries, so a retried command
     * reports back here and can retry again.
     */
    private ICommand                      updateListener                  = new ICommand() {

                                                                              @Override
                                                                              public boolean onCommandState(Command command, CommandState state) {
                                                                                  // A failed download is rescheduled after 30 s only
                                                                                  // while some activity runs; otherwise the next
                                                                                  // doUpdate call starts it again.
                                                                                  if (state == CommandState.FAILED) {
                                                                                      if (BaseActivity.isAnyRunning) {
                                                                                          if (command instanceof CommandUpdateFilters) {
                                                                                              new CommandUpdateFilters(updateListener).executeDelayed(FAIL_DELAY);
                                                                                          }
                                                                                          if (command instanceof CommandGetSVGIcons) {
                                                                                              new CommandGetSVGIcons(updateListener).executeDelayed(FAIL_DELAY);
                                                                                          }
                                                                                      }
                                                                                  }

                                                                                  // On success the data is stored first and only then
                                                                                  // stamped with time, locale and build, so a later
                                                                                  // launch within a day skips the download.
                                                                                  if (state == CommandState.SUCCESS) {
                                                                                      if (command instanceof CommandUpdateFilters) {
                                                                                          FiltersResponse data = (FiltersResponse) ((CommandUpdateFilters) command).getResponseData();
                                                                                          storeFilters(data);

                                                                                          lastUpdateTime = System.currentTimeMillis();
                                                                                          language = RestaurantGuide.getLocale();
                                                                                          build = RestaurantGuide.getVersionCode();
                                                                                          // Example: a server value of 300 becomes 300,000 ms.
                                                                                          trackVisitInterval = data.trackVisitInterval * 1000;
                                                                                          trackVisitRadius = data.trackVisitRadius;

                                                                                          PreferenceController.putLong(RestaurantGuide.getContext(), LAST_UPDATE_PREF, lastUpdateTime);
                                                                                          PreferenceController.putString(RestaurantGuide.getContext(), LANGUAGE_PREF, language);
                                                                                          PreferenceController.putLong(RestaurantGuide.getContext(), BUILD_PREF, build);
                                                                                          PreferenceController.putInt(RestaurantGuide.getContext(), TRACK_INTERVAL_PREF, trackVisitInterval);
                                                                                          PreferenceController.putInt(RestaurantGuide.getContext(), TRACK_RADIUS_PREF, trackVisitRadius);
                                                                                      }

                                                                                      if (command instanceof CommandGetSVGIcons) {
                                                                                          SVGIconsResponse data = (SVGIconsResponse) ((CommandGetSVGIcons) command).getResponseData();
                                                                                          storeSVGIcons(data);

                                                                                          lastSVGUpdateTime = System.currentTimeMillis();
                                                                                          lastSVGUpdateLanguage = RestaurantGuide.getLocale();
                                                                                          lastSVGUpdateBuild = RestaurantGuide.getVersionCode();

                                                                                          PreferenceController.putLong(RestaurantGuide.getContext(), LAST_SVG_UPDATE_PREF, lastSVGUpdateTime);
                                                                                          PreferenceController.putString(RestaurantGuide.getContext(), LANGUAGE_SVG_PREF, lastSVGUpdateLanguage);
                                                                                          PreferenceController.putLong(RestaurantGuide.getContext(), BUILD_SVG_PREF, lastSVGUpdateBuild);
                                                                                      }
                                                                                  }

                                                                                  return false;
                                                                              }

                                                                              @Override
                                                                              public boolean onCommandProgress(Command command, int progress) {
                                                                                  return false;
                                                                              }

                                                                              @Override
                                                                              public boolean onCommandError(Command command, ProtocolError error) {
                                                                                  return false;
                                                                              }
                                                                          };

    /**
     * On a first run the timestamps, languages and builds are reset to 0 and "" so doUpdate sees
     * both downloads as stale, then DB_VERSION is set to 1 so this runs once.
     */
    private FiltersData() {
        if (PreferenceController.getLong(RestaurantGuide.getContext(), DB_VERSION, 0) == 0) {
            PreferenceController.putLong(RestaurantGuide.getContext(), LAST_UPDATE_PREF, 0);
            PreferenceController.putString(RestaurantGuide.getContext(), LANGUAGE_PREF, "");
            PreferenceController.putLong(RestaurantGuide.getContext(), BUILD_PREF, 0);

            PreferenceController.putLong(RestaurantGuide.getContext(), LAST_SVG_UPDATE_PREF, 0);
            PreferenceController.putString(RestaurantGuide.getContext(), LANGUAGE_SVG_PREF, "");
            PreferenceController.putLong(RestaurantGuide.getContext(), BUILD_SVG_PREF, 0);

            PreferenceController.putLong(RestaurantGuide.getContext(), DB_VERSION, 1L);
        }

        lastUpdateTime = PreferenceController.getLong(RestaurantGuide.getContext(), LAST_UPDATE_PREF, 0);
        language = PreferenceController.getString(RestaurantGuide.getContext(), LANGUAGE_PREF, "");
        build = PreferenceController.getLong(RestaurantGuide.getContext(), BUILD_PREF, 0);
        lastSVGUpdateTime = PreferenceController.getLong(RestaurantGuide.getContext(), LAST_SVG_UPDATE_PREF, 0);
        lastSVGUpdateLanguage = PreferenceController.getString(RestaurantGuide.getContext(), LANGUAGE_SVG_PREF, "");
        lastSVGUpdateBuild = PreferenceController.getLong(RestaurantGuide.getContext(), BUILD_SVG_PREF, 0);
        trackVisitInterval = PreferenceController.getInt(RestaurantGuide.getContext(), TRACK_INTERVAL_PREF, 0);
        trackVisitRadius = PreferenceController.getInt(RestaurantGuide.getContext(), TRACK_RADIUS_PREF, 0);

        // The defaults here are the current static values, which are false and 0 on first
        // construction.
        shownSubscription = PreferenceController.getBoolean(RestaurantGuide.getContext(), HAS_SHOWN_SUBSCRIPTION, shownSubscription);
        shownSubscriptionTime = PreferenceController.getLong(RestaurantGuide.getContext(), HAS_SHOWN_SUBSCRIPTION_TIME, shownSubscriptionTime);
        shownApplicationPages = PreferenceController.getInt(RestaurantGuide.getContext(), HAS_SHOWN_APP_PAGES, 0);

        subscriptionParams = SubscriptionParams.fromJson(PreferenceController.getString(RestaurantGuide.getContext(), SUBSCRIPTION_PARAMS, ""));
        // Loads the stored tables into the cache that all getters read.
        restoreDatabase();
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the inner
     * check stops two threads racing past the first one from both constructing.
     */
    private static FiltersData getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new FiltersData();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point; creates the singleton on first use, which loads preferences and the database
     * before any staleness check.
     */
    public static void update() {
        getInstance().doUpdate();
    }

    /**
     * Blocks the calling thread while the device is online and no filter download has ever
     * succeeded, rechecking once a second; it returns at once when offline or once lastUpdateTime
     * is set.
     */
    public static void waitFiltersInit() {
        while (RestaurantGuide.isOnline() && lastUpdateTime == 0) {
            synchronized (lockObject) {
                try {
                    lockObject.wait(1000);
                } catch (InterruptedException e) {}
            }
        }
    }

    /**
     * Starts each download independently when stale; both are skipped while either command is
     * already running or scheduled, which also holds back a pending 30 s retry from being
     * duplicated.
     */
    private void doUpdate() {

        boolean hasCommands = CommandController.hasRunning(CommandUpdateFilters.class, CommandGetSVGIcons.class)
                || CommandController.hasScheduled(CommandUpdateFilters.class, CommandGetSVGIcons.class);

        // Stale means: a timestamp in the future (clock moved back), older than one day, a
        // different locale or a different version code. Example: last update at T and now T+25h; T
        // is below T+25h-24h = T+1h, so a refresh starts.
        if (!hasCommands
                && (lastUpdateTime > System.currentTimeMillis() || lastUpdateTime < System.currentTimeMillis() - UPDATE_DELAY
                        || !RestaurantGuide.getLocale().equals(language) || RestaurantGuide.getVersionCode() != build)) {
            // A 1 ms delay queues the command rather than running it inline.
            new CommandUpdateFilters(updateListener).executeDelayed(1);
        }

        if (!hasCommands
                && (lastSVGUpdateTime > System.currentTimeMillis() || lastSVGUpdateTime < System.currentTimeMillis() - UPDATE_DELAY
                        || !RestaurantGuide.getLocale().equals(lastSVGUpdateLanguage) || RestaurantGuide.getVersionCode() != lastSVGUpdateBuild)) {
            new CommandGetSVGIcons(updateListener).executeDelayed(1);
        }
    }

    /**
     * Each category present in the response replaces its whole table under the data lock; a null
     * category leaves its table untouched, while an empty list clears it. HashSet drops items
     * equal under the entity's own equals before saving.
     */
    private void storeFilters(FiltersResponse data) {
        if (data != null) {
            if (data.cuisines != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(Cuisine.class);

                    Collection<Cuisine> objects = new HashSet<>();
                    for (FiltersResponse.FilterItem item : data.cuisines) {
                        objects.add(new Cuisine(item));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.types != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(RestaurantType.class);

                    Collection<RestaurantType> objects = new HashSet<>();
                    for (FiltersResponse.FilterItem item : data.types) {
                        objects.add(new RestaurantType(item));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.sets != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(SetType.class);

                    Collection<SetType> objects = new HashSet<>();
                    for (FiltersResponse.FilterItem item : data.sets) {
                        objects.add(new SetType(item));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.priceScore != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(PriceScore.class);

                    Collection<PriceScore> objects = new HashSet<>();
                    // Price scores come as a map from numeric id to name, each pair becoming one
                    // row.
                    for (Integer key : data.priceScore.keySet()) {
                        objects.add(new PriceScore(key, data.priceScore.get(key)));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.sorting != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(SortType.class);

                    Collection<SortType> objects = new HashSet<>();
                    // A sort entry is kept only when its nested map exists and has a non-empty
                    // "name"; other entries are dropped without error.
                    for (String key : data.sorting.keySet()) {
                        Map<String, String> values = data.sorting.get(key);
                        if (values != null) {
                            String name = values.get("name");
                            if (name != null && !name.isEmpty()) {
                                objects.add(new SortType(key, name));
                            }
                        }
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.preferences != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(UserPreferencesType.class);

                    Collection<UserPreferencesType> objects = new HashSet<>();
                    for (FiltersResponse.Preference mUserPreference : data.preferences) {
                        objects.add(new UserPreferencesType(mUserPreference));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            if (data.features != null) {
                synchronized (dataLockObject) {
                    DatabaseHelper.deleteAll(RestaurantFeatureType.class);

                    Collection<RestaurantFeatureType> objects = new HashSet<>();
                    for (FiltersResponse.RestaurantFeature mRestaurantFeature : data.features) {
                        objects.add(new RestaurantFeatureType(mRestaurantFeature));
                    }
                    DatabaseHelper.save(objects);
                }
            }

            // Wakes one thread waiting on the data lock after all tables are replaced.
            synchronized (dataLockObject) {
                dataLockObject.notify();
            }
        }
    }

    /**
     * Icons are replaced only when the response holds at least one; a null or empty map keeps the
     * old icons. Entries with a null or empty SVG string are skipped.
     */
    private void storeSVGIcons(SVGIconsResponse data) {
        if (data != null && data.icons != null && data.icons.size() > 0) {
            synchronized (dataLockObject) {
                DatabaseHelper.deleteAll(SVGIcon.class);

                Collection<SVGIcon> objects = new HashSet<>();
                for (String key : data.icons.keySet()) {
                    String svg = data.icons.get(key);
                    if (!TextUtils.isEmpty(svg)) {
                        objects.add(new SVGIcon(key, svg));
                    }
                }
                DatabaseHelper.save(objects);
            }
        }
    }

    private void restoreDatabase() {
        DatabaseHelper.loadAllData();
    }

    /**
     * All getters read through the cache under the data lock, so they wait for an ongoing table
     * replacement to finish.
     */
    public static Collection<SortType> getAllSortirs() {
        synchronized (dataLockObject) {
            return DatabaseHelper.getAllFromCache(SortType.class);
        }
    }

    public static Collection<RecentPlace> getAllRecentPlaces() {
        synchronized (dataLockObject) {
            return DatabaseHelper.getAllFromCache(RecentPlace.class);
        }
    }

    public static Collection<RecentRestaurant> getAllRecentRestaurants() {
        synchronized (dataLockObject) {
            return DatabaseHelper.getAllFromCache(RecentRestaurant.class);
        }
    }

    public static PriceScore getPriceScore(int id) {
        synchronized (dataLockObject) {
            return DatabaseHelper.getFromCache(PriceScore.class, id);
        }
    }

    public static SortType getSortType(String id) {
        synchronized (dataLockObject) {
            return DatabaseHelper.getFromCache(SortType.class, id);
        }
    }

    /**
     * Returns "" rather than null when the id is unknown; the following name getters follow the
     * same rule.
     */
    public static String getCuisineName(Integer id) {
        String result = "";
        synchronized (dataLockObject) {
            Cuisine cuisine = DatabaseHelper.getFromCache(Cuisine.class, id);
            if (cuisine != null) {
                result = cuisine.getName();
            }
        }
        return result;
    }

    public static String getRestaurantTypeName(Integer id) {
        String result = "";
        synchronized (dataLockObject) {
            RestaurantType restaurantType = DatabaseHelper.getFromCache(RestaurantType.class, id);
            if (restaurantType != null) {
                result = restaurantType.getName();
            }
        }
        return result;
    }

    public static String getSetName(Integer id) {
        String result = "";
        synchronized (dataLockObject) {
            SetType restaurantType = DatabaseHelper.getFromCache(SetType.class, id);
            if (restaurantType != null) {
                result = restaurantType.getName();
            }
        }
        return result;
    }

    public static String getPriceScoreName(Integer id) {
        String result = "";
        synchronized (dataLockObject) {
            PriceScore priceScore = DatabaseHelper.getFromCache(PriceScore.class, id);
            if (priceScore != null) {
                result = priceScore.getName();
            }
        }
        return result;
    }

    public static UserPreferencesType getPreference(String id) {
        synchronized (dataLockObject) {
            return DatabaseHelper.getFromCache(UserPreferencesType.class, id);
        }
    }

    public static RestaurantFeatureType getRestaurantFeature(String id) {
        synchronized (dataLockObject) {
            return DatabaseHelper.getFromCache(RestaurantFeatureType.class, id);
        }
    }

    /**
     * Both values are 0 until a filter download supplies them, so tracking stays off until then.
     */
    public static boolean hasTrackingParameters() {
        return trackVisitInterval > 0 && trackVisitRadius > 0;
    }

    public static int getTrackVisitInterval() {
        return trackVisitInterval;
    }

    public static int getTrackVisitRadius() {
        return trackVisitRadius;
    }

    /**
     * Returns true while the prompt has not been shown. After it was shown, the flag is cleared
     * and persisted once the page count reaches a positive page interval and either no time
     * interval is set or that many milliseconds have passed. Example: page interval 5, time
     * interval 0; after five activityPageShown calls this returns true.
     */
    public static boolean hasToShownSubscription(SubscriptionParams params) {
        if (shownSubscription && params != null && params.getShowPagesInterval() > 0 && shownApplicationPages >= params.getShowPagesInterval()
                && (params.getShowTimeInterval() <= 0 || System.currentTimeMillis() - shownSubscriptionTime > params.getShowTimeInterval())) {
            shownSubscription = false;
            PreferenceController.putBoolean(RestaurantGuide.getContext(), HAS_SHOWN_SUBSCRIPTION, shownSubscription);
        }
        return !shownSubscription;
    }

    /**
     * Call when the prompt is displayed: sets the flag, records the time and restarts the page
     * count at 0, all persisted.
     */
    public static void subscriptionShown() {
        shownSubscription = true;
        shownSubscriptionTime = System.currentTimeMillis();
        shownApplicationPages = 0;

        PreferenceController.putBoolean(RestaurantGuide.getContext(), HAS_SHOWN_SUBSCRIPTION, shownSubscription);
        PreferenceController.putLong(RestaurantGuide.getContext(), HAS_SHOWN_SUBSCRIPTION_TIME, shownSubscriptionTime);
        PreferenceController.putInt(RestaurantGuide.getContext(), HAS_SHOWN_APP_PAGES, shownApplicationPages);
    }

    /**
     * Each counted page is persisted immediately so the count survives restarts.
     */
    public static void activityPageShown() {
        shownApplicationPages++;
        PreferenceController.putInt(RestaurantGuide.getContext(), HAS_SHOWN_APP_PAGES, shownApplicationPages);
    }

    /**
     * Params must be non-null, since they are serialized to JSON and stored at once.
     */
    public static void saveSubscriptionParams(SubscriptionParams params) {
        subscriptionParams = params;
        PreferenceController.putString(RestaurantGuide.getContext(), SUBSCRIPTION_PARAMS, subscriptionParams.toJson());
    }

    /**
     * Returns the last saved or restored params.
     */
    public static SubscriptionParams getSubscriptionParams() {
        return subscriptionParams;
    }
}
