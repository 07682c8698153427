/*
 * Downloads everything a saved offline profile needs: restaurant pages for its viewport,
 * recommendation lists for each city, the images those rows reference, and map tiles for its
 * bounding box. run executes the restaurant, list and image phases one after another on the
 * calling thread, while a TileDownloader fetches tiles on its own HandlerThread in parallel. Each
 * phase goes through submitAndWait, which pulls DataDownloader tasks from a DownloaderProvider
 * into a shared executor, waits on a resettable latch, saves finished results to the offline
 * Realm, and records progress and an ETA from the shared Stat on the profile. A failure in any
 * phase shuts the executor down, which skips the later phases and cancels the tiles. The
 * profile-id map must be built before the restaurant phase starts, and the tiles are awaited only
 * after the image phase.
 */
package restaurant.guru.command;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonParseException;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import org.osmdroid.tileprovider.cachemanager.CacheManager;
import org.osmdroid.tileprovider.cachemanager.TileDownloadTask;
import org.osmdroid.tileprovider.modules.SqlTileWriter;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

import restaurant.guru.ORM.Cuisine;
import restaurant.guru.ORM.DatabaseConfiguration;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.DatabaseHelper.DataMap;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.ORM.RestaurantType;
import restaurant.guru.ORM.SetType;
import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.offlineDB.City;
import restaurant.guru.offlineDB.Collection;
import restaurant.guru.offlineDB.Image;
import restaurant.guru.offlineDB.Meal;
import restaurant.guru.offlineDB.Queries;
import restaurant.guru.offlineDB.RealmInt;
import restaurant.guru.offlineDB.Restaurant;
import restaurant.guru.protocol.BaseProtocol;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.OfflineRestaurant;
import restaurant.guru.protocol.OfflineRestaurantsListResponse;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.RecommendationsResponse;
import restaurant.guru.protocol.RetrofitHelper;
import restaurant.guru.services.OfflineDownloadProgressService;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class CommandDownloadOfflineData extends Command {

    /**
     * Restaurants requested per page; also turns saved restaurant counts into page counts and
     * gives the per-restaurant time in Stat.
     */
    public static final int PERPAGE = 100;
    /**
     * Extra tasks that may wait in the executor queue beyond the free threads when submitAndWait
     * asks a provider for more work.
     */
    private static final int DL_MAX_QUEUE_SIZE = 5;
    private static final int TILE_DL_THREADS_COUNT = 10;
    /**
     * Threads used for the restaurant and list phases; run raises the pool to
     * IMAGE_DL_THREADS_COUNT before the image phase.
     */
    private static final int DATA_DL_THREADS_COUNT = 5;
    private static final int IMAGE_DL_THREADS_COUNT = 20;

    /**
     * Maps a restaurant id to the profile ids it already has in the offline database. run fills it
     * before any RestaurantsDownloader runs; workers read it under its own lock, so a
     * re-downloaded restaurant keeps its other profiles.
     */
    public Map<Integer, Set<Integer>> restaurantProfilesIds = new HashMap<>();

    private final TileDownloader tileDownloader;
    /**
     * Unbounded queue; the DL_MAX_QUEUE_SIZE limit comes only from how many tasks submitAndWait
     * requests.
     */
    private final BlockingQueue<Runnable> executorQueue = new LinkedBlockingQueue<>();
    /**
     * Core size equals max size, so threads stay alive between batches. The pool is shared with
     * TileDownloader, which stops saving progress once failed() has shut it down.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    DATA_DL_THREADS_COUNT,
                    DATA_DL_THREADS_COUNT,
                    0L, TimeUnit.MILLISECONDS, executorQueue);
    /**
     * Written by the providers, the downloaders, submitAndWait and the tile thread; read by getETA
     * for the profile's ETA.
     */
    private final Stat stat = new Stat();

    /**
     * Holds a copy of the cached profile. Progress is set on this copy and written back through
     * realmObjectDataSaver.
     */
    public OfflineProfile profile;

    /**
     * Copies the cached profile, clears its error flag and links it to this command's id.
     * realmObjectDataSaver is usable here because field initializers run before the constructor
     * body, whatever their position in the class.
     */
    public CommandDownloadOfflineData(int profileId, OnlineTileSourceBase tileSource) {
        super(null);
        profile = new OfflineProfile(DatabaseHelper.getFromCache(OfflineProfile.class, profileId));
        profile.setDownloadError(0);
        profile.setRelatedCommandId(id);
        realmObjectDataSaver.saveData(profile);
        // A tile downloader is made only when the profile's map is not cached yet; otherwise run
        // skips starting and awaiting tiles.
        tileDownloader = profile != null && !profile.isMapCached()
                ? new TileDownloader(profile, tileSource, realmObjectDataSaver, executor, stat)
                : null;
    }

    /**
     * Runs the whole download on the calling thread. Each phase runs only while the command has
     * not failed. The phase counters are forced to their totals afterwards, so getETA treats a
     * finished phase as done.
     */
    @Override
    public void run() {
        Utils.log("OFFLINE: dl started");
        long t = SystemClock.uptimeMillis();

        if (profile == null) {
            Utils.log("OFFLINE: profile not found");
            return;
        }

        // Waits for filter data, then opens the offline Realm on this thread; the instance is used
        // only here and is closed at the end.
        FiltersData.waitFiltersInit();
        Realm.init(RestaurantGuide.getContext());
        Realm offlineRealm = Realm.getInstance(DatabaseConfiguration.offline());

        Utils.log("OFFLINE: db init took " + (SystemClock.uptimeMillis() - t) + "ms");

        // Builds restaurantProfilesIds from the restaurants already stored in the viewport. For
        // example, restaurant 7 stored with profiles 2 and 5 becomes 7 -> {2, 5}, and convertData
        // later adds the current profile's id.
        RealmResults<Restaurant> res = Queries.getRestaurantsInViewport(offlineRealm, profile.getViewport(), profile.getProfileId());
        if (res != null) {
            for (Restaurant rest : res) {
                if (rest.realmGet$profiles() != null) {
                    Set<Integer> set = !restaurantProfilesIds.containsKey(rest.getId())
                            ? new HashSet<>()
                            : restaurantProfilesIds.get(rest.getId());
                    for (RealmInt r : rest.realmGet$profiles()) set.add(r.getVal());
                    restaurantProfilesIds.put(rest.getId(), set);
                }
            }
        }

        OfflineDownloadProgressService.notifyProgress(profile);
        // The tile thread starts here, so tiles download in parallel with all three data phases.
        if (tileDownloader != null) tileDownloader.start();
        // Refreshes before each provider is built so its queries see rows committed by the
        // previous phase.
        offlineRealm.refresh();
        DownloaderProvider dataProvider = new RestaurantDownloaderProvider(profile, stat);
        // A phase failure calls failed(), which shuts the executor down. The state checks then
        // skip every later phase.
        if (getCurrentState() != ICommand.CommandState.FAILED && !submitAndWait(offlineRealm, dataProvider, realmObjectDataSaver)) failed();

        // Pages are forced to the total because submitAndWait counts them as restaurants /
        // PERPAGE, which rounds down. For example, 250 restaurants gives 2 of 3 pages.
        stat.restsPagesDownloaded = stat.restsPagesTotal;
        stat.restaurantsDlTimeEnd = Stat.now();
        Utils.log("OFFLINE stat: " + stat.restsPagesDownloaded + " rest pages downloaded in " + (stat.restaurantsDlTimeEnd - stat.restaurantsDlTimeStart) + "ms");

        offlineRealm.refresh();
        // Built after the restaurant phase so it sees the City rows that phase saved.
        dataProvider = new ListsDownloaderProvider(offlineRealm, profile, stat);
        if (getCurrentState() != ICommand.CommandState.FAILED && !submitAndWait(offlineRealm, dataProvider, realmObjectDataSaver)) failed();

        stat.citiesDownloaded = stat.citiesTotal;
        stat.citiesDlTimeEnd = Stat.now();
        Utils.log("OFFLINE stat: " + stat.citiesDownloaded + " cities downloaded in " + (stat.citiesDlTimeEnd - stat.citiesDlTimeStart) + "ms");

        //Icons and images of restaurant types, cuisines and set types
        DataMap map = new DataMap();
        for (RestaurantType type : DatabaseHelper.getAllFromCache(RestaurantType.class)) {
            if (!TextUtils.isEmpty(type.getIcon())) map.add(new Image(type.getIcon()));
            if (!TextUtils.isEmpty(type.getImage())) map.add(new Image(type.getImage()));
        }
        for (Cuisine cuisine : DatabaseHelper.getAllFromCache(Cuisine.class)) {
            if (!TextUtils.isEmpty(cuisine.getIcon())) map.add(new Image(cuisine.getIcon()));
            if (!TextUtils.isEmpty(cuisine.getImage())) map.add(new Image(cuisine.getImage()));
        }
        for (SetType setType : DatabaseHelper.getAllFromCache(SetType.class)) {
            if (!TextUtils.isEmpty(setType.getIcon())) map.add(new Image(setType.getIcon()));
            if (!TextUtils.isEmpty(setType.getImage())) map.add(new Image(setType.getImage()));
        }
        // Saved before the image provider is created, so its query over all Image rows includes
        // these icons and images.
        realmObjectDataSaver.saveData(offlineRealm, map);

        // Raising the maximum before the core size keeps the core size from ever exceeding the
        // maximum.
        executor.setMaximumPoolSize(IMAGE_DL_THREADS_COUNT);
        executor.setCorePoolSize(IMAGE_DL_THREADS_COUNT);
        offlineRealm.refresh();
        dataProvider = new ImageDownloaderProvider(offlineRealm, realmObjectDataSaver, profile, stat);
        if (getCurrentState() != ICommand.CommandState.FAILED && !submitAndWait(offlineRealm, dataProvider, realmObjectDataSaver)) failed();
        stat.imagesDownloaded = stat.imagesTotal;
        stat.imagesDlTimeEnd = Stat.now();
        Utils.log("OFFLINE stat: " + stat.imagesDownloaded + " images downloaded in " + (stat.imagesDlTimeEnd - stat.imagesDlTimeStart) + "ms");

        // The tiles are awaited only after the data phases. The command succeeds only when the
        // tiles also complete; on an earlier failure the tile task is cancelled instead.
        if (getCurrentState() != ICommand.CommandState.FAILED) {
            if (tileDownloader != null) Utils.log("OFFLINE: waiting for tiles");
            if (tileDownloader == null || tileDownloader.waitToComplete()) success();
            else failed();
        } else if (tileDownloader != null) tileDownloader.terminate();

        Utils.log("OFFLINE: dl complete " + (getCurrentState() != ICommand.CommandState.FAILED ? "w/o error" : "with error") + ", took " + (SystemClock.uptimeMillis() - t) + "ms");
        // Closed before compaction, because Realm compacts only a file with no open instances.
        offlineRealm.close();
        Realm.compactRealm(DatabaseConfiguration.offline());
        // finished() saves the profile and sends the completion notice.
        finished();
    }

    @Override
    protected void doInBackground() {
        //Not needed
    }

    /**
     * shutdownNow interrupts the running workers and rejects new submissions. submitAndWait sees
     * this through isShutdown or RejectedExecutionException and returns false.
     */
    @Override
    protected boolean failed() {
        if (!executor.isShutdown()) executor.shutdownNow();
        // The error flag is set on the in-memory copy only; finished() saves it.
        if (profile != null) profile.setDownloadError(1);
        return super.failed();
    }

    /**
     * Unlinks the profile from this command and saves it. When there was no download error it also
     * sets the images-cached value. A canceled command gets no completion notice.
     */
    @Override
    protected boolean finished() {
        if (profile != null) {
            profile.setRelatedCommandId(null);
            if (!profile.isDownloadedWithError()) {
                profile.setImagesCached(10000000);
            }
            realmObjectDataSaver.saveData(profile);
        }
        if (!CommandController.hasCanceled(id)) {
            OfflineDownloadProgressService.notifyComplete(profile);
        }
        return super.finished();
    }

    /**
     * Drives one phase until the provider is empty and no task is in flight. Each round requests
     * as many tasks as there is free capacity, waits until at least one task finishes, then
     * collects every finished task. Successful tasks are merged into one DataMap and their
     * progress is recorded. The first finished task without success ends the phase with false. The
     * merged data is then saved, the ETA updated and progress announced.
     */
    private boolean submitAndWait(Realm realm, DownloaderProvider dataProvider, DataSaver saver) {
        if (dataProvider == null) return true;
        // A count of 1 makes await block until the first task counts it down; an empty provider
        // never enters the loop.
        ResetCountDownLatch latch = new ResetCountDownLatch(dataProvider.hasNext() ? 1 : 0);
        List<DataDownloader> localList = new ArrayList<>();
        while (dataProvider.hasNext() || !localList.isEmpty()) {
            if (dataProvider.hasNext()) {
                // Requests free threads plus free queue slots. For example, max 5, active 3 and 1
                // queued gives 5 - 3 + (5 - 1) = 6 tasks.
                List<DataDownloader> remoteList = dataProvider.getNext(executor.getMaximumPoolSize() - executor.getActiveCount() + (DL_MAX_QUEUE_SIZE - executor.getQueue().size()));
                try {
                    for (DataDownloader task : remoteList)
                        if (task != null && !task.isStarted()) {
                            task.setLatch(latch);
                            executor.submit(task);
                        }
                    localList.addAll(remoteList);
                } catch (RejectedExecutionException e) {
                    localList.clear();
                    return false;
                }
            }
            try {
                DataMap dataMap = new DataMap();
                // Returns as soon as any task counts down the current latch. Tasks that finished
                // meanwhile are all picked up by the scan below.
                latch.await();
                // DataDownloader.run counts down under this same lock, after setting complete. So
                // a task either finishes before this block and is seen by the scan, or counts down
                // the latch that setCount installs.
                synchronized (latch) {
                    // A shutdown from failed() during the wait ends the phase even if the
                    // collected tasks succeeded.
                    if (executor.isShutdown()) {
                        localList.clear();
                        return false;
                    }
                    for (Iterator<DataDownloader> iterator = localList.iterator(); iterator.hasNext(); ) {
                        DataDownloader task = iterator.next();
                        // Tasks still running stay in localList for the next round.
                        if (task.isComplete()) {
                            if (task.isSuccess()) {
                                dataMap.addAll(task.getDataToSave());
                                setProgress(realm, profile, task);
                                iterator.remove();
                            } else {
                                // One unsuccessful task fails the whole phase, and the data
                                // already collected in this round is not saved.
                                localList.clear();
                                return false;
                            }
                        }
                    }
                    // A count of 1 waits for the next completion. A count of 0 leaves the old,
                    // already exhausted latch in place, because setCount ignores it.
                    latch.setCount(localList.isEmpty() ? 0 : 1);
                }
                // The ETA is recomputed after every round and saved with the profile so the
                // progress service can show it.
                long eta = stat.getETA();
                profile.setETA(eta);
                if (saver != null) {
                    saver.saveData(realm, dataMap);
                    saver.saveData(profile);
                    // Progress is taken from the Restaurant rows actually saved. For example, 230
                    // saved restaurants give 230 / 100 = 2 pages.
                    if (dataProvider instanceof RestaurantDownloaderProvider) {
                        stat.restsDownloaded += dataMap.size(Restaurant.class);
                        stat.restsPagesDownloaded = stat.restsDownloaded / PERPAGE;
                    }
                    if (dataProvider instanceof ListsDownloaderProvider) {
                        stat.citiesDownloaded += dataMap.size(City.class);
                    }
                }
                OfflineDownloadProgressService.notifyProgress(profile);
            } catch (InterruptedException e) {
                localList.clear();
                return false;
            }
        }
        return true;
    }

    /**
     * Records per-task progress on the profile. A restaurant task gives its page id and row count.
     * A list task gives the city name with the count of restaurants stored for that city id. An
     * image task gives its batch size, for example 10.
     */
    private void setProgress(Realm realm, OfflineProfile pr, DataDownloader downloader) {
        if (downloader == null || pr == null) return;
        if (downloader instanceof RestaurantsDownloader) {
            pr.setPageDownloaded(downloader.getId(), ((RestaurantsDownloader)downloader).restaurantCount);
        } else if (downloader instanceof ListsDownloader) {
            ListsDownloader listsDownloader = (ListsDownloader)downloader;
            // Counted from the Realm passed in by submitAndWait, on the phase thread, not on the
            // worker.
            pr.setCityCached(listsDownloader.getCityName(), Queries.countRestaurants(realm, null, listsDownloader.getId()));
        } else if (downloader instanceof ImageDownloader) {
            pr.setImagesCached(((ImageDownloader) downloader).dbImages.size());
        }
    }

    /**
     * Writes downloaded data and the profile for every phase and for the tile thread.
     */
    private final DataSaver realmObjectDataSaver = new DataSaver() {
        @Override
        public void saveData(Realm realm, DataMap dataMap) {
            long t = SystemClock.uptimeMillis();
            dataMap.save(realm);
            // After the save the Realm is refreshed so later queries on this thread see the new
            // rows.
            realm.refresh();
            Utils.log("OFFLINE: saving data of " + dataMap.size() + " took " + (SystemClock.uptimeMillis() - t) + "ms");
        }

        @Override
        public void saveData(RealmObject realmObject) {
            DatabaseHelper.save(realmObject);
        }

        @Override
        public <T extends RealmObject> List<T> get(Realm realm, List<T> res) {
            return realm.copyFromRealm(res);
        }
    };

    /**
     * Lets the providers, the tile thread and submitAndWait share one saving path without
     * depending on the outer class.
     */
    private interface DataSaver {
        void saveData(Realm realm, DataMap dataMap);
        void saveData(RealmObject realmObject);
        <T extends RealmObject> List<T> get(Realm realm, List<T> res);
    }

    /**
     * Base of the worker tasks. Subclasses fill data and set success in doInBackground, and report
     * problems through onError. run sets the started and complete flags around the work and
     * signals the phase's latch, which submitAndWait uses to schedule and collect the tasks.
     */
    private abstract static class DataDownloader implements Runnable {
        private final int id;
        private ResetCountDownLatch latch;
        /**
         * Stays false unless the subclass sets it; submitAndWait treats a finished task without
         * success as a phase failure.
         */
        protected boolean success = false;
        protected ProtocolError error;
        private boolean started = false;
        private boolean complete = false;
        /**
         * Filled on the worker thread and read by submitAndWait only after the task is complete.
         */
        DataMap data = new DataMap();

        protected DataDownloader(int id) {
            this.id = id;
        }

        protected abstract void doInBackground();

        public abstract Class<? extends RealmObject> getClassForProgress();

        public int getId() {
            return id;
        }

        public void setLatch(ResetCountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void run() {
            // Marked started before the work, so a task returned twice by a provider is not
            // submitted again.
            started = true;
            doInBackground();
            // complete is set before the latch is counted down, so the thread woken by the latch
            // already sees it.
            complete = true;
            if (latch != null) {
                synchronized (latch) {
                    latch.countDown();
                }
            }
        }

        boolean isSuccess() {
            return success;
        }

        ProtocolError getError() {
            return error;
        }

        public boolean isStarted() {
            return started;
        }

        public boolean isComplete() {
            return complete;
        }

        public DataMap getDataToSave() {
            return data;
        }

        /**
         * Keeps only the first error; later errors in the same task are dropped.
         */
        protected void onError(ProtocolError.Type type, String protocolMessage) {
            if (error == null) {
                error = new ProtocolError();
                error.type = type;
                error.protocolMessage = protocolMessage;
            }
        }
    }

    /**
     * getNext returns downloaders and removes them from the provider, so each item is handed out
     * once.
     */
    private interface DownloaderProvider {
        boolean hasNext();
        List<DataDownloader> getNext(int expectedCount);
    }

    /** Provides list downloaders for the cities whose lists are not loaded yet */
    private static final class ListsDownloaderProvider implements DownloaderProvider {
        /**
         * Pairs of city id and name still waiting for their lists.
         */
        List<Pair<Integer, String>> cities = new ArrayList<>();

        /**
         * Cities whose lists are already loaded are reported to the profile at once, with their
         * stored restaurant counts. The total on the profile counts all cities, while
         * stat.citiesTotal counts only the pending ones.
         */
        ListsDownloaderProvider(Realm offlineRealm, OfflineProfile profile, Stat stat) {
            RealmResults<City> cities = offlineRealm.where(City.class).findAll();
            profile.setTotalCitiesCount(cities.size());
            for (City city : cities) {
                if (city.realmGet$listsLoaded()) {
                    profile.setCityCached(city.realmGet$name(), Queries.countRestaurants(offlineRealm, null, city.realmGet$cityId()));
                } else {
                    this.cities.add(new Pair<>(city.realmGet$cityId(), city.realmGet$name()));
                }
            }
            stat.citiesDlTimeStart = Stat.now();
            stat.citiesTotal = this.cities.size();
        }

        /**
         * Counts the same cities the constructor queues: those with listsLoaded false.
         */
        @SuppressWarnings("unused")
        static long estimateCitiesToBeDownloaded(Realm realm) {
            return realm.where(City.class)
                    .equalTo("listsLoaded", false)
                    .count();
        }

        @Override
        public boolean hasNext() {
            return !cities.isEmpty();
        }

        /**
         * Checks the size before adding, so at most expectedCount downloaders are returned. For
         * example, 3 pending cities and a count of 2 return two and leave one. A count of 0
         * returns an empty list. A negative count never equals the size, so every remaining city
         * is returned.
         */
        @Override
        public List<DataDownloader> getNext(int expectedCount) {
            List<DataDownloader> list = new ArrayList<>();
            for (Iterator<Pair<Integer, String>> iterator = cities.iterator(); iterator.hasNext();) {
                Pair<Integer, String> city = iterator.next();
                if (list.size() == expectedCount) return list;
                list.add(new ListsDownloader(city.first, city.second));
                iterator.remove();
            }
            return list;
        }
    }

    /**
     * Hands out every Image row in the offline Realm, in index order, as batches of up to 10. Each
     * batch is copied out of Realm before it goes to a worker.
     */
    private static final class ImageDownloaderProvider implements DownloaderProvider {
        /**
         * Index of the next Image row not yet given to a downloader; hasNext compares it with the
         * result size.
         */
        int providedImages = 0;
        final Object imageDwnWaitObj = new Object();
        /**
         * One client is shared by all image workers: HTTP/1.1 only, no HTTP cache, and a default
         * User-Agent header added to every request.
         */
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .header("User-Agent", RetrofitHelper.getDefaultUserAgent())
                                .build());
                    }
                }).build();
        private final Realm realm;
        private final DataSaver realmObjectDataSaver;
        RealmResults<Image> imageResult;
        private final Stat stat;
        /**
         * The profile's total counts every Image row, while stat.imagesTotal counts only the rows
         * that have a url but no local uri.
         */
        ImageDownloaderProvider(Realm realm, DataSaver realmObjectDataSaver, OfflineProfile profile, Stat stat) {
            this.realm = realm;
            this.realmObjectDataSaver = realmObjectDataSaver;
            imageResult = realm.where(Image.class).findAll();
            profile.setTotalImageCount(imageResult.size());
            this.stat = stat;
            stat.imagesDlTimeStart = Stat.now();
            stat.imagesTotal = countImagesToDownload(realm);
        }

        /**
         * Counts rows with a non-empty url and a null or empty uri, which are the images still to
         * fetch.
         */
        static long countImagesToDownload(Realm realm) {
            return realm.where(Image.class)
                    .isNotNull("url")
                    .and()
                    .isNotEmpty("url")
                    .and()
                    .beginGroup()
                        .isNull("uri")
                        .or()
                        .isEmpty("uri")
                    .endGroup()
                    .count();
        }

        @Override
        public boolean hasNext() {
            return imageResult != null && imageResult.size() > providedImages;
        }

        /**
         * expectedCount limits batches, not images. With 25 rows and a count of 5, the batches
         * hold 10, 10 and 5 images. With a count of 1, the second check stops the loop at row 10,
         * before that row is taken, so providedImages ends at 10 and no row is skipped.
         */
        @Override
        public List<DataDownloader> getNext(int expectedCount) {
            List<DataDownloader> list = new ArrayList<>();
            List<Image> dbImages = new ArrayList<>();
            for (int i = providedImages; i < imageResult.size();i++) {
                if (list.size() == expectedCount) break;
                Image image = imageResult.get(i);
                dbImages.add(image);
                providedImages++;
                //Images are handed out in batches of 10
                if (dbImages.size() == 10 || i == imageResult.size() - 1) {
                    // Every image downloader gets id 0. The batch list is copied out of Realm
                    // before dbImages is cleared for the next batch.
                    list.add(new ImageDownloader(0, httpClient, imageDwnWaitObj, realmObjectDataSaver.get(realm, dbImages), stat));
                    dbImages.clear();
                }
            }
            return list;
        }
    }

    /**
     * Hands out restaurant pages in the order the profile lists them, one RestaurantsDownloader
     * per page.
     */
    private final class RestaurantDownloaderProvider implements DownloaderProvider {
        BaseResponse.Viewport viewport;
        List<Integer> pages = new ArrayList<>();
        RestaurantDownloaderProvider(OfflineProfile profile, Stat stat) {
            if (profile != null) {
                // Only the pages the profile still reports as needed are queued;
                // stat.restsPagesTotal counts just these.
                pages.addAll(profile.getPagesToDownload());
                viewport = profile.getViewport();
                stat.restaurantsDlTimeStart = Stat.now();
                stat.restsPagesTotal = pages.size();
            }
        }

        @Override
        public boolean hasNext() {
            return !pages.isEmpty();
        }

        /**
         * Same limiting as ListsDownloaderProvider.getNext, with one page per downloader.
         */
        @Override
        public List<DataDownloader> getNext(int expectedCount) {
            List<DataDownloader> list = new ArrayList<>();
            for (Iterator<Integer> iterator = pages.iterator(); iterator.hasNext();) {
                Integer page = iterator.next();
                if (list.size() == expectedCount) return list;
                list.add(new RestaurantsDownloader(page, viewport));
                iterator.remove();
            }
            return list;
        }
    }

    /** Downloads a batch of images into their offline files */
    private static final class ImageDownloader extends DataDownloader {
        /**
         * Shared HTTP client from the provider.
         */
        private final OkHttpClient client;
        private final Object syncObj;
        private final Stat stat;

        private final List<Image> dbImages;

        public ImageDownloader(int id, OkHttpClient client, Object imageDwnWaitObj, List<Image> dbImages, Stat stat) {
            super(id);
            this.client = client;
            this.dbImages = dbImages;
            syncObj = imageDwnWaitObj;
            this.stat = stat;
        }

        /**
         * For each image with a url, an existing local file is linked without fetching. Otherwise
         * the image is fetched and written, and given a local uri. Rows that get a uri are added
         * to data. A non-200 reply only logs, unless the code is 0 or less. Any exception other
         * than IllegalArgumentException records an error. One recorded error makes the whole batch
         * unsuccessful, which fails the image phase.
         */
        @Override
        protected void doInBackground() {
            for (Image image : dbImages) {
                // Rows without a url are skipped and are not saved again.
                if (TextUtils.isEmpty(image.realmGet$url())) continue;
                File img = image.getOfflineFile();
                if (img.exists()) {
                    // An existing file counts as downloaded only when the row had no uri yet, so
                    // rows already linked are not counted twice.
                    if (TextUtils.isEmpty(image.realmGet$uri())) stat.imagesDownloaded++;
                    image.realmSet$uri(Uri.fromFile(img).toString());
                    data.add(image);
                } else {
                    // Creates the image's directory before the first write; the result is not
                    // checked.
                    if (!img.getParentFile().exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        img.getParentFile().mkdirs();
                    }
                    okhttp3.Response response = null;
                    try {
                        response = client.newCall(new Request.Builder().url(image.realmGet$url()).build()).execute();
                        if (response.code() == 200) {
                            InputStream in = response.body().byteStream();
                            // Written beside the image and renamed to it only when whole, since an
                            // existing image file is linked without fetching. Opened without
                            // append, so a leftover partial file is overwritten.
                            File part = new File(img.getPath() + ".part");
                            FileOutputStream os = new FileOutputStream(part, false);
                            // Copies the body in 10 KB chunks until read stops returning bytes.
                            byte buf[] = new byte[10240];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                os.write(buf, 0, len);
                            }
                            os.flush();
                            os.close();
                            part.renameTo(img);
                            image.realmSet$uri(Uri.fromFile(img).toString());
                            data.add(image);
                        } else {
                            Utils.logError("OFFLINE: " + response.code() + " response code for image " + image.realmGet$url());
                            // Non-200 codes above 0, such as 404, leave the image without a uri
                            // and the batch still successful.
                            if (response.code() <= 0) onError(ProtocolError.Type.DATA_ERROR, null);
                        }
                    } catch (Exception e) {
                        Utils.logError("OFFLINE: Error downloading/saving image " + image.realmGet$url(), e);
                        // IllegalArgumentException is logged without failing the batch.
                        if (!(e instanceof IllegalArgumentException)) onError(ProtocolError.Type.DATA_ERROR, null);
                    } finally {
                        // The response body is closed on every path, including errors.
                        if (response != null && response.body() != null) response.body().close();
                    }
                    if (TextUtils.isEmpty(image.realmGet$uri())) stat.imagesDownloaded++;
                }
            }
            // Success is decided once for the whole batch, after every image has been tried.
            success = error == null;
        }

        @Override
        public Class<? extends RealmObject> getClassForProgress() {
            return Image.class;
        }
    }

    /** Downloads one page of restaurants in the profile viewport */
    private final class RestaurantsDownloader extends DataDownloader {
        /**
         * Page number, also used as the task id that setProgress passes to setPageDownloaded.
         */
        private final int page;
        private final BaseResponse.Viewport viewport;
        /**
         * Set from the pager of a non-empty reply; not read in the code here.
         */
        private int maxPage;
        private int restaurantCount;
        private boolean noResults;
        private Set<Integer> otherIds;
        public RestaurantsDownloader(int page, BaseResponse.Viewport viewport) {
            super(page);
            this.page = page;
            this.viewport = viewport;
        }

        /**
         * A null reply leaves success false, and the error was already recorded by
         * getOfflineRestaurants. A reply flagged noResults, or missing the pager or the restaurant
         * array, gives a count of 0 and no conversion. success is set only after convertData
         * finishes without an exception.
         */
        @Override
        protected void doInBackground() {
            OfflineRestaurantsListResponse offlineRestaurants = getOfflineRestaurants();
            if (offlineRestaurants != null) {
                noResults = offlineRestaurants.noResults
                        || offlineRestaurants.pager == null
                        || offlineRestaurants.restaurants == null;
                restaurantCount = noResults ? 0 : offlineRestaurants.restaurants.length;
                if (!noResults) {
                    maxPage = offlineRestaurants.pager.max;
                    try {
                        convertData(offlineRestaurants);
                        success = true;
                    } catch (Exception e) {
                        Utils.logError(e);
                        onError(ProtocolError.Type.DATA_ERROR, null);
                    }
                }
            }
        }

        @Override
        public Class<? extends RealmObject> getClassForProgress() {
            return Restaurant.class;
        }

        /**
         * Fails fast with a network error when the device is offline. Otherwise it makes a
         * blocking Retrofit call for this page of the viewport. A non-200 reply is classed as a
         * network or server error by Command.isNetworkError. Any exception becomes a server error,
         * and null is returned in every failure case.
         */
        private OfflineRestaurantsListResponse getOfflineRestaurants() {
            if (!RestaurantGuide.isOnline()) {
                onError(ProtocolError.Type.NETWORK_ERROR, Utils.getString(R.string.check_internet));
                return null;
            }
            try {
                BaseProtocol protocol = RetrofitHelper.getRetrofitService();
                Call<OfflineRestaurantsListResponse> call = protocol.getOfflinePlaces(
                        2526907002L,
                        RestaurantGuide.getRGDeviceId(),
                        RestaurantGuide.getLocale(),
                        null,
                        viewport == null ? null : viewport.toString(),
                        "w400",
                        PERPAGE,
                        page);
                Response<OfflineRestaurantsListResponse> response = call.execute();
                if (response != null && response.code() == 200) {
                    return response.body();
                } else {
                    onError(
                            Command.isNetworkError(response.code())
                                    ? ProtocolError.Type.NETWORK_ERROR
                                    : ProtocolError.Type.SERVER_ERROR,
                            response != null ? response.message() : null);
                }
            } catch (Exception e) {
                Utils.logError(e);
                onError(ProtocolError.Type.SERVER_ERROR, null);
            }
            return null;
        }

        /**
         * Turns each protocol restaurant into a Restaurant row tagged with all its profile ids.
         * Meals, features and collections from the filters are also added to data.
         */
        private void convertData(OfflineRestaurantsListResponse resp) throws Exception {
            if (resp != null) {
                long t = SystemClock.uptimeMillis();
                // One set is reused for every restaurant and cleared after each row is built.
                Set<Integer> profilesIds = new HashSet<>();
                for (OfflineRestaurant restaurant : resp.restaurants) {
                    synchronized (restaurantProfilesIds) {
                        // Reads the shared map under its lock, since many restaurant workers run
                        // at once.
                        if (restaurantProfilesIds.get(restaurant.id) != null) profilesIds.addAll(restaurantProfilesIds.get(restaurant.id));
                    }
                    // For example, restaurant 7 stored with {2, 5} under current profile 9 is
                    // saved with {2, 5, 9}.
                    profilesIds.add(profile.getProfileId());
                    data.add(Restaurant.createFromProtocol(restaurant, profilesIds));
                    profilesIds.clear();
                }
                // Meals and features are merged into one Meal list; collections come from the same
                // filters block.
                if (resp.filters != null) {
                    List<Meal> meals = new ArrayList<>();
                    meals.addAll(Meal.createFromProtocol(resp.filters.meals));
                    meals.addAll(Meal.createFromProtocol(resp.filters.features));
                    data.add(meals);
                    data.add(Collection.createFromProtocol(resp.filters.collections));
                }
                Utils.log("OFFLINE: converting data of " + data.size() + " took " + (SystemClock.uptimeMillis() - t) + "ms");
            }
        }
    }

    /** Downloads the recommendation lists of a city */
    private static final class ListsDownloader extends DataDownloader {
        /**
         * Sent as the city filter of the recommendations request and used as the task id.
         */
        private final int cityId;
        private final String cityName;

        public ListsDownloader(int cityId, String cityName) {
            super(cityId);
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Saves a City built from the reply, plus an Image row for each list image and icon; the
         * image phase later fetches those files. success is set only when building all of these
         * succeeds.
         */
        @Override
        protected void doInBackground() {
            RecommendationsResponse listsResp = getLists();
            if (listsResp != null) {
                try {
                    data.add(new City(listsResp));
                    if (listsResp.lists != null) {
                        for (Recommendation lrsp : listsResp.lists) {
                            if (!TextUtils.isEmpty(lrsp.image)) data.add(new Image(lrsp.image));
                            if (!TextUtils.isEmpty(lrsp.icon)) data.add(new Image(lrsp.icon));
                        }
                    }
                    success = true;
                } catch (Exception e) {
                    Utils.logError(e);
                    onError(ProtocolError.Type.DATA_ERROR, null);
                }
            }
        }

        @Override
        public Class<? extends RealmObject> getClassForProgress() {
            return City.class;
        }

        /**
         * Same error handling as getOfflineRestaurants: fails fast when offline, and a non-200
         * reply is classed by Command.isNetworkError. Only IOException and JsonParseException are
         * caught here.
         */
        private RecommendationsResponse getLists() {
            if (!RestaurantGuide.isOnline()) {
                onError(ProtocolError.Type.NETWORK_ERROR, Utils.getString(R.string.check_internet));
                return null;
            }
            try {
                Call<RecommendationsResponse> call = RetrofitHelper.getRetrofitService().recommendations(
                        2526907002L,
                        RestaurantGuide.getRGDeviceId(),
                        RestaurantGuide.getLocale(),
                        null,
                        null,
                        null,
                        cityId,
                        null,
                        null,
                        null,
                        null,
                        null);
                Response<RecommendationsResponse> response = call.execute();
                if (response != null && response.code() == 200) {
                    return response.body();
                } else {
                    onError(
                            Command.isNetworkError(response.code())
                                    ? ProtocolError.Type.NETWORK_ERROR
                                    : ProtocolError.Type.SERVER_ERROR,
                            response != null ? response.message() : null);
                }
            } catch (IOException | JsonParseException e) {
                Utils.logError(e);
                onError(ProtocolError.Type.SERVER_ERROR, null);
            }
            return null;
        }
    }

    /** Download statistics.
     * Estimates the remaining time to download all data from the progress
     * of the separate download components */
    private static class Stat {
        /**
         * Relative time per tile, image or city compared with the time per restaurant; the
         * per-restaurant time is scaled by these to estimate other phases.
         */
        private static final double TILE_TO_REST_RATIO = 0.53;
        private static final double IMAGE_TO_REST_RATIO = 0.75;
        private static final double CITY_TO_REST_RATIO = 0.13;
        /**
         * Times are uptime milliseconds. A start of 0 means the phase has not begun, and an end of
         * 0 means it has not finished.
         */
        long tilesTotal, tilesDownloaded, tilesDlTimeStart, tilesDlTimeEnd;
        long restsPagesTotal, restsPagesDownloaded, restaurantsDlTimeStart, restaurantsDlTimeEnd;
        long restsDownloaded, expectedCitiesCount;
        long citiesTotal, citiesDownloaded, citiesDlTimeStart, citiesDlTimeEnd;
        long imagesTotal, imagesDownloaded, imagesDlTimeStart, imagesDlTimeEnd;
        long expectedImagesCount;

        /**
         * Estimates the remaining milliseconds. Each phase first tries its own measured rate.
         * Phases without a usable rate are estimated from a per-restaurant time, taken from the
         * restaurant, city or tile progress, whichever is usable first. The data phases run one
         * after another, so their estimates are added; the tiles run in parallel, so the larger of
         * the two is returned.
         */
        long getETA() {
            long restEta = getETA(restaurantsDlTimeStart, restaurantsDlTimeEnd, restsPagesTotal, restsPagesDownloaded);
            long citiesEta = getETA(citiesDlTimeStart, citiesDlTimeEnd, citiesTotal, citiesDownloaded);
            long imagesEta = getETA(imagesDlTimeStart, imagesDlTimeEnd, imagesTotal, imagesDownloaded);
            long tilesEta = getETA(tilesDlTimeStart, tilesDlTimeEnd, tilesTotal, tilesDownloaded);

            //Approximate time per restaurant, taken from the first component with reliable progress
            long restApproxEta = 0;
            // Restaurant timing applies while its ETA is usable, or once every page is done and
            // more than 4 pages were done.
            if (restEta > 0 || restsPagesTotal == restsPagesDownloaded && restsPagesDownloaded > 4) {
                long page = restaurantsDlTimeEnd > 0 ? restaurantsDlTimeEnd : now();
                long pages = restsPagesDownloaded >= restsPagesTotal ? restsPagesTotal : restsPagesDownloaded;
                // Milliseconds per restaurant. For example, 60000 ms over 3 pages gives 60000 /
                // 300 = 200.
                restApproxEta = (page - restaurantsDlTimeStart) / (pages * CommandDownloadOfflineData.PERPAGE);
            } else if (citiesEta > 0 || citiesTotal == citiesDownloaded && citiesDownloaded > 5) {
                long cities = citiesDownloaded >= citiesTotal ? citiesTotal : citiesDownloaded;
                long page = citiesDlTimeEnd > 0 ? citiesDlTimeEnd : now();
                // Time per city scaled by 0.13. For example, 10000 ms over 5 cities gives 2000 *
                // 0.13 = 260.
                restApproxEta = Math.round((double)((page - citiesDlTimeStart) / cities) * CITY_TO_REST_RATIO);
            } else if (tilesEta > 0) {
                // Time per tile scaled by 0.53, used only while the tile ETA is usable.
                restApproxEta = Math.round((double)((now() - tilesDlTimeStart) / tilesDownloaded) * TILE_TO_REST_RATIO);
            }
            // Used while the restaurant phase runs but its own rate is not usable yet: remaining
            // pages times restApproxEta.
            if (restEta == 0 && restaurantsDlTimeStart > 0 && restaurantsDlTimeEnd == 0 && restsPagesDownloaded > 0 && restsPagesDownloaded < restsPagesTotal) {
                restEta = (restsPagesTotal - restsPagesDownloaded) * restApproxEta;
            }

            if (citiesEta == 0 && citiesDlTimeEnd == 0 && (citiesDownloaded < citiesTotal || citiesTotal == 0)) {
                // Before the city total is known, expectedCitiesCount stands in for it. For
                // example, 20 cities at 200 ms give 20 * 200 / 0.13 ≈ 30769.
                citiesEta = Math.round((double)(((citiesTotal > 0 ? citiesTotal : expectedCitiesCount) - citiesDownloaded) * restApproxEta) / CITY_TO_REST_RATIO);
            }

            // Images use the same scheme, with expectedImagesCount standing in until imagesTotal
            // is set.
            if (imagesEta == 0 && imagesDlTimeEnd == 0 && imagesDownloaded <= imagesTotal) {
                imagesEta = Math.round((double)(((imagesTotal > 0 ? imagesTotal : expectedImagesCount) - imagesDownloaded) * restApproxEta) / IMAGE_TO_REST_RATIO);
            }

            return Math.max(restEta + citiesEta + imagesEta, tilesEta);
        }

        /**
         * Time since the earliest phase start. A phase that has not started keeps a start of 0,
         * which wins the min, so the result stays 0 until all four phases have started.
         */
        long getElapsed() {
            long t = Math.min(restaurantsDlTimeStart, citiesDlTimeStart);
            t = Math.min(t, imagesDlTimeStart);
            t = Math.min(t, tilesDlTimeStart);
            return t > 0 ? Stat.now() - t : 0;
        }

        /**
         * Elapsed time per item times the items left. It is used only while the phase runs and
         * more than 2 items and more than 5% are done. For example, a start 30000 ms ago with 10
         * of 100 done gives 3000 * 90 = 270000.
         */
        private long getETA(long startTime, long endTime, long total, long current) {
            return (startTime > 0 && endTime == 0 && total > current && current > 2 && current > total/20) ?
                    ((Stat.now() - startTime)/current) * (total - current) : 0;
        }

        /**
         * Uptime does not advance in deep sleep and is the same clock used for every Stat time.
         */
        static long now() {
            return SystemClock.uptimeMillis();
        }
    }

    /** Downloads and stores the offline map tiles */
    private static class TileDownloader extends HandlerThread
            implements CacheManager.CacheManagerCallback, TileDownloadTask.RealProgressListener {

        /**
         * Set when the looper starts or the download begins, and cleared by both terminal
         * callbacks; waitToComplete blocks only while it is true.
         */
        private boolean running = false;
        private boolean success = false;
        /**
         * Writes tiles through an SqlTileWriter across the tile source's full zoom range; the zoom
         * range actually fetched comes from the profile.
         */
        private final CacheManager cacheManager;
        private final OfflineProfile profile;
        private final ThreadPoolExecutor executor;
        private final Stat stat;
        private final DataSaver realmObjectDataSaver;
        private TileDownloadTask cacheTilesTask;
        /**
         * Set in downloadStarted and used only for the failure log.
         */
        private long timeStart;

        /**
         * Only stores its collaborators; nothing is downloaded until start() runs onLooperPrepared
         * on the new thread.
         */
        TileDownloader(OfflineProfile profile, OnlineTileSourceBase tileSource, DataSaver realmObjectDataSaver, ThreadPoolExecutor executor, Stat stat) {
            super(TileDownloader.class.getName());

            this.profile = profile;
            this.executor = executor;
            this.stat = stat;
            this.realmObjectDataSaver = realmObjectDataSaver;

            cacheManager = new CacheManager(
                    tileSource,
                    new SqlTileWriter(),
                    tileSource.getMinimumZoomLevel(),
                    tileSource.getMaximumZoomLevel()
            );
        }

        /**
         * Runs on the tile thread once its looper exists. It builds the download task for the
         * profile's bounding box and zoom range with TILE_DL_THREADS_COUNT threads, registers this
         * object for callbacks, and posts the execution to the looper.
         */
        @Override
        protected void onLooperPrepared() {
            stat.tilesDlTimeStart = Stat.now();
            running = true;

            Handler handler = new Handler(getLooper());
            cacheTilesTask = new TileDownloadTask(
                    cacheManager,
                    cacheManager.getDownloadingAction(RestaurantGuide.getContext()),
                    profile.getBoundingBox(),
                    profile.getZoomMin(),
                    profile.getZoomMax(),
                    profile.getPageCount() * CommandDownloadOfflineData.PERPAGE,
                    TILE_DL_THREADS_COUNT,
                    this);

            cacheTilesTask.addCallback(this);
            // The execution is posted rather than called directly, so it runs on this looper after
            // setup.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cacheManager.execute(cacheTilesTask);
                }
            });
        }

        /**
         * Blocks until onTaskComplete or onTaskFailed notifies, and returns at once if not running.
         * An interrupt cancels the tiles and returns the current success, which is then false.
         */
        boolean waitToComplete() {
            // The running check and the wait share the monitor that the terminal callbacks notify
            // on.
            synchronized (this) {
                if (running) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        terminate();
                    }
                }
            }
            // After an interrupt, success has not been set by onTaskComplete, so false is
            // returned.
            return success;
        }

        /**
         * Called from run when a data phase fails, and from waitToComplete on interrupt. It
         * cancels the tile task with interruption and interrupts this HandlerThread.
         */
        void terminate() {
            if (cacheTilesTask != null) cacheTilesTask.cancel(true);
            interrupt();
        }

        /**
         * Marks the tiles done for the ETA and the profile. success is set before running is
         * cleared and before the notify, so the waiter reads true.
         */
        @Override
        public void onTaskComplete() {
            stat.tilesDownloaded = stat.tilesTotal;
            stat.tilesDlTimeEnd = Stat.now();
            Utils.log("OFFLINE stat: " + stat.tilesDownloaded + " tiles downloaded in " + (stat.tilesDlTimeEnd - stat.tilesDlTimeStart) + "ms");
            success = true;
            running = false;
            profile.setMapTilesCached(profile.getTotalTilesCount());
            synchronized (this) {
                notify();
            }
        }

        @Override
        public void downloadStarted() {
            Utils.log("OFFLINE: tiles strarted");
            timeStart = SystemClock.uptimeMillis();
            running = true;
        }

        /**
         * Progress is saved only while the data executor is not shut down, so a failed command
         * stops writing tile progress. The progress notice is still sent.
         */
        @Override
        public void updateProgress(int progress, int currentZoomLevel, int zoomMin, int zoomMax) {
            Utils.log("OFFLINE: tiles progress: " + progress + ", z_level: " + currentZoomLevel
                    + (progress == 0 ? ", downloading " + zoomMin + " - " + zoomMax : ""));
            long eta = stat.getETA();
            if (!executor.isShutdown()) {
                profile.setETA(eta);
                profile.setMapTilesCached(progress);
                realmObjectDataSaver.saveData(profile);
            }
            OfflineDownloadProgressService.notifyProgress(profile);
        }

        /**
         * Keeps counts for getETA only; nothing is saved here.
         */
        @Override
        public void onProgress(int downloadedCount, int totalCount) {
            stat.tilesTotal = totalCount;
            stat.tilesDownloaded = downloadedCount;
        }

        /**
         * Gives the profile and the ETA the number of tiles in the area before downloading starts.
         */
        @Override
        public void setPossibleTilesInArea(int total) {
            stat.tilesTotal = total;
            Utils.log("OFFLINE: tiles total: " + stat.tilesTotal);
            profile.setTotalTilesCount(total);
        }

        /**
         * success stays false, so waitToComplete returns false and run marks the command failed.
         */
        @Override
        public void onTaskFailed(int errors) {
            running = false;
            stat.tilesDlTimeEnd = Stat.now();
            Utils.log("OFFLINE: tiles failed in " + (SystemClock.uptimeMillis() - timeStart) + "ms");
            synchronized (this) {
                notify();
            }
        }
    }

    /**
     * A CountDownLatch cannot be reset, so setCount swaps in a new one. submitAndWait uses it to
     * sleep until a worker finishes.
     */
    private static class ResetCountDownLatch {
        /**
         * Volatile, so worker threads counting down and the waiting thread see the latest latch.
         */
        private volatile CountDownLatch latch;

        public ResetCountDownLatch(int count) {
            latch = new CountDownLatch(count);
        }

        /**
         * Counts of 0 or less keep the current latch, which stays at whatever count it has
         * reached.
         */
        public void setCount(int count) {
            if (count > 0) latch = new CountDownLatch(count);
        }

        public void countDown() {
            latch.countDown();
        }

        public boolean complete() {
            return latch.getCount() == 0;
        }

        /**
         * Waits on whichever latch is current when called.
         */
        public void await() throws InterruptedException {
            latch.await();
        }
    }

}
